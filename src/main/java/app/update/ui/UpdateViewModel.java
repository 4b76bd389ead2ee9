package app.update.ui;

import app.chat.flows.CoroutineBlock;

import app.update.FileDownloader;
import app.update.GetUpdateInfoUseCase;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.lifecycle.B_2;
import androidx.lifecycle.M_2;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;
import l6.y_2;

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
    public UpdateInfo updateInfo;
    public final Application application;
    public final GetUpdateInfoUseCase getUpdateInfoUseCase;
    public final FileDownloader downloadUpdateAPKUseCase;
    public final EventStream toastEvent;
    public final EventStream installEvent;
    public final B_2 visible;
    public final B_2 loadingVisible;
    public final B_2 progress;

    public UpdateViewModel(Application app, GetUpdateInfoUseCase getUpdateInfoUseCase,
            FileDownloader downloadUpdateAPKUseCase) {
        super();
        application = app;
        this.getUpdateInfoUseCase = getUpdateInfoUseCase;
        this.downloadUpdateAPKUseCase = downloadUpdateAPKUseCase;
        toastEvent = new EventStream();
        installEvent = new EventStream();
        // Content starts shown, loading hidden and progress at 0, so the screen is consistent
        // before the first update arrives.
        visible = new B_2(Boolean.TRUE);
        loadingVisible = new B_2(Boolean.FALSE);
        progress = new B_2(Float.valueOf(0.0F));
        // Work starts as soon as the model is created, not when the screen first observes it.
        y_2.o(M_2.e(this), null, new CoroutineBlock(this, null, 24), 3);
    }

    /**
     * Whether the file is an APK of this app with the version of the pending update.
     */
    public final boolean isSameVersionApk(File file) {
        Context context = application;
        boolean defaultValue = false;
        Object result;
        try {
            // Any failure here is caught and reads as false: an unreadable archive, null package
            // info, or updateInfo not yet set.
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            Intrinsics.checkNotNull(packageArchiveInfo);
            boolean sameVersion;
            if (Intrinsics.areEqual(packageArchiveInfo.packageName, context.getPackageName())) {
                String versionName = packageArchiveInfo.versionName;
                UpdateInfo info = updateInfo;
                Intrinsics.checkNotNull(info);
                // Only the package name and versionName are compared; version codes are ignored.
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
            result = com.google.firebase.b_2.n(error);
        }
        // Any result of type L5.i_2 becomes null and falls back to defaultValue, which is false.
        Boolean value = (Boolean) (result instanceof L5.i_2 ? null : result);
        return value != null ? value.booleanValue() : defaultValue;
    }
}
