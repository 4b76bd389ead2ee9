package ageverification;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import com.ixravia.bet.R;

import ui.base.BaseBindingFragment;

/**
 * Asks the user to confirm their age. Confirming sets the AGE_VERIFICATION_CONFIRMED result, which
 * the init screen takes to go on with the start, and steps back to it.
 */
public final class AgeVerificationFragment extends BaseBindingFragment {

    public AgeVerificationFragment() {
        super(AgeVerificationBindingInflater.INSTANCE);
    }

    @Override
    public final void onViewCreated(View view) {
        view.findViewById(R.id.ageVerificationConfirm).setOnClickListener(v -> {
            FragmentKt.setFragmentResult(this, "AGE_VERIFICATION_CONFIRMED", new Bundle());
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        });
    }
}
