/*
 * Creates EngineerSetupViewModel from analytics and feature-availability dependencies. Both are
 * checked non-null once at construction and passed unchanged to every view model it builds.
 */
package app.engineer.setup;

import kotlin.jvm.internal.Intrinsics;

import analytics2.BetAnalytics;
import androidx.lifecycle.ViewModel;
import app.DynamicFeatureAvailability;
import viewmodel.ViewModelFactory;

public final class EngineerSetupViewModelFactory extends ViewModelFactory {
    public final BetAnalytics betAnalytics;
    public final DynamicFeatureAvailability dynamicFeatureAvailability;

    public EngineerSetupViewModelFactory(final BetAnalytics betAnalytics, final DynamicFeatureAvailability dynamicFeatureAvailability) {
        super(EngineerSetupViewModel.class);
        Intrinsics.checkNotNullParameter(betAnalytics, "betAnalytics");
        Intrinsics.checkNotNullParameter(dynamicFeatureAvailability, "dynamicFeatureAvailability");
        this.betAnalytics = betAnalytics;
        this.dynamicFeatureAvailability = dynamicFeatureAvailability;
    }

    @Override
    public ViewModel create(final Class clazz) {
        // clazz is ignored; each call yields a new view model, which logs its opened event again.
        return new EngineerSetupViewModel(this.betAnalytics, this.dynamicFeatureAvailability);
    }
}
