package app.engineer.setup;

import a6.i_2;

import analytics2.BetAnalytics;
import androidx.lifecycle.ViewModel;
import app.DynamicFeatureAvailability;
import viewmodel.ViewModelFactory;

/**
 * Holds the two dependencies the setup view model needs and passes them on for every instance.
 */
public final class EngineerSetupViewModelFactory extends ViewModelFactory {
    public final BetAnalytics betAnalytics;
    public final DynamicFeatureAvailability dynamicFeatureAvailability;

    public EngineerSetupViewModelFactory(final BetAnalytics betAnalytics, final DynamicFeatureAvailability dynamicFeatureAvailability) {
        i_2.e(betAnalytics, "betAnalytics");
        i_2.e(dynamicFeatureAvailability, "dynamicFeatureAvailability");
        super(EngineerSetupViewModel.class);
        this.betAnalytics = betAnalytics;
        this.dynamicFeatureAvailability = dynamicFeatureAvailability;
    }

    @Override
    public ViewModel create(final Class clazz) {
        // The class argument is ignored, so this factory only ever returns an
        // EngineerSetupViewModel.
        return new EngineerSetupViewModel(this.betAnalytics, this.dynamicFeatureAvailability);
    }
}
