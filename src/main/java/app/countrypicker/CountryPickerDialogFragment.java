/*
 * Floating dialog that lets the user pick a country. onCreate sets the style and cancelability,
 * builds the view model through the app component and an injected factory, and stores it in
 * viewModel. onViewCreated then wires a three-column grid to a CountryPickerAdapter and observes
 * the view model's selectedCountry and countries, routing each to a CountryPickerCallback mode. A
 * row tap therefore runs from the adapter to the view model to the observer, which reports the
 * result and dismisses.
 */
package app.countrypicker;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.CountryCatalog;
import component.AppComponent;
import component.AppComponentHolder;
import app.startup.GetAvailableCountriesUseCase;
import app.ui.binding.ProgressRecyclerBinding;
import viewmodel.ViewModelFactory;

import com.ixravia.bet.ui.common.dialogfragments.floating.countrypicker.CountryPickerDialogFragment_MembersInjector;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBindingDialogFragment;

public final class CountryPickerDialogFragment extends BaseBindingDialogFragment {

  public CountryPickerViewModel viewModel;
  public CountryPickerViewModelFactory vmFactory;

  /**
   * Created at most once per fragment instance and kept when the view is destroyed, so a recreated
   * view reuses it.
   */
  public CountryPickerAdapter countryPickerAdapter;

  public CountryPickerDialogFragment() {
    super(CountryPickerBindingInflater.INFLATE);
  }

  @Override
  public final void onViewCreated(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    RecyclerView recyclerView = ((ProgressRecyclerBinding) requireBinding()).recyclerView;
    recyclerView.getContext();
    // Three columns, so countries are laid out as a grid.
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
    if (countryPickerAdapter == null) {
      countryPickerAdapter = new CountryPickerAdapter(new CountryPickerCallback(this, 0));
    }
    CountryPickerAdapter adapter = countryPickerAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("countryPickerAdapter");
      throw null;
    }
    recyclerView.setAdapter(adapter);

    CountryPickerViewModel vm = this.viewModel;
    if (vm == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vm");
      throw null;
    }
    // Both observers are bound to the view lifecycle, so they stop when the view is destroyed and
    // are added again on recreation.
    vm.selectedCountry
        .observe(getViewLifecycleOwner(), new ObserverAdapter(new CountryPickerCallback(this, 1), 0));

    CountryPickerViewModel currentVm = this.viewModel;
    if (currentVm == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vm");
      throw null;
    }
    currentVm.countries
        .observe(getViewLifecycleOwner(), new ObserverAdapter(new CountryPickerCallback(this, 2), 0));
  }

  @Override
  public final void onDestroyView() {
    ((ProgressRecyclerBinding) requireBinding()).recyclerView.setAdapter(null);
    super.onDestroyView();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Style 0 is DialogFragment's normal style, combined with a theme resource.
    setStyle(0, 2131755170);

    Bundle arguments = getArguments();
    boolean canBeClosed;
    // With no arguments, the dialog can be closed. With arguments lacking the key, getBoolean
    // returns false and the dialog cannot be cancelled.
    if (arguments != null) {
      canBeClosed = arguments.getBoolean("KEY_CAN_BE_CLOSED");
    } else {
      canBeClosed = true;
    }
    setCancelable(canBeClosed);

    // The app component must be set up before this dialog is created.
    AppComponent component = AppComponentHolder.component;
    if (component == null) {
      throw new IllegalStateException("AppComponent not initialized");
    }
    CountryCatalog betCountriesConfig = (CountryCatalog) component.betCountriesConfigProvider.get();
    Intrinsics.checkNotNullParameter(betCountriesConfig, "betCountriesConfig");
    GetAvailableCountriesUseCase getAvailableCountriesUseCase = new GetAvailableCountriesUseCase(betCountriesConfig);
    // The factory is injected into vmFactory and read back on the next line, so these steps must
    // stay in this order.
    CountryPickerDialogFragment_MembersInjector.injectVmFactory(
        this,
        new CountryPickerViewModelFactory(getAvailableCountriesUseCase)
    );
    ViewModelFactory factory = this.vmFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
      throw null;
    }
    // Runs in onCreate, before onViewCreated reads viewModel.
    viewModel = (CountryPickerViewModel) factory.obtain(this);
  }
}
