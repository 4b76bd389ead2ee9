/*
 * Drives the update screen: onCreate assembles the view model's dependencies from the application
 * component and obtains UpdateViewModel, then onViewCreated wires its streams to the inflated
 * views. Install events, toast events and progress values go to UpdateUiHandler instances. The two
 * visibility values are written into the content and loading containers through VisibilityProperty
 * references. The view model is the state both callbacks share, which is why onCreate has to run
 * first.
 */
package app.update.ui;

import app.countrypicker.ObserverAdapter;

import app.ui.binding.FragmentUpdateBinding;

import app.update.FileDownloader;
import app.update.GetUpdateInfoUseCase;

import app.session.TaskRequest;

import app.webview.ui.ClickDispatcher;

import app.browser.CallbackAdapter;

import event.EventStream;

import store.MemoryStore;

import viewmodel.ViewModelFactory;

import component.AppComponent;
import component.AppComponentHolder;

import okhttp3.OkHttpClient.Builder;
import okhttp3.OkHttpClient;

import androidx.core.view.ViewKt;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixravia.bet.ui.update.UpdateFragment_MembersInjector;
import android.app.Application;

import javax.inject.Inject;

import ui.base.BaseBindingFragment;

public final class UpdateFragment extends BaseBindingFragment {
    /**
     * Set in onCreate through UpdateFragment_MembersInjector, before super.onCreate runs and
     * before viewModel is read from it.
     */
    @Inject
    public UpdateViewModelFactory vmFactory;
    /**
     * Null until the end of onCreate assigns it.
     */
    public UpdateViewModel viewModel;

    public UpdateFragment() {
        // The base class builds the binding that requireBinding returns through this inflater
        // reference.
        super(FragmentUpdateBindingInflater.INSTANCE);
    }

    /**
     * Uses viewModel, so onCreate must already have run on this instance.
     */
    @Override
    public final void onViewCreated(@NonNull View view) {
        ((FragmentUpdateBinding) requireBinding()).actionLayout.setOnClickListener(new ClickDispatcher(5, this));

        // Handler kind 0 opens the package installer for each File this stream emits.
        EventStream installEvent = viewModel.installEvent;
        LifecycleOwner installOwner = getViewLifecycleOwner();
        UpdateUiHandler installHandler = new UpdateUiHandler(this, 0);
        installEvent.observe(installOwner, new ObserverAdapter(installHandler, 7));

        // Handler kind 1 shows each emitted message as a long toast.
        EventStream toastEvent = viewModel.toastEvent;
        LifecycleOwner toastOwner = getViewLifecycleOwner();
        UpdateUiHandler toastHandler = new UpdateUiHandler(this, 1);
        toastEvent.observe(toastOwner, new ObserverAdapter(toastHandler, 7));

        // visible drives contentLayout: true shows it, false sets it GONE. The observer is bound
        // to the view lifecycle, so LiveData delivers only while the view exists and drops the
        // observer when the view is destroyed.
        MutableLiveData visible = viewModel.visible;
        LifecycleOwner visibleOwner = getViewLifecycleOwner();
        CallbackAdapter contentVisibility = new CallbackAdapter(1,
                new VisibilityProperty(((FragmentUpdateBinding) requireBinding()).contentLayout, ViewKt.class, "isVisible",
                        "isVisible(Landroid/view/View;)Z", 1, 0),
                VisibilityProperty.class, "set", "set(Ljava/lang/Object;)V", 0, 0, 13);
        visible.observe(visibleOwner, new ObserverAdapter(contentVisibility, 7));

        // loadingVisible drives loadingOverlay the same way. The view model starts it at false and
        // visible at true, so the content shows first.
        MutableLiveData loadingVisible = viewModel.loadingVisible;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        CallbackAdapter loadingVisibility = new CallbackAdapter(1,
                new VisibilityProperty(((FragmentUpdateBinding) requireBinding()).loadingOverlay, ViewKt.class, "isVisible",
                        "isVisible(Landroid/view/View;)Z", 1, 1),
                VisibilityProperty.class, "set", "set(Ljava/lang/Object;)V", 0, 0, 14);
        loadingVisible.observe(loadingOwner, new ObserverAdapter(loadingVisibility, 7));

        // Handler kind 2 falls to the default branch, which updates the progress bar and title
        // from the emitted fraction.
        MutableLiveData progress = viewModel.progress;
        LifecycleOwner progressOwner = getViewLifecycleOwner();
        UpdateUiHandler progressHandler = new UpdateUiHandler(this, 2);
        progress.observe(progressOwner, new ObserverAdapter(progressHandler, 7));
    }

    // Builds the view model factory by hand from the app component
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Throws when the holder has not been filled yet, so this fragment cannot be created
        // before the component exists.
        AppComponent component = AppComponentHolder.component;
        if (component == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        Application application = component.application;
        MemoryStore memoryStore = component.memoryStoreProvider.get();
        GetUpdateInfoUseCase getUpdateInfoUseCase = new GetUpdateInfoUseCase(memoryStore);
        // Each onCreate builds a new OkHttpClient from the session module and the current settings
        // and session; here it serves only the downloader.
        Builder clientBuilder = TaskRequest.newClientBuilder(component.sessionModule,
                component.clientSettingsProvider.get(), component.clientSessionProvider.get());
        OkHttpClient client = new OkHttpClient(clientBuilder);
        FileDownloader downloadUpdateAPKUseCase = new FileDownloader(client);
        // The factory must be injected before super.onCreate and before vmFactory is read two
        // lines down; reading it earlier would find null.
        UpdateFragment_MembersInjector.injectVmFactory(this,
                new UpdateViewModelFactory(application, getUpdateInfoUseCase, downloadUpdateAPKUseCase));
        super.onCreate(savedInstanceState);
        ViewModelFactory factory = vmFactory;
        viewModel = (UpdateViewModel) factory.getViewModel(this);
    }
}
