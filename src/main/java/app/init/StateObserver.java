package app.init;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.widget.TextView;

import androidx.activity.result.IntentSenderRequest;
import androidx.fragment.app.FragmentManager;

import a6.i_2;

import app.events.IndexedRunnable;
import app.startup.effect.OpenUri;
import app.startup.effect.PostAction;
import app.startup.effect.ShowWebviewDialog;
import app.startup.effect.StartUpdateFlow;
import app.startup.effect.StartupEffect;
import app.startup.state.PlayStoreUpdateInstalled;
import app.startup.state.SetPlayStoreUpdateInfo;
import app.text.ClickDebounce;
import app.ui.binding.InitBinding;
import app.update2.BlankState;
import app.update2.InitState;
import app.update2.LoadingStateInfo;
import app.update2.UpdateCheckError;
import app.util.AndroidUtils;
import app.webview.ui.WebviewDialogFragment;

import L5.m_2;

import Z5.l_2;

/**
 * Kind 0 renders InitState, kind 1 forwards update info to the view model, and any other kind
 * handles a StartupEffect.
 */
public final class StateObserver implements l_2 {
  public final int kind;
  
  public final InitFragment fragment;
  
  public StateObserver(InitFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final Object j(Object value) {
    m_2 unit2 = m_2.a;
    switch (this.kind) {
      default:
        StartupEffect effect = (StartupEffect)value;
        InitFragment initFragment1 = this.fragment;
        // Posted to the root view, so the runnable runs on a later pass of the UI thread.
        if (effect instanceof PostAction) {
          ((InitBinding)initFragment1.requireBinding()).root.post(new IndexedRunnable(20, initFragment1));
          return unit2;
        } 
        if (effect instanceof StartUpdateFlow) {
          com.google.android.play.core.appupdate.a_2 updateInfo = ((StartUpdateFlow)effect).updateInfo;
          updateInfo.getClass();
          // 1 | 0x2 is 3, so with these constant bits the missing-properties check never throws.
          byte b1 = 1;
          byte b2 = (byte)(b1 | 0x2);
          if (b2 != 3) {
            StringBuilder stringBuilder1 = new StringBuilder();
            if ((b2 & 0x1) == 0)
              stringBuilder1.append(" appUpdateType"); 
            if ((b2 & 0x2) == 0)
              stringBuilder1.append(" allowAssetPackDeletion"); 
            throw new IllegalStateException("Missing required properties:".concat(stringBuilder1.toString()));
          } 
          PendingIntent pendingIntent = updateInfo.b;
          // A null PendingIntent skips the launch and reports PlayStoreUpdateInstalled(false)
          // instead.
          if (pendingIntent != null) {
            initFragment1.getAppUpdateManager();
            androidx.fragment.app.n_2 launcher = initFragment1.activityResultLauncher;
            byte b3 = (byte)((byte)(0 | 1) | 0x2);
            if (b3 != 3) {
              StringBuilder stringBuilder2 = new StringBuilder();
              if ((b3 & 0x1) == 0)
                stringBuilder2.append(" appUpdateType"); 
              if ((b3 & 0x2) == 0)
                stringBuilder2.append(" allowAssetPackDeletion"); 
              throw new IllegalStateException("Missing required properties:".concat(stringBuilder2.toString()));
            } 
            com.google.android.play.core.appupdate.l_2 options = new com.google.android.play.core.appupdate.l_2(1);
            // Launch needs a launcher, an intent for these options and d unset; d is set first so
            // the same info launches at most once.
            if (launcher != null && 
              updateInfo.a(options) != null && !updateInfo.d) {
              updateInfo.d = true;
              IntentSender intentSender = updateInfo.a(options).getIntentSender();
              i_2.e(intentSender, "intentSender");
              launcher.a(new IntentSenderRequest(intentSender, null, 0, 0));
            } 
            return unit2;
          } 
          InitViewModel viewModel = initFragment1.viewModel;
          if (viewModel != null) {
            viewModel.sideEffectFlow.q(new PlayStoreUpdateInstalled(false));
            return unit2;
          } 
          i_2.i("viewModel");
          throw null;
        } 
        if (effect instanceof ShowWebviewDialog) {
          // The dialog already held in countrySelector gets V(false, false) before the new one
          // replaces it.
          androidx.fragment.app.m_2 previous = initFragment1.countrySelector;
          if (previous != null)
            previous.V(false, false); 
          WebviewDialogFragment webviewDialogFragment = new WebviewDialogFragment();
          initFragment1.countrySelector = webviewDialogFragment;
          FragmentManager fragmentManager = initFragment1.l();
          i_2.d(fragmentManager, "getChildFragmentManager(...)");
          // Tagged with the class simple name in the child fragment manager.
          webviewDialogFragment.Z(fragmentManager, WebviewDialogFragment.class.getSimpleName());
          return unit2;
        } 
        if (effect instanceof OpenUri) {
          Intent intent = new Intent("android.intent.action.VIEW", ((OpenUri)effect).uri);
          // If resolveViewIntent returns null the URI is dropped without notice.
          Intent intent2 = AndroidUtils.resolveViewIntent(initFragment1.P(), intent);
          if (intent2 != null)
            initFragment1.U(intent2); 
          return unit2;
        } 
        // Any other effect type throws I0.c_2.
        throw new I0.c_2();
      case 1:
        com.google.android.play.core.appupdate.a_2 appUpdateInfo = (com.google.android.play.core.appupdate.a_2)value;
        InitViewModel initViewModel = this.fragment.viewModel;
        if (initViewModel != null) {
          initViewModel.sideEffectFlow.q(new SetPlayStoreUpdateInfo(appUpdateInfo));
          return unit2;
        } 
        i_2.i("viewModel");
        throw null;
      case 0:
        break;
    } 
    // Kind 0 lands here: each state sets both groups, 8 being View.GONE and 0 View.VISIBLE, so
    // exactly one group shows.
    InitState state = (InitState)value;
    InitFragment initFragment3 = this.fragment;
    if (state instanceof LoadingStateInfo) {
      ((InitBinding)initFragment3.requireBinding()).errorGroup.setVisibility(8);
      ((InitBinding)initFragment3.requireBinding()).progressGroup.setVisibility(0);
      ((InitBinding)initFragment3.requireBinding()).progressText.setText(ClickDebounce.resolveText(((LoadingStateInfo)state).textInfo, initFragment3.P()));
      return unit2;
    } 
    if (state instanceof UpdateCheckError) {
      ((InitBinding)initFragment3.requireBinding()).errorGroup.setVisibility(0);
      ((InitBinding)initFragment3.requireBinding()).progressGroup.setVisibility(8);
      TextView textView = ((InitBinding)initFragment3.requireBinding()).errorText;
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = ((UpdateCheckError)state).countryName;
      // The string resource takes one format argument, the country name from the error.
      textView.setText(initFragment3.P().getResources().getString(2131689624, arrayOfObject));
      return unit2;
    } 
    // Blank keeps the progress group visible but clears its text.
    if (state instanceof BlankState) {
      ((InitBinding)initFragment3.requireBinding()).errorGroup.setVisibility(8);
      ((InitBinding)initFragment3.requireBinding()).progressGroup.setVisibility(0);
      ((InitBinding)initFragment3.requireBinding()).progressText.setText(null);
      return unit2;
    } 
    throw new I0.c_2();
  }
}
