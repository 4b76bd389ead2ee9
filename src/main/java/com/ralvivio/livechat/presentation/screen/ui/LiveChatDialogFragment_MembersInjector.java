/*
 * Dagger members injector for LiveChatDialogFragment. injectMembers takes a factory from the
 * provider and passes it to injectViewModelFactory, which writes the fragment's viewModelFactory
 * field directly.
 */
package com.ralvivio.livechat.presentation.screen.ui;

import dagger.MembersInjector;

import app.effects.EffectHandlerViewModelFactory;

import livechat.ui.LiveChatDialogFragment;

import javax.inject.Provider;

public final class LiveChatDialogFragment_MembersInjector implements MembersInjector<LiveChatDialogFragment> {
    private final Provider<EffectHandlerViewModelFactory> viewModelFactoryProvider;

    public LiveChatDialogFragment_MembersInjector(Provider<EffectHandlerViewModelFactory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static MembersInjector<LiveChatDialogFragment> create(Provider<EffectHandlerViewModelFactory> provider) {
        return new LiveChatDialogFragment_MembersInjector(provider);
    }

    public static void injectViewModelFactory(LiveChatDialogFragment liveChatDialogFragment, EffectHandlerViewModelFactory effectHandlerViewModelFactory) {
        liveChatDialogFragment.viewModelFactory = effectHandlerViewModelFactory;
    }

    public void injectMembers(LiveChatDialogFragment liveChatDialogFragment) {
        // The provider is queried on every injection, so each fragment receives whatever the
        // provider returns at that moment.
        injectViewModelFactory(liveChatDialogFragment, this.viewModelFactoryProvider.get());
    }
}
