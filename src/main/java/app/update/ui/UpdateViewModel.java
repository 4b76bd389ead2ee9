/*
 * Holds the update screen's state as LiveData and event streams that UpdateFragment observes. Its
 * work starts in a coroutine launched on the view model scope from the constructor. The initial
 * state shows the content, hides the loading overlay and reports zero progress. isSameVersionApk
 * compares a downloaded archive with the stored update info and turns any failure into false.
 */
package app.update.ui;

import app.chat.flows.CoroutineBlock;

import app.update.FileDownloader;
import app.update.GetUpdateInfoUseCase;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import model.UpdateInfo;

import viewmodel.BaseViewModel;

import event.EventStream;

/**
 * A view model that shows the download progress on screen.
 *
 * @param app instance of the application
 * @param getUpdateInfoUseCase to get the update info
 * @param downloadUpdateAPKUseCase to download the apk
 */
public final class UpdateViewModel extends BaseViewModel {
    public Job updateJob;
    /**
     * isSameVersionApk needs this to be non-null; if it is null, that check throws inside its try
     * and yields false.
     */
    public UpdateInfo updateInfo;
    public final Application application;
    public final GetUpdateInfoUseCase getUpdateInfoUseCase;
    public final FileDownloader downloadUpdateAPKUseCase;
    public final EventStream toastEvent;
    public final EventStream installEvent;
    public final MutableLiveData visible;
    public final MutableLiveData loadingVisible;
    public final MutableLiveData progress;

    public UpdateViewModel(Application app, GetUpdateInfoUseCase getUpdateInfoUseCase,
            FileDownloader downloadUpdateAPKUseCase) {
        super();
        application = app;
        this.getUpdateInfoUseCase = getUpdateInfoUseCase;
        this.downloadUpdateAPKUseCase = downloadUpdateAPKUseCase;
        toastEvent = new EventStream();
        installEvent = new EventStream();
        visible = new MutableLiveData(Boolean.TRUE);
        loadingVisible = new MutableLiveData(Boolean.FALSE);
        progress = new MutableLiveData(Float.valueOf(0.0F));
        // Launched with DEFAULT start, so the block is scheduled as soon as the view model is
        // built. It is cancelled with the view model scope when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineBlock(this, null, 24));
    }

    /**
     * Whether the file is an APK of this app with the version of the pending update.
     */
    public final boolean isSameVersionApk(File file) {
        Context context = application;
        boolean defaultValue = false;
        Object result;
        try {
            // Flags 0 ask only for the basic package fields. The call returns null for a file it
            // cannot parse, and checkNotNull turns that into an exception caught below.
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            Intrinsics.checkNotNull(packageArchiveInfo);
            boolean sameVersion;
            // Example: equal package names and an archive versionName equal to the update's
            // versionName give true; a different package or version gives false.
            if (Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
                String versionName = packageArchiveInfo.versionName;
                UpdateInfo info = updateInfo;
                Intrinsics.checkNotNull(info);
                if (Intrinsics.areEqual(versionName, info.versionName)) {
                    sameVersion = true;
                } else {
                    sameVersion = false;
                }
            } else {
                sameVersion = false;
            }
            result = sameVersion;
        } catch (Throwable error) {
            result = ResultKt.createFailure(error);
        }
        // Any result of type Result.Failure becomes null and falls back to defaultValue, which is false.
        Boolean value = (Boolean) (result instanceof Result.Failure ? null : result);
        return value != null ? value.booleanValue() : defaultValue;
    }
}
