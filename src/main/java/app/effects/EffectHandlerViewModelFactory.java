/*
 * Builds LiveChatViewModel instances from a domain effect handler and an analytic effect handler.
 * Both are checked non-null once, and the base factory is given LiveChatViewModel.class.
 */
package app.effects;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelFactory;

public final class EffectHandlerViewModelFactory extends ViewModelFactory {
    public final AnalyticEffectHandler analyticEffectHandler;
    public final CacheOwner domainEffectHandler;

    public EffectHandlerViewModelFactory(final CacheOwner domainEffectHandler, final AnalyticEffectHandler analyticEffectHandler) {
        super(LiveChatViewModel.class);
        Intrinsics.checkNotNullParameter(domainEffectHandler, "domainEffectHandler");
        Intrinsics.checkNotNullParameter(analyticEffectHandler, "analyticEffectHandler");
        this.domainEffectHandler = domainEffectHandler;
        this.analyticEffectHandler = analyticEffectHandler;
    }

    @Override
    public ViewModel create(final Class clazz) {
        // clazz is not consulted; every call returns a new LiveChatViewModel holding the same two
        // handler instances.
        return new LiveChatViewModel(this.domainEffectHandler, this.analyticEffectHandler);
    }
}
