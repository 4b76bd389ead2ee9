/*
 * Receives the outcome of Play's update flow for an InitFragment. A RESULT_OK result asks the
 * AppUpdateManager to complete the update and tells the view model PlayStoreUpdateInstalled(true).
 * Any other result shows an alert whose positive button uses a BrowserDialogClickListener. A
 * failure reported to onFailure emits SetPlayStoreUpdateInfo(null), so the view model is left with
 * no update info. The view-model paths need the fragment's viewModel set.
 */
package app.init;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.internal.Intrinsics;

import app.browser.BrowserDialogClickListener;
import app.startup.state.PlayStoreUpdateInstalled;
import app.startup.state.SetPlayStoreUpdateInfo;

/**
 * Handles the update flow's activity result and, through onFailure, an exception.
 */
public final class UpdateResultHandler implements ActivityResultCallback, OnFailureListener {
  public final InitFragment fragment;
  
  public UpdateResultHandler(InitFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void onActivityResult(Object value) {
    ActivityResult activityResult = (ActivityResult)value;
    int i = activityResult.getResultCode();
    InitFragment initFragment = this.fragment;
    // -1 is Activity.RESULT_OK; only then is completeUpdate asked for.
    if (i == -1) {
      // Play installs the downloaded update; the task's outcome is not waited for.
      initFragment.getAppUpdateManager().completeUpdate();
      // PlayStoreUpdateInstalled(true) is sent whether or not the update completes.
      InitViewModel initViewModel = initFragment.viewModel;
      if (initViewModel != null) {
        initViewModel.sideEffectFlow.tryEmit(new PlayStoreUpdateInstalled(true));
        return;
      } 
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    } 
    // Every other result code, a cancel included, leads to this dialog.
    AlertDialog.Builder builder = new AlertDialog.Builder(initFragment.requireContext());
    byte b = 3;
    builder.setMessage(2131689622);
    // b is the kind value handed to BrowserDialogClickListener along with the fragment.
    BrowserDialogClickListener browserDialogClickListener = new BrowserDialogClickListener(initFragment, b);
    builder.setPositiveButton(2131689620, browserDialogClickListener);
    builder.create().show();
  }
  
  @Override
  public final void onFailure(Exception exception) {
    InitViewModel initViewModel = this.fragment.viewModel;
    if (initViewModel != null) {
      // The exception itself is not inspected; every failure is reported the same way.
      initViewModel.sideEffectFlow.tryEmit(new SetPlayStoreUpdateInfo(null));
      return;
    } 
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }
}
