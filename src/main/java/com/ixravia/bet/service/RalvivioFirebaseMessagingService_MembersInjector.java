/*
 * Dagger members injector that sets the AccountSyncer field of RalvivioFirebaseMessagingService.
 * The service's onCreate calls the static injectSetFBTokenUseCase directly with a value from the
 * global component. injectMembers instead takes one value from the stored Provider per call.
 */
package com.ixravia.bet.service;

import app.auth.AccountSyncer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RalvivioFirebaseMessagingService_MembersInjector implements MembersInjector<RalvivioFirebaseMessagingService> {
    private final Provider<AccountSyncer> setFBTokenUseCaseProvider;

    public RalvivioFirebaseMessagingService_MembersInjector(Provider<AccountSyncer> setFBTokenUseCaseProvider) {
        this.setFBTokenUseCaseProvider = setFBTokenUseCaseProvider;
    }

    public static MembersInjector<RalvivioFirebaseMessagingService> create(Provider<AccountSyncer> setFBTokenUseCaseProvider) {
        return new RalvivioFirebaseMessagingService_MembersInjector(setFBTokenUseCaseProvider);
    }

    public static void injectSetFBTokenUseCase(RalvivioFirebaseMessagingService instance, AccountSyncer setFBTokenUseCase) {
        instance.setFBTokenUseCase = setFBTokenUseCase;
    }

    @Override
    public void injectMembers(RalvivioFirebaseMessagingService instance) {
        injectSetFBTokenUseCase(instance, this.setFBTokenUseCaseProvider.get());
    }
}
