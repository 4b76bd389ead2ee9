/*
 * Single click listener that chooses its behavior from the action code given at construction and
 * casts target to the matching type. Action 0 sends the user from the WebView dialog to a store
 * listing or a browser page and then finishes the activity. Action 2 delegates to a ClickHandler,
 * and action 4 resets the no-internet state and sends an init navigation event. Every other code
 * starts or installs an app update. Actions 0, 4 and the default share one static debounce
 * timestamp, so a tap on any of them also blocks the others for 300 ms.
 */
package app.webview.ui;

import app.ui.debounce.ClickDebounce;

import kotlin.Result.Failure;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import view.ClickHandler;

import androidx.lifecycle.ViewModelKt;

import app.chat.flows.CoroutineBlock;

import app.nointernet.NoInternetFragment;
import app.nointernet.NoInternetViewModel;

import app.update.ui.UpdateFragment;
import app.update.ui.UpdateViewModel;

import com.ixravia.bet.BetFileProvider;
import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import model.UpdateInfo;

/* Synthetic class */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and decides which type target must be.
     */
    public final int action;

    /**
     * Cast on each click, so it must match action or onClick throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;

        switch (action) {
            case 0:

                WebviewDialogFragment fragment = (WebviewDialogFragment) target;
                // Debounce: with a last click at t=1000 ms, a click at 1250 ms is ignored (250 <
                // 300), while one at 1300 ms proceeds.
                if (System.currentTimeMillis() - ClickDebounce.lastClickTime < 300) {
                    return;
                }
                ClickDebounce.lastClickTime = System.currentTimeMillis();

                Intrinsics.checkNotNull(view);
                // obj ends up holding a PackageInfo, null when no context or package manager is
                // available, or a Failure wrapping whatever the lookup threw.
                Object obj = null;
                try {
                    Context hostContext = fragment.getContext();
                    PackageManager packageManager = hostContext != null ? hostContext.getPackageManager() : null;
                    obj = packageManager != null ? packageManager.getPackageInfo("com.android.vending", 0) : null;
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                // Both a found package and a null obj take this branch, so the store intent is
                // sent even when the context was missing.
                if (!(obj instanceof Failure)) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview"));
                    intent.setPackage("com.android.vending");
                    fragment.startActivity(intent);
                }
                // Only a thrown lookup, such as the store package not being installed, reaches the
                // browser fallback, so exactly one of the two intents is sent per click.
                Throwable failure = obj instanceof Failure ? ((Failure) obj).exception : null;
                if (failure != null) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://www.apkmirror.com/apk/google-inc/android-system-webview/"));
                    fragment.startActivity(intent2);
                }
                // The host activity finishes after either intent, and a detached fragment simply
                // skips this step.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;

            // Kinds 1 and 3 were library click bodies (an alert dialog's buttons, a toolbar's
            // collapse) merged into this class; the libraries run their own code now.

            case 2:

                ((ClickHandler) target).handleClick();
                return;

            case 4:

                NoInternetFragment noInternetFragment = (NoInternetFragment) target;
                if (System.currentTimeMillis() - ClickDebounce.lastClickTime < 300) {
                    return;
                }
                ClickDebounce.lastClickTime = System.currentTimeMillis();

                Intrinsics.checkNotNull(view);
                NoInternetViewModel noInternetViewModel = noInternetFragment.viewModel;
                if (noInternetViewModel != null) {
                    // Clearing the recovered flag first means observers see false before
                    // navigation restarts.
                    noInternetViewModel.mutableRecovered.setValue(Boolean.FALSE);

                    // getClass makes a null navigationManager fail with NullPointerException
                    // before the static event is sent.
                    noInternetViewModel.navigationManager.getClass();
                    NavigationEventBus.sendInit();
                    return;
                }
                // viewModel is required here; the call throws, so the throw null is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;

            // Every action other than 0, 2 and 4 lands here, and target must be an UpdateFragment.
            default:

                UpdateFragment updateFragment = (UpdateFragment) target;
                if (System.currentTimeMillis() - ClickDebounce.lastClickTime < 300) {
                    return;
                }
                ClickDebounce.lastClickTime = System.currentTimeMillis();

                Intrinsics.checkNotNull(view);
                UpdateViewModel updateViewModel = updateFragment.viewModel;
                if (updateViewModel != null) {
                    Context context = updateViewModel.application;
                    // Without update info there is nothing to download or compare, so only a
                    // failure toast is posted.
                    if (updateViewModel.updateInfo == null) {
                        updateViewModel.toastEvent.setValue(context.getString(R.string.update_dlg_failed));
                        return;
                    }
                    int providerMarker = BetFileProvider.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // If getExternalFilesDir returns null, new File(null, "update") resolves to
                    // the bare relative name "update".
                    File file = new File(context.getExternalFilesDir(null), "update");
                    // An already downloaded file matching the update's version goes straight to
                    // install and skips the download.
                    boolean isSameVersionApk = updateViewModel.isSameVersionApk(file);
                    if (isSameVersionApk) {
                        updateViewModel.installEvent.setValue(file);
                        return;
                    }
                    Job job = updateViewModel.updateJob;
                    // A running job blocks a second launch, so repeated taps during a download do
                    // nothing.
                    if (job == null || !job.isActive()) {
                        UpdateInfo updateInfo = updateViewModel.updateInfo;
                        String str = null;
                        if (updateInfo != null) {
                            str = updateInfo.downloadUrl;
                        }
                        if (str != null) {
                            // UI state is switched to loading with progress 0 before the coroutine
                            // starts, so the first progress update begins from a reset bar.
                            updateViewModel.visible.setValue(Boolean.FALSE);
                            updateViewModel.loadingVisible.setValue(Boolean.TRUE);
                            updateViewModel.progress.setValue(Float.valueOf(0.0f));
                            // Storing the Job is what lets the isActive check above detect the
                            // running download.
                            updateViewModel.updateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(updateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(str, updateViewModel, null, 25));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // This call always throws, so the throw null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
