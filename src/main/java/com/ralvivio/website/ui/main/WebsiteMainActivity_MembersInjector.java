/*
 * Dagger members injector for WebsiteMainActivity. injectMembers first fills the two fields
 * inherited from MainActivity through MainActivity_MembersInjector, then the activity's own
 * websiteViewModelFactory field. Each field receives a fresh get from its provider on every
 * injection. WebsiteMainActivity.onCreate also calls the static injectWebsiteViewModelFactory,
 * doing the same three assignments by hand from the application component.
 */
package com.ralvivio.website.ui.main;

import dagger.MembersInjector;

import com.ixravia.bet.ui.main.MainActivity_MembersInjector;

import app.ui.main.MainViewModelFactory;

import javax.inject.Provider;

import websitemain.WebsiteViewModelFactory;

import fragments.FragmentHostHolder;

public final class WebsiteMainActivity_MembersInjector implements MembersInjector<WebsiteMainActivity> {
    private final Provider<MainViewModelFactory> vmFactoryProvider;
    private final Provider<FragmentHostHolder> fragmentProvider;
    private final Provider<WebsiteViewModelFactory> websiteViewModelFactoryProvider;

    public WebsiteMainActivity_MembersInjector(Provider<MainViewModelFactory> vmFactoryProvider, Provider<FragmentHostHolder> fragmentProvider, Provider<WebsiteViewModelFactory> websiteViewModelFactoryProvider) {
        this.vmFactoryProvider = vmFactoryProvider;
        this.fragmentProvider = fragmentProvider;
        this.websiteViewModelFactoryProvider = websiteViewModelFactoryProvider;
    }

    public static MembersInjector<WebsiteMainActivity> create(Provider<MainViewModelFactory> vmFactoryProvider, Provider<FragmentHostHolder> fragmentProvider, Provider<WebsiteViewModelFactory> websiteViewModelFactoryProvider) {
        return new WebsiteMainActivity_MembersInjector(vmFactoryProvider, fragmentProvider, websiteViewModelFactoryProvider);
    }

    public static void injectWebsiteViewModelFactory(WebsiteMainActivity websiteMainActivity, WebsiteViewModelFactory websiteViewModelFactory) {
        // This is a plain field write, so a null argument is stored as it is.
        websiteMainActivity.websiteViewModelFactory = websiteViewModelFactory;
    }

    public void injectMembers(WebsiteMainActivity websiteMainActivity) {
        MainActivity_MembersInjector.injectVmFactory(websiteMainActivity, this.vmFactoryProvider.get());
        MainActivity_MembersInjector.injectFragmentProvider(websiteMainActivity, this.fragmentProvider.get());
        injectWebsiteViewModelFactory(websiteMainActivity, this.websiteViewModelFactoryProvider.get());
    }
}
