/*
 * Dagger members injector that sets the live chat use case field of
 * DisplayFirebaseNotificationWorker from a stored Provider. The worker's doWork also builds and
 * assigns that field itself from the global component, so a value written here is replaced when
 * the work runs.
 */
package com.ixravia.bet.service;

import dagger.MembersInjector;

import livechat.HandleLiveChatNewMessageUseCase;

import javax.inject.Provider;

public final class DisplayFirebaseNotificationWorker_MembersInjector implements MembersInjector<DisplayFirebaseNotificationWorker> {
    private final Provider<HandleLiveChatNewMessageUseCase> handleLiveChatNewMessageUseCaseProvider;

    public DisplayFirebaseNotificationWorker_MembersInjector(Provider<HandleLiveChatNewMessageUseCase> handleLiveChatNewMessageUseCaseProvider) {
        this.handleLiveChatNewMessageUseCaseProvider = handleLiveChatNewMessageUseCaseProvider;
    }

    public static MembersInjector<DisplayFirebaseNotificationWorker> create(Provider<HandleLiveChatNewMessageUseCase> handleLiveChatNewMessageUseCaseProvider) {
        return new DisplayFirebaseNotificationWorker_MembersInjector(handleLiveChatNewMessageUseCaseProvider);
    }

    public static void injectHandleLiveChatNewMessageUseCase(DisplayFirebaseNotificationWorker instance, HandleLiveChatNewMessageUseCase handleLiveChatNewMessageUseCase) {
        instance.handleLiveChatNewMessageUseCase = handleLiveChatNewMessageUseCase;
    }

    @Override
    public void injectMembers(DisplayFirebaseNotificationWorker instance) {
        // One get() per call; the provider's scope decides whether workers share an instance.
        injectHandleLiveChatNewMessageUseCase(instance, this.handleLiveChatNewMessageUseCaseProvider.get());
    }
}
