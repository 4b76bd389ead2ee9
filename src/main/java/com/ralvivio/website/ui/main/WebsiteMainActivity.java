/*
 * Main activity that fills its dependencies from the application's static component. It then
 * creates its view model and asks Firebase Messaging for the device token. Injection happens
 * before super.onCreate, so the fields are already set when the base class's onCreate runs. A
 * success listener built around a callback bound to this activity handles the token on the main
 * thread.
 */
package com.ralvivio.website.ui.main;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import android.os.Bundle;

import com.ixravia.bet.ui.main.MainActivity;
import com.ixravia.bet.ui.main.MainActivity_MembersInjector;
import com.ralvivio.website.WebsiteRalvivioApplication;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import app.livechat.ChatDispatchLambda;
import component.AppComponent;
import component.BaseComponent;
import app.init.HttpUploader;

import websitemain.WebsiteMainViewModel;
import websitemain.WebsiteViewModelFactory;

import fragments.FragmentHostHolder;

import viewmodel.ViewModelFactory;

public final class WebsiteMainActivity extends MainActivity {
    public WebsiteViewModelFactory websiteViewModelFactory;
    public WebsiteMainViewModel viewModel2;
    public static final int DEFAULT_VALUE2 = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        WebsiteRalvivioApplication.Companion.getClass();
        // This is null if initComponent has not run, and in that case every injection below is
        // skipped.
        BaseComponent baseComponent = WebsiteRalvivioApplication.websiteAppComponent;
        if (baseComponent != null) {
            AppComponent appComponent = (AppComponent) baseComponent;
            MainActivity_MembersInjector.injectVmFactory(this, appComponent.mainViewModelFactory());
            MainActivity_MembersInjector.injectFragmentProvider(this, (FragmentHostHolder) appComponent.fragmentHostProvider.get());
            // The website factory is built directly from the component's setFBTokenUseCase rather
            // than through WebsiteMainViewModel_Factory_Factory.
            WebsiteMainActivity_MembersInjector.injectWebsiteViewModelFactory(this, new WebsiteViewModelFactory(appComponent.setFBTokenUseCase()));
        }
        super.onCreate(savedInstanceState);
        ViewModelFactory viewModelFactory = this.websiteViewModelFactory;
        // This depends on the injection above having set websiteViewModelFactory.
        this.viewModel2 = (WebsiteMainViewModel) viewModelFactory.create(this);
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        instance.getClass();
        // The token is fetched on FirebaseMessaging's own executor, and completion is observed
        // through the returned task.
        Task completeListener = instance.getToken();
        completeListener.getClass();
        HttpUploader uploader = new HttpUploader(1, new ChatDispatchLambda(11, this));
        // The uploader wraps a callback bound to this activity and runs on the main thread.
        completeListener.addOnSuccessListener(TaskExecutors.MAIN_THREAD, uploader);
    }
}
