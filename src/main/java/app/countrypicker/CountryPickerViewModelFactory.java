/*
 * Factory that builds CountryPickerViewModel with the use case it was given. The view model class
 * is passed to the base ViewModelFactory.
 */
package app.countrypicker;

import androidx.lifecycle.ViewModel;

import app.startup.GetAvailableCountriesUseCase;
import viewmodel.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerViewModelFactory extends ViewModelFactory {

  public final GetAvailableCountriesUseCase availableCountriesUseCase;

  public CountryPickerViewModelFactory(GetAvailableCountriesUseCase getAvailableCountriesUseCase) {
    super(CountryPickerViewModel.class);
    Intrinsics.checkNotNullParameter(getAvailableCountriesUseCase, "getAvailableCountriesUseCase");
    availableCountriesUseCase = getAvailableCountriesUseCase;
  }

  @Override
  public final ViewModel create(Class modelClass) {
    // The requested class is ignored; a CountryPickerViewModel is returned every time.
    return new CountryPickerViewModel(availableCountriesUseCase);
  }
}
