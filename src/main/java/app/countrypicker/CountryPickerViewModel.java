/*
 * Holds the picker's state. It starts a background coroutine at construction and exposes
 * selectedCountry, a stream fed by row taps and observed by the dialog to finish, and countries,
 * the list the dialog displays.
 */
package app.countrypicker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.chat.flows.CoroutineTaskLambda;
import event.EventStream;
import model.Country;
import app.startup.GetAvailableCountriesUseCase;
import viewmodel.BaseViewModel;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CountryPickerViewModel extends BaseViewModel {

  public final GetAvailableCountriesUseCase availableCountriesUseCase;

  /**
   * Carries each row tap from the adapter's callback to the dialog's observer.
   */
  public final EventStream selectedCountry;
  /**
   * No initial value; the dialog keeps its progress bar until a list is set.
   */
  public final MutableLiveData<List<Country>> countries;

  public CountryPickerViewModel(GetAvailableCountriesUseCase getAvailableCountriesUseCase) {
    Intrinsics.checkNotNullParameter(getAvailableCountriesUseCase, "getAvailableCountriesUseCase");
    this.availableCountriesUseCase = getAvailableCountriesUseCase;

    selectedCountry = new EventStream();
    countries = new MutableLiveData<>();

    // Launched at construction in viewModelScope, so the work is cancelled when the ViewModel is
    // cleared.
    BuildersKt.launch(
        ViewModelKt.getViewModelScope(this),
        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (Function2) new CoroutineTaskLambda(this, null, 4)
    );
  }
}
