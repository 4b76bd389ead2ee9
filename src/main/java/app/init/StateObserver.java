/*
 * Reacts to values pushed for an InitFragment, with kind choosing the handling. Kind 0 renders an
 * UpdateState into the binding's progress and error views. Kind 1 forwards an AppUpdateInfo to the
 * view model as SetPlayStoreUpdateInfo. Any other kind carries out a StartupEffect: posting a
 * runnable, starting Play's immediate update, showing a webview dialog or opening a URI. Paths
 * that reach the view model need the fragment's viewModel set, and the binding paths call
 * requireBinding, so the binding must exist when a value arrives.
 */
package app.init;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;

import app.events.IndexedRunnable;
import app.startup.effect.OpenUri;
import app.startup.effect.PostAction;
import app.startup.effect.ShowWebviewDialog;
import app.startup.effect.StartUpdateFlow;
import app.startup.effect.StartupEffect;
import app.startup.state.PlayStoreUpdateInstalled;
import app.startup.state.SetPlayStoreUpdateInfo;
import format.UiTextFormatter;
import app.ui.binding.InitBinding;
import app.update2.BlankState;
import app.update2.UpdateState;
import app.update2.LoadingStateInfo;
import app.update2.UpdateCheckError;
import app.util.BrowserIntents;
import app.webview.ui.WebviewDialogFragment;

import kotlin.Unit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

public final class StateObserver implements Function1 {
  /**
   * Fixed at construction, and selects which of the three handlers invoke runs; the caller must
   * pass a value of the matching type.
   */
  public final int kind;
  
  public final InitFragment fragment;
  
  public StateObserver(InitFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final Object invoke(Object value) {
    Unit unit2 = Unit.INSTANCE;
    // The default branch holds the effect handling, while case 0 breaks out to the UpdateState
    // code below the switch.
    switch (this.kind) {
      default:
        StartupEffect effect = (StartupEffect)value;
        InitFragment initFragment1 = this.fragment;
        if (effect instanceof PostAction) {
          ((InitBinding)initFragment1.requireBinding()).root.post(new IndexedRunnable(20, initFragment1));
          return unit2;
        } 
        if (effect instanceof StartUpdateFlow) {
          AppUpdateInfo updateInfo = ((StartUpdateFlow)effect).updateInfo;
          // Play's flow starts only when it offers an immediate update for this info; otherwise
          // PlayStoreUpdateInstalled(false) is reported instead.
          if (updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // The outcome of Play's flow comes back through the fragment's activityResultLauncher,
            // not through this return.
            initFragment1.getAppUpdateManager().startUpdateFlowForResult(updateInfo, initFragment1.activityResultLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE));
            return unit2;
          } 
          InitViewModel viewModel = initFragment1.viewModel;
          if (viewModel != null) {
            viewModel.sideEffectFlow.tryEmit(new PlayStoreUpdateInstalled(false));
            return unit2;
          } 
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        } 
        if (effect instanceof ShowWebviewDialog) {
          // The dialog already held in countrySelector is dismissed before the new one
          // replaces it.
          DialogFragment previous = initFragment1.countrySelector;
          if (previous != null)
            previous.dismiss(); 
          WebviewDialogFragment webviewDialogFragment = new WebviewDialogFragment();
          // Keeping the reference here lets the next ShowWebviewDialog find and dismiss this
          // dialog.
          initFragment1.countrySelector = webviewDialogFragment;
          FragmentManager fragmentManager = initFragment1.getChildFragmentManager();
          Intrinsics.checkNotNullExpressionValue(fragmentManager, "getChildFragmentManager(...)");
          webviewDialogFragment.show(fragmentManager, WebviewDialogFragment.class.getSimpleName());
          return unit2;
        } 
        if (effect instanceof OpenUri) {
          Intent intent = new Intent("android.intent.action.VIEW", ((OpenUri)effect).uri);
          // When no handler is resolved, null comes back, nothing is started, and the effect still
          // counts as handled.
          Intent intent2 = BrowserIntents.resolveViewIntent(initFragment1.requireContext(), intent);
          if (intent2 != null)
            initFragment1.startActivity(intent2); 
          return unit2;
        } 
        // Any other effect type throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
      case 1:
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo)value;
        InitViewModel initViewModel = this.fragment.viewModel;
        if (initViewModel != null) {
          // The update info is passed on unchanged, wrapped for the view model.
          initViewModel.sideEffectFlow.tryEmit(new SetPlayStoreUpdateInfo(appUpdateInfo));
          return unit2;
        } 
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      case 0:
        break;
    } 
    // Reached only from case 0.
    UpdateState state = (UpdateState)value;
    InitFragment initFragment3 = this.fragment;
    if (state instanceof LoadingStateInfo) {
      ((InitBinding)initFragment3.requireBinding()).errorGroup.setVisibility(View.GONE);
      ((InitBinding)initFragment3.requireBinding()).progressGroup.setVisibility(View.VISIBLE);
      ((InitBinding)initFragment3.requireBinding()).progressText.setText(UiTextFormatter.resolve(((LoadingStateInfo)state).textInfo, initFragment3.requireContext()));
      return unit2;
    } 
    if (state instanceof UpdateCheckError) {
      ((InitBinding)initFragment3.requireBinding()).errorGroup.setVisibility(View.VISIBLE);
      ((InitBinding)initFragment3.requireBinding()).progressGroup.setVisibility(View.GONE);
      TextView textView = ((InitBinding)initFragment3.requireBinding()).errorText;
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = ((UpdateCheckError)state).countryName;
      // The error message is a string resource formatted with the country name as its single
      // argument.
      textView.setText(initFragment3.requireContext().getResources().getString(2131689624, arrayOfObject));
      return unit2;
    } 
    if (state instanceof BlankState) {
      ((InitBinding)initFragment3.requireBinding()).errorGroup.setVisibility(View.GONE);
      ((InitBinding)initFragment3.requireBinding()).progressGroup.setVisibility(View.VISIBLE);
      ((InitBinding)initFragment3.requireBinding()).progressText.setText(null);
      return unit2;
    } 
    throw new NoWhenBranchMatchedException();
  }
}
