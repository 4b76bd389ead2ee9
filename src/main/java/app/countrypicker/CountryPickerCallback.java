/*
 * One callback class with three behaviours picked by mode. Mode 0 runs on a country row tap and
 * pushes the Country into the view model's selectedCountry stream. Mode 1 observes that stream,
 * publishes the choice as a fragment result and to a listener, then dismisses the dialog. Mode 2
 * observes the countries list, reveals the content and hands the list to the adapter. All three
 * read state from the owning CountryPickerDialogFragment, so its viewModel and adapter must be set
 * before they run.
 */
package app.countrypicker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import app.browser.BrowserFragment;
import app.event2.ChooseCountry;
import app.livechat.reducer.BrowserViewModel;
import model.Country;
import app.ui.binding.ProgressRecyclerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerCallback implements Function1 {
  /**
   * 0 for row taps, 1 for the selected-country observer, any other value for the countries
   * observer.
   */
  public final int mode;
  public final CountryPickerDialogFragment fragment;

  public CountryPickerCallback(CountryPickerDialogFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object o) {
    switch (mode) {
      case 0: {
        Country country = (Country) o;
        CountryPickerDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(country, "country");
        CountryPickerViewModel viewModel = fragment.viewModel;
        // Throws if the fragment's onCreate has not yet assigned the view model.
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("vm");
          throw null;
        }
        viewModel.selectedCountry.setValue(country);
        break;
      }
      case 1: {
        Country country = (Country) o;
        Bundle bundle = new Bundle();
        // The result bundle carries the Country under DATA_KEY_COUNTRY for listeners registered on
        // REQUEST_KEY_COUNTRY_SELECTED.
        bundle.putSerializable("DATA_KEY_COUNTRY", country);
        CountryPickerDialogFragment fragment = this.fragment;
        FragmentKt.setFragmentResult(fragment, "REQUEST_KEY_COUNTRY_SELECTED", bundle);
        // Look for a listener in the parent fragment, then the target fragment, then the activity
        Fragment parent = fragment.getParentFragment();
        // The first match wins. For example, if the parent fragment does not implement
        // CountrySelectedListener but the activity does, the activity is used.
        CountrySelectedListener listener = (CountrySelectedListener) (parent != null && CountrySelectedListener.class.isInstance(parent) ? fragment.getParentFragment()
            : fragment.getTargetFragment() != null && CountrySelectedListener.class.isInstance(fragment.getTargetFragment()) ? fragment.getTargetFragment()
            : fragment.getActivity() != null && CountrySelectedListener.class.isInstance(fragment.getActivity()) ? fragment.getActivity() : null);
        if (listener != null) {
          Intrinsics.checkNotNull(country);
          // Whatever listener is found is cast to BrowserFragment, so any listener located here
          // must be a BrowserFragment.
          BrowserViewModel browserViewModel = ((BrowserFragment) listener).viewModel;
          if (browserViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
          browserViewModel.errorFlow.tryEmit(new ChooseCountry(country));
        }
        // Dismisses whether or not a listener was found; the fragment result has already been set.
        fragment.dismiss();
        break;
      }
      default: {
        List list = (List) o;
        // The content row is shown and the spinner hidden before the list is submitted.
        CountryPickerDialogFragment fragment = this.fragment;
        ((ProgressRecyclerBinding) fragment.requireBinding()).linearLayout.setVisibility(View.VISIBLE);
        ((ProgressRecyclerBinding) fragment.requireBinding()).progressBar.setVisibility(View.GONE);
        CountryPickerAdapter adapter = fragment.countryPickerAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("countryPickerAdapter");
          throw null;
        }
        // submitList diffs against the previous list, so repeated emissions only rebind changed
        // rows.
        adapter.submitList(list);
        break;
      }
    }
    // Every mode returns Unit, as Function1 callers expect.
    return Unit.INSTANCE;
  }
}
