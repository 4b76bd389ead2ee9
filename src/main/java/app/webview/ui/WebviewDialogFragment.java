package app.webview.ui;

import app.ui.binding.ConstraintLabelBinding;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import base.BindingDialogFragment;

public final class WebviewDialogFragment extends BindingDialogFragment {
    public WebviewDialogFragment() {
        super(WebviewBindingInflater.INFLATE);
    }

    @Override // base.BindingDialogFragment
    public final void onViewCreated(View view) {
        Intrinsics.e(view, "view");
        ConstraintLabelBinding inflate = (ConstraintLabelBinding) getBinding();
        // The label opens the store or web page and then finishes the host activity.
        inflate.labelView.setOnClickListener(new ClickDispatcher(0, this));
    }

    @Override // androidx.fragment.app.w_2
    public final void z(Bundle bundle) {
        super.z(bundle);
        // The dialog is made non-cancellable, so leaving it goes through the label click. It may
        // not exist yet, hence the null check.
        this.m0 = false;
        Dialog dialog = this.r0;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }
}
