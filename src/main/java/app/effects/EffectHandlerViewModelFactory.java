package app.effects;

import a6.i_2;

import androidx.lifecycle.ViewModel;

import viewmodel.ViewModelFactory;

/**
 * Builds LiveChatViewModel; its constructor takes domainEffectHandler first and
 * analyticEffectHandler second.
 */
public final class EffectHandlerViewModelFactory extends ViewModelFactory {
    public final AnalyticEffectHandler analyticEffectHandler;
    public final CacheOwner domainEffectHandler;

    public EffectHandlerViewModelFactory(final CacheOwner domainEffectHandler, final AnalyticEffectHandler analyticEffectHandler) {
        i_2.e(domainEffectHandler, "domainEffectHandler");
        i_2.e(analyticEffectHandler, "analyticEffectHandler");
        super(LiveChatViewModel.class);
        this.domainEffectHandler = domainEffectHandler;
        this.analyticEffectHandler = analyticEffectHandler;
    }

    @Override
    public ViewModel create(final Class clazz) {
        // The class argument is ignored, so every request returns a LiveChatViewModel.
        return new LiveChatViewModel(this.domainEffectHandler, this.analyticEffectHandler);
    }
}
