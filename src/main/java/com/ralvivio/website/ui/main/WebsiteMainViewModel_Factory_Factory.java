/*
 * Dagger factory for WebsiteViewModelFactory. Each get call takes an AccountSyncer from the
 * provider and passes it to newInstance, which calls the constructor. create and the public
 * constructor build the same factory.
 */
package com.ralvivio.website.ui.main;

import dagger.internal.Factory;

import app.auth.AccountSyncer;

import javax.inject.Provider;

import websitemain.WebsiteViewModelFactory;

public final class WebsiteMainViewModel_Factory_Factory implements Factory<WebsiteViewModelFactory> {
    private final Provider<AccountSyncer> setFBTokenUseCaseProvider;

    public WebsiteMainViewModel_Factory_Factory(Provider<AccountSyncer> setFBTokenUseCaseProvider) {
        this.setFBTokenUseCaseProvider = setFBTokenUseCaseProvider;
    }

    public static WebsiteMainViewModel_Factory_Factory create(Provider<AccountSyncer> setFBTokenUseCaseProvider) {
        return new WebsiteMainViewModel_Factory_Factory(setFBTokenUseCaseProvider);
    }

    public static WebsiteViewModelFactory newInstance(AccountSyncer accountSyncer) {
        return new WebsiteViewModelFactory(accountSyncer);
    }

    @Override
    public WebsiteViewModelFactory get() {
        // A new WebsiteViewModelFactory is built on every call.
        return newInstance(this.setFBTokenUseCaseProvider.get());
    }
}
