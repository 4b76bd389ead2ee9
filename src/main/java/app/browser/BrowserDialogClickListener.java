/*
 * Handles clicks on the browser and startup dialogs. The kind chosen at construction decides which
 * fragment the stored reference is cast to and which event goes to that fragment's view model.
 * Kinds 0 and 1 report the error dialog's positive and negative buttons, and kind 2 reports the
 * crash dialog; each then drops the fragment's reference to that dialog. Any other kind emits
 * ReInitPlayStoreUpdate, carrying the fragment's update manager, to the startup view model.
 */
package app.browser;

import android.content.DialogInterface;

import app.event2.CrashDialogConfirmed;
import app.event2.ErrorDialogNegativeClicked;
import app.event2.ErrorDialogPositiveClicked;
import app.init.InitFragment;
import app.init.InitViewModel;
import app.startup.state.ReInitPlayStoreUpdate;
import app.livechat.reducer.BrowserViewModel;

import ui.base.BaseBindingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BrowserDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Kinds 0 to 2 need a BrowserFragment, and every other kind needs an InitFragment. A mismatch
     * fails with ClassCastException on click.
     */
    public final int kind;
    public final BaseBindingFragment fragment;

    public BrowserDialogClickListener(BaseBindingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                {
                    BrowserFragment fragment = (BrowserFragment) this.fragment;
                    BrowserViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        // This line is unreachable, because the helper above always throws when
                        // the view model was never set.
                        throw null;
                    }
                    viewModel.errorFlow.tryEmit(ErrorDialogPositiveClicked.INSTANCE);
                    // With the reference cleared, a later dismissal through BrowserStateSupplier
                    // kind 1 skips this dialog, which is already closing.
                    fragment.errorAlertDialog = null;
                    return;
                }
            case 1:
                {
                    BrowserFragment fragment = (BrowserFragment) this.fragment;
                    BrowserViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.errorFlow.tryEmit(ErrorDialogNegativeClicked.INSTANCE);
                    fragment.errorAlertDialog = null;
                    return;
                }
            case 2:
                {
                    BrowserFragment fragment = (BrowserFragment) this.fragment;
                    BrowserViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.errorFlow.tryEmit(CrashDialogConfirmed.INSTANCE);
                    // Resetting crashDialog lets a later ShowWebViewCrashedError open a new crash
                    // dialog, because that branch only builds one while this field is null.
                    fragment.crashDialog = null;
                    return;
                }
            default:
                {
                    InitFragment initFragment = (InitFragment) this.fragment;
                    InitViewModel viewModel = initFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = initFragment.getAppUpdateManager();
                    viewModel.sideEffectFlow.tryEmit(new ReInitPlayStoreUpdate(appUpdateManager));
                    return;
                }
        }
    }
}
