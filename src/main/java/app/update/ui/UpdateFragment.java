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

import di.AppComponent;

import okhttp3.OkHttpClient.Builder;
import okhttp3.OkHttpClient;

import androidx.core.view.ViewKt;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.B_2;

import com.ixravia.bet.ui.update.UpdateFragment_MembersInjector;
import com.ralvivio.website.WebsiteRalvivioApplication;

import javax.inject.Inject;

import ui.base.BaseBindingFragment;

public final class UpdateFragment extends BaseBindingFragment<FragmentUpdateBinding> {
    @Inject
    public UpdateViewModelFactory vmFactory;
    public UpdateViewModel viewModel;

    public UpdateFragment() {
        // The base class builds the binding that getRequireBinding returns through this inflater
        // reference.
        super(FragmentUpdateBindingInflater.INSTANCE);
    }

    /**
     * Uses viewModel, so z must already have run on this instance.
     */
    @Override
    public final void K(@NonNull View view) {
        getRequireBinding().actionLayout.setOnClickListener(new ClickDispatcher(5, this));

        EventStream installEvent = viewModel.installEvent;
        FragmentViewLifecycleOwner installOwner = q();
        UpdateUiHandler installHandler = new UpdateUiHandler(this, 0);
        installEvent.d(installOwner, new ObserverAdapter(installHandler, 7));

        EventStream toastEvent = viewModel.toastEvent;
        FragmentViewLifecycleOwner toastOwner = q();
        UpdateUiHandler toastHandler = new UpdateUiHandler(this, 1);
        toastEvent.d(toastOwner, new ObserverAdapter(toastHandler, 7));

        B_2 visible = viewModel.visible;
        FragmentViewLifecycleOwner visibleOwner = q();
        // The property wraps contentLayout's visibility, so each value from visible shows or hides
        // the content.
        CallbackAdapter contentVisibility = new CallbackAdapter(1,
                new VisibilityProperty(getRequireBinding().contentLayout, ViewKt.class, "isVisible",
                        "isVisible(Landroid/view/View;)Z", 1, 0),
                VisibilityProperty.class, "set", "set(Ljava/lang/Object;)V", 0, 0, 13);
        visible.d(visibleOwner, new ObserverAdapter(contentVisibility, 7));

        B_2 loadingVisible = viewModel.loadingVisible;
        FragmentViewLifecycleOwner loadingOwner = q();
        // Same wiring for loadingVisible, bound to the loading overlay.
        CallbackAdapter loadingVisibility = new CallbackAdapter(1,
                new VisibilityProperty(getRequireBinding().loadingOverlay, ViewKt.class, "isVisible",
                        "isVisible(Landroid/view/View;)Z", 1, 1),
                VisibilityProperty.class, "set", "set(Ljava/lang/Object;)V", 0, 0, 14);
        loadingVisible.d(loadingOwner, new ObserverAdapter(loadingVisibility, 7));

        B_2 progress = viewModel.progress;
        FragmentViewLifecycleOwner progressOwner = q();
        UpdateUiHandler progressHandler = new UpdateUiHandler(this, 2);
        progress.d(progressOwner, new ObserverAdapter(progressHandler, 7));
    }

    // Builds the view model factory by hand from the app component
    @Override
    public final void z(@Nullable Bundle savedInstanceState) {
        // Dependencies are built by hand. The component must be initialized before this screen is
        // created, or this throws.
        AppComponent component = com.google.android.play.core.appupdate.b_2.b;
        if (component == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        WebsiteRalvivioApplication application = component.application;
        MemoryStore memoryStore = component.memoryStoreProvider.get();
        // A new use case and download client are built on each call, and the view model factory
        // receives them.
        GetUpdateInfoUseCase getUpdateInfoUseCase = new GetUpdateInfoUseCase(memoryStore);
        Builder clientBuilder = TaskRequest.newClientBuilder(component.sessionModule,
                component.clientSettingsProvider.get(), component.clientSessionProvider.get());
        OkHttpClient client = new OkHttpClient(clientBuilder);
        FileDownloader downloadUpdateAPKUseCase = new FileDownloader(client);
        // vmFactory must be set before getViewModel below reads it.
        UpdateFragment_MembersInjector.injectVmFactory(this,
                new UpdateViewModelFactory(application, getUpdateInfoUseCase, downloadUpdateAPKUseCase));
        super.z(savedInstanceState);
        ViewModelFactory factory = vmFactory;
        // The cast holds because UpdateViewModelFactory always creates an UpdateViewModel.
        viewModel = (UpdateViewModel) factory.getViewModel(this);
    }
}
