/*
 * Non-cancelable dialog fragment built through WebviewBindingInflater.INFLATE. Its label click
 * runs ClickDispatcher action 0, which opens a page to obtain the system WebView and then finishes
 * the activity.
 */
package app.webview.ui;

import app.ui.binding.ConstraintLabelBinding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import ui.base.BaseBindingDialogFragment;

public final class WebviewDialogFragment extends BaseBindingDialogFragment {
    public WebviewDialogFragment() {
        super(WebviewBindingInflater.INFLATE);
    }

    @Override // ui.base.BaseBindingDialogFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintLabelBinding inflate = (ConstraintLabelBinding) requireBinding();
        // Action 0 makes ClickDispatcher cast this fragment to WebviewDialogFragment, so the code
        // and target must stay paired.
        inflate.labelView.setOnClickListener(new ClickDispatcher(0, this));
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set on the fragment, and on the dialog too if it already exists, so back presses and
        // outside taps cannot dismiss it and the label click is the only way forward.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }
}
