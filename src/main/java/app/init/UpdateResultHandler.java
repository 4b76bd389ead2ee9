package app.init;

import A.q_2;

import android.util.Log;

import androidx.activity.result.ActivityResult;

import a6.i_2;

import app.browser.BrowserDialogClickListener;
import app.startup.state.PlayStoreUpdateInstalled;
import app.startup.state.SetPlayStoreUpdateInfo;

import io.sentry.android.core.A_2;

/**
 * Handles the update flow's activity result and, through d, an exception.
 */
public final class UpdateResultHandler implements e.a_2, F4.e_2 {
  public final InitFragment fragment;
  
  public UpdateResultHandler(InitFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void a(Object value) {
    ActivityResult activityResult = (ActivityResult)value;
    int i = activityResult.m;
    InitFragment initFragment = this.fragment;
    // -1 is Activity.RESULT_OK; only then is completeUpdate asked for this package.
    if (i == -1) {
      com.google.android.play.core.appupdate.e_2 appUpdateManager = initFragment.getAppUpdateManager();
      com.google.android.play.core.appupdate.j_2 service = appUpdateManager.a;
      String str = appUpdateManager.b.getPackageName();
      com.google.android.play.core.appupdate.internal.n_2 connection = service.a;
      // Without a service connection nothing is posted; error -9 is logged at priority 6,
      // Log.ERROR, only if PlayCore logging allows it.
      if (connection == null) {
        F0.a_2 logger = com.google.android.play.core.appupdate.j_2.e;
        Integer integer = Integer.valueOf(-9);
        logger.getClass();
        if (Log.isLoggable("PlayCore", 6)) {
          String str1 = "onError(%d)";
          Object[] arrayOfObject = new Object[1];
          arrayOfObject[0] = integer;
          A_2.b("PlayCore", F0.a_2.f(logger.m, str1, arrayOfObject));
        } 
        b0.a_2.o(new H4.a_2(-9));
      } else {
        com.google.android.play.core.appupdate.j_2.e.e("completeUpdate(%s)", str);
        F4.j_2 taskSource = new F4.j_2();
        com.google.android.play.core.appupdate.f_2 completeTask = new com.google.android.play.core.appupdate.f_2(service, taskSource, taskSource, str, 1);
        com.google.android.play.core.appupdate.f_2 postedTask = new com.google.android.play.core.appupdate.f_2(connection, taskSource, taskSource, completeTask, 2);
        // The completeUpdate task runs on the connection's handler; this method does not wait for
        // it.
        connection.a().post(postedTask);
      } 
      // PlayStoreUpdateInstalled(true) is sent whether or not the connection existed.
      InitViewModel initViewModel = initFragment.viewModel;
      if (initViewModel != null) {
        initViewModel.sideEffectFlow.q(new PlayStoreUpdateInstalled(true));
        return;
      } 
      i_2.i("viewModel");
      throw null;
    } 
    // Any other result code, cancel included, shows a dialog with two string resources and a
    // BrowserDialogClickListener of kind 3.
    q_2 builder = new q_2(initFragment.P());
    androidx.appcompat.app.d_2 params = (androidx.appcompat.app.d_2)builder.b;
    byte b = 3;
    params.f = params.a.getText(2131689622);
    BrowserDialogClickListener browserDialogClickListener = new BrowserDialogClickListener(initFragment, b);
    params.g = params.a.getText(2131689620);
    params.h = browserDialogClickListener;
    builder.b().show();
  }
  
  /**
   * An exception sends SetPlayStoreUpdateInfo(null) rather than failing the screen; a missing
   * viewModel still throws.
   */
  @Override
  public final void d(Exception exception) {
    InitViewModel initViewModel = this.fragment.viewModel;
    if (initViewModel != null) {
      initViewModel.sideEffectFlow.q(new SetPlayStoreUpdateInfo(null));
      return;
    } 
    i_2.i("viewModel");
    throw null;
  }
}
