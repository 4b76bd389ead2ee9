/*
 * Forwards a click on a country row to the picker callback with that row's Country, but drops any
 * click arriving less than 300 ms after the last accepted one. The timestamp is a static field on
 * ClickDebounce, so every row shares one debounce window.
 */
package app.countrypicker;

import android.view.View;

import model.Country;
import app.ui.debounce.ClickDebounce;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Debounces CountryPicker rows click listener.
 */
public final class CountryItemClickListener implements View.OnClickListener {

  public final Function1<Country, Unit> listener;
  public final Country country;

  public CountryItemClickListener(CountryPickerCallback listener, Country country) {
    this.listener = listener;
    this.country = country;
  }

  @Override
  public final void onClick(View view) {
    // Ignore clicks that follow the previous one within 300 ms
    if (System.currentTimeMillis() - ClickDebounce.lastClickTime < 300L) {
      return;
    }
    // Stamped before the callback runs, so any further click within 300 ms of this one is ignored.
    ClickDebounce.lastClickTime = System.currentTimeMillis();
    Intrinsics.checkNotNull(view);
    listener.invoke(country);
  }
}
