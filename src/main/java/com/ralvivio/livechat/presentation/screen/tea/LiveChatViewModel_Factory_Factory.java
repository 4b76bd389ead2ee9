/*
 * Dagger factory that supplies an EffectHandlerViewModelFactory. Each get call takes a CacheOwner
 * and an AnalyticEffectHandler from the two providers and passes them to newInstance, which simply
 * calls the constructor. create and the public constructor build the same factory.
 */
package com.ralvivio.livechat.presentation.screen.tea;

import dagger.internal.Factory;

import app.effects.AnalyticEffectHandler;
import app.effects.CacheOwner;
import app.effects.EffectHandlerViewModelFactory;

import javax.inject.Provider;

public final class LiveChatViewModel_Factory_Factory implements Factory<EffectHandlerViewModelFactory> {
    private final Provider<CacheOwner> domainEffectHandlerProvider;
    private final Provider<AnalyticEffectHandler> analyticEffectHandlerProvider;

    public LiveChatViewModel_Factory_Factory(Provider<CacheOwner> domainEffectHandlerProvider, Provider<AnalyticEffectHandler> analyticEffectHandlerProvider) {
        this.domainEffectHandlerProvider = domainEffectHandlerProvider;
        this.analyticEffectHandlerProvider = analyticEffectHandlerProvider;
    }

    public static LiveChatViewModel_Factory_Factory create(Provider<CacheOwner> domainEffectHandlerProvider, Provider<AnalyticEffectHandler> analyticEffectHandlerProvider) {
        return new LiveChatViewModel_Factory_Factory(domainEffectHandlerProvider, analyticEffectHandlerProvider);
    }

    public static EffectHandlerViewModelFactory newInstance(CacheOwner cacheOwner, AnalyticEffectHandler analyticEffectHandler) {
        return new EffectHandlerViewModelFactory(cacheOwner, analyticEffectHandler);
    }

    @Override
    public EffectHandlerViewModelFactory get() {
        // Both providers are queried on every call and a new EffectHandlerViewModelFactory is
        // built each time; whether the arguments are shared depends on how the providers are
        // scoped.
        return newInstance(this.domainEffectHandlerProvider.get(), this.analyticEffectHandlerProvider.get());
    }
}
