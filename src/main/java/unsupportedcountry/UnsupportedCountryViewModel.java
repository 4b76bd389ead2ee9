package unsupportedcountry;

import viewmodel.BaseViewModel;

/**
 * View model of the unsupported-country screen; the screen only shows its message.
 */
public final class UnsupportedCountryViewModel extends BaseViewModel {
}
