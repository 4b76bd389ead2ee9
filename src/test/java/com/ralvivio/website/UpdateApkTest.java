/*
 * Exercises the app's update screen view model against a local BetApiServer under Robolectric.
 * Each test sets the server's latest version, or puts an UpdateInfo straight into the MemoryStore,
 * then builds the view model through its factory with a store this test owns. It then starts the
 * download coroutine the way the screen's button does and reads the view model's value holders
 * once Await sees the awaited one set. setUp points the bet.api.url property at the server and
 * empties FileProvider's static root cache; tearDown clears the store, removes the property and
 * stops the server.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;

import app.BetConfig;
import app.chat.flows.CoroutineBlock;
import app.session.TaskRequest;
import app.update.FileDownloader;
import app.update.GetUpdateInfoUseCase;
import app.update.UpdateChecker;
import app.update.ui.UpdateViewModel;
import app.update.ui.UpdateViewModelFactory;

import component.AppComponentHolder;
import com.ixravia.bet.BetFileProvider;
import com.ixravia.bet.R;

import component.AppComponent;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import model.UpdateInfo;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.MemoryStore;

import stubs.betapi.BetApiServer;

/**
 * The APK update screen's view model, built as UpdateFragment.onCreate builds it, with the
 * update the init flow's check found; the download runs as the screen's button launches it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateApkTest {
    private BetApiServer server;
    private AppComponent component;
    /**
     * Handed to the factory in openScreen, so clearing it in tearDown clears every view model made
     * here; that cancels their viewModelScope and any download still running.
     */
    private final ViewModelStore store = new ViewModelStore();

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, so the property below must come from baseUrl(), which
        // carries the chosen port.
        server = BetApiServer.start(0);
        // Emptied before the property is set and before the component is read, so this static
        // field keeps nothing from an earlier test in the same JVM.
        BetConfig.instance = null;
        System.setProperty("bet.api.url", server.baseUrl());
        component = AppComponentHolder.component;
        // FileProvider keeps each authority's roots statically; this test's app has its own dirs
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so no download coroutine is left reading from a closed
        // server.
        store.clear();
        System.clearProperty("bet.api.url");
        server.stop();
    }

    @Test
    public void downloadedApkIsOfferedToTheInstallerThroughTheFileProvider() throws Exception {
        // Raises the server above its starting version (77, "1.14.7"). A null URL makes it
        // /files/app-1.14.8.apk and generates that version's blob, so the update check finds an
        // optional update.
        server.setLatestVersion(78, "1.14.8", null, false);
        checkForUpdate();
        UpdateViewModel viewModel = openScreen();

        download(viewModel, viewModel.updateInfo.downloadUrl);
        Await.until(() -> viewModel.installEvent.getValue() != null, "the install request");

        File apk = (File) viewModel.installEvent.getValue();
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // 512 * 1024 = 524288 bytes, the whole blob the server sends in 16 KiB chunks (32 of
        // them), so the file holds the complete download.
        assertEquals(512 * 1024, bytes.length);
        // Only the leading header is fixed, and it is shorter than 40 bytes; the bytes after it
        // are random, but startsWith only checks the prefix.
        assertTrue(new String(bytes, 0, 40, StandardCharsets.UTF_8).startsWith("stand-in apk, version 1.14.8"));
        // Progress ends at exactly 1, the full content length.
        assertEquals(1f, (Float) viewModel.progress.getValue(), 0f);
        assertEquals(Boolean.TRUE, viewModel.visible.getValue());
        assertEquals(Boolean.FALSE, viewModel.loadingVisible.getValue());
        assertNull(viewModel.toastEvent.getValue());
        // The installer gets the file as a content URI of the app's declared provider
        Application app = component.application;
        // Resolving the authority proves the manifest declares BetFileProvider for it, not just
        // any FileProvider.
        ProviderInfo provider = app.getPackageManager().resolveContentProvider("com.ixravia.bet.file_provider", 0);
        assertEquals(BetFileProvider.class.getName(), provider.name);
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".file_provider", apk);
        // getUriForFile joins the authority, the matching root's name and the file's path under
        // that root; for the file named "update" this gives /update/update.
        assertEquals("content://com.ixravia.bet.file_provider/update/update", uri.toString());
    }

    @Test
    public void missingFileShowsFailureAndBringsTheButtonBack() throws Exception {
        server.setLatestVersion(78, "1.14.8", null, false);
        checkForUpdate();
        UpdateViewModel viewModel = openScreen();

        // No blob was ever generated under this name, so the server answers 404.
        download(viewModel, server.baseUrl() + "files/app-9.9.9.apk");
        Await.until(() -> viewModel.toastEvent.getValue() != null, "the failure message");

        assertEquals(component.application.getString(R.string.update_dlg_failed), viewModel.toastEvent.getValue());
        assertNull(viewModel.installEvent.getValue());
        assertEquals(Boolean.TRUE, viewModel.visible.getValue());
        assertEquals(Boolean.FALSE, viewModel.loadingVisible.getValue());
    }

    @Test
    public void onlyAnApkOfThePendingVersionIsReused() throws Exception {
        // The button installs the "update" file without downloading when this holds
        MemoryStore memoryStore = component.memoryStoreProvider.get();
        // Skips the update check. The server still has its starting version 1.14.7, whose blob its
        // constructor generated, so the download further down succeeds.
        memoryStore.setUpdateInfo(new UpdateInfo("1.14.7", server.baseUrl() + "files/app-1.14.7.apk"));
        UpdateViewModel viewModel = openScreen();
        // The download below writes to this same path, so the last check sees the downloaded
        // bytes.
        File file = new File(component.application.getExternalFilesDir(null), "update");
        // A real APK of this app: the resource APK, versionName 1.14.7
        Files.copy(Path.of("target/android/resources.ap_"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        assertTrue(viewModel.isSameVersionApk(file));

        // The download URL can be null here, since only the version name is compared.
        viewModel.updateInfo = new UpdateInfo("1.14.8", null);
        assertFalse(viewModel.isSameVersionApk(file));

        // A file that is no APK (the stand-in's blob) never counts
        viewModel.updateInfo = new UpdateInfo("1.14.7", null);
        // Sets up the same state the button would before the download starts.
        download(viewModel, server.baseUrl() + "files/app-1.14.7.apk");
        Await.until(() -> viewModel.installEvent.getValue() != null, "the download");
        // The versions match, yet the file cannot be read as an APK, so it is rejected.
        assertFalse(viewModel.isSameVersionApk(file));
    }

    /** The init flow's update check, which keeps the API's update for this screen. */
    private void checkForUpdate() throws InterruptedException {
        // Built from the same component providers the init flow uses, so the update it finds lands
        // in the MemoryStore that openScreen reads.
        UpdateChecker checker = new UpdateChecker(component.betWebApiProvider.get(), component.generalSharedPrefsProvider.get(),
                component.memoryStoreProvider.get(), component.betVaultProvider.get(), component.featureAvailabilityProvider.get());
        // runBlocking blocks the test thread until the suspend call returns. The lambda passes its
        // continuation to invoke, which is how Java calls a suspend function, and the check must
        // return true, meaning an update was found.
        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> checker.invoke(c)));
    }

    /** UpdateFragment.onCreate's graph; the view model loads the update info when created. */
    private UpdateViewModel openScreen() {
        AppComponent appComponent = component;
        GetUpdateInfoUseCase getUpdateInfoUseCase = new GetUpdateInfoUseCase(appComponent.memoryStoreProvider.get());
        OkHttpClient.Builder clientBuilder = TaskRequest.newClientBuilder(appComponent.sessionModule,
                appComponent.clientSettingsProvider.get(), appComponent.clientSessionProvider.get());
        FileDownloader downloader = new FileDownloader(new OkHttpClient(clientBuilder));
        UpdateViewModelFactory factory = new UpdateViewModelFactory(appComponent.application, getUpdateInfoUseCase, downloader);
        // Uses the test's store as the owner, so tearDown controls this view model's lifetime.
        UpdateViewModel viewModel = (UpdateViewModel) factory.getViewModel(() -> store);
        // The update info loads asynchronously after creation, so nothing may read it before this
        // wait.
        Await.until(() -> viewModel.updateInfo != null, "the update info");
        return viewModel;
    }

    /** What the screen's button starts (ClickDispatcher's update case): CoroutineBlock 25. */
    private static void download(UpdateViewModel viewModel, String url) {
        // Hides the button and shows loading before launching, matching the screen; the tests then
        // check that the coroutine restores them.
        viewModel.visible.setValue(Boolean.FALSE);
        viewModel.loadingVisible.setValue(Boolean.TRUE);
        // Launched in viewModelScope and kept in updateJob, so clearing the store cancels it.
        viewModel.updateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new CoroutineBlock(url, viewModel, null, 25));
    }
}
