/*
 * Observer body for NoInternetFragment, split by mode: mode 0 reacts to the recovered event, and
 * mode 1 shows or hides the reload button.
 */
package app.nointernet;

import app.ui.binding.ConstraintMessageBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import ui.base.BaseBindingDialogFragment;

public final class NoInternetCallback implements Function1 {
    public final int mode;
    public final NoInternetFragment owner;

    public NoInternetCallback(NoInternetFragment noInternetFragment, int i) {
        this.mode = i;
        this.owner = noInternetFragment;
    }

    @Override
    public Object invoke(Object p0) {
        int i = this.mode;
        Boolean p = (Boolean) p0;
        switch (i) {
            case 0: {
                boolean z = p.booleanValue();
                DialogFragment noInternetFragment = this.owner;
                // The recovered result is sent only for true, and before dismiss, so the parent
                // gets it ahead of the key_no_internet_closed result from onDismiss. The dialog
                // closes for false too.
                if (z) {
                    Bundle bundle = Bundle.EMPTY;
                    Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
                    noInternetFragment.getParentFragmentManager().setFragmentResult("key_internet_recovered", bundle);
                }
                noInternetFragment.dismiss();
                return Unit.INSTANCE;
            }
            // Any nonzero mode lands here.
            default: {
                BaseBindingDialogFragment baseBindingDialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(baseBindingDialogFragment, "this$0");
                View view = ((ConstraintMessageBinding) baseBindingDialogFragment.requireBinding()).messageView;
                Intrinsics.checkNotNullExpressionValue(view, "btnReload");
                // 0 is View.VISIBLE and 8 is View.GONE, so hiding also frees the button's layout
                // space.
                view.setVisibility(p.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
    }
}
