package com.ralvivio.website.ui.main;

import F4.j_2;
import F4.k_2;
import F4.s_2;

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
import runnables.TokenFetchTask;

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
        BaseComponent baseComponent = WebsiteRalvivioApplication.websiteAppComponent;
        // Injection depends on initComponent having run; otherwise websiteViewModelFactory stays
        // null when create is called below.
        if (baseComponent != null) {
            AppComponent appComponent = (AppComponent) baseComponent;
            // Members are injected before super.onCreate so they are set when the base class's
            // onCreate runs.
            MainActivity_MembersInjector.injectVmFactory(this, appComponent.mainViewModelFactory());
            MainActivity_MembersInjector.injectFragmentProvider(this, (FragmentHostHolder) appComponent.fragmentHostProvider.get());
            // Built directly from the component rather than through
            // WebsiteMainViewModel_Factory_Factory.
            WebsiteMainActivity_MembersInjector.injectWebsiteViewModelFactory(this, new WebsiteViewModelFactory(appComponent.setFBTokenUseCase()));
        }
        super.onCreate(savedInstanceState);
        ViewModelFactory viewModelFactory = this.websiteViewModelFactory;
        this.viewModel2 = (WebsiteMainViewModel) viewModelFactory.create(this);
        FirebaseMessaging instance;
        // getInstance runs while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        instance.getClass();
        j_2 taskCompletionSource = new j_2();
        // The task is queued on instance.f with taskCompletionSource, and completion is observed
        // through its field a.
        instance.f.execute(new TokenFetchTask(instance, 20, taskCompletionSource));
        s_2 completeListener = taskCompletionSource.a;
        completeListener.getClass();
        HttpUploader uploader = new HttpUploader(1, new ChatDispatchLambda(11, this));
        // The uploader wraps a callback bound to this activity and runs on executor k_2.a.
        completeListener.c(k_2.a, uploader);
    }
}
