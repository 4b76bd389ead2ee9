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

import z6.v_2;
import z6.w_2;

import N.N_2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.b0_2;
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
        b0_2 installOwner = q();
        UpdateUiHandler installHandler = new UpdateUiHandler(this, 0);
        installEvent.d(installOwner, new ObserverAdapter(installHandler, 7));

        EventStream toastEvent = viewModel.toastEvent;
        b0_2 toastOwner = q();
        UpdateUiHandler toastHandler = new UpdateUiHandler(this, 1);
        toastEvent.d(toastOwner, new ObserverAdapter(toastHandler, 7));

        B_2 visible = viewModel.visible;
        b0_2 visibleOwner = q();
        // The property wraps contentLayout's visibility, so each value from visible shows or hides
        // the content.
        CallbackAdapter contentVisibility = new CallbackAdapter(1,
                new VisibilityProperty(getRequireBinding().contentLayout, N_2.class, "isVisible",
                        "isVisible(Landroid/view/View;)Z", 1, 0),
                VisibilityProperty.class, "set", "set(Ljava/lang/Object;)V", 0, 0, 13);
        visible.d(visibleOwner, new ObserverAdapter(contentVisibility, 7));

        B_2 loadingVisible = viewModel.loadingVisible;
        b0_2 loadingOwner = q();
        // Same wiring for loadingVisible, bound to the loading overlay.
        CallbackAdapter loadingVisibility = new CallbackAdapter(1,
                new VisibilityProperty(getRequireBinding().loadingOverlay, N_2.class, "isVisible",
                        "isVisible(Landroid/view/View;)Z", 1, 1),
                VisibilityProperty.class, "set", "set(Ljava/lang/Object;)V", 0, 0, 14);
        loadingVisible.d(loadingOwner, new ObserverAdapter(loadingVisibility, 7));

        B_2 progress = viewModel.progress;
        b0_2 progressOwner = q();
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
        v_2 clientBuilder = TaskRequest.newClientBuilder(component.sessionModule,
                component.clientSettingsProvider.get(), component.clientSessionProvider.get());
        w_2 client = new w_2(clientBuilder);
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
