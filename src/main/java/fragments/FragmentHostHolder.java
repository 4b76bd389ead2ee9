/*
 * Maps each screen's NavigationEvent to a new fragment instance. The checks run in order and the
 * first matching type wins. Only RenraLio gets arguments, and an event with no matching branch
 * throws.
 */
package fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ageverification.AgeVerificationFragment;

import app.browser.BrowserFragment;
import app.engineer.setup.EngineerSetupFragment;
import app.init.InitFragment;
import app.update.ui.UpdateFragment;

import com.ixravia.bet.ui.common.navigation.NavigationEvent;

import renralio.RenraLioFragment;

import unsupportedcountry.UnsupportedCountryFragment;

/**
 * Makes the fragment that shows a screen event. The stack adds it tagged with the event's name.
 */
public final class FragmentHostHolder {

    /**
     * Every call builds a new fragment, and nothing is cached between calls.
     */
    public final Fragment create(NavigationEvent event) {
        if (event instanceof NavigationEvent.Init) {
            return new InitFragment();
        }
        if (event instanceof NavigationEvent.Browser) {
            return new BrowserFragment();
        }
        if (event instanceof NavigationEvent.Update) {
            return new UpdateFragment();
        }
        if (event instanceof NavigationEvent.RenraLio) {
            RenraLioFragment fragment = new RenraLioFragment();
            Bundle arguments = new Bundle();
            // The country is stored as a Serializable under COUNTRY_ARG, so the fragment has to
            // read it back with the same key and type.
            arguments.putSerializable("COUNTRY_ARG", ((NavigationEvent.RenraLio) event).country);
            fragment.setArguments(arguments);
            return fragment;
        }
        if (event instanceof NavigationEvent.AgeVerification) {
            return new AgeVerificationFragment();
        }
        if (event instanceof NavigationEvent.UnsupportedCountry) {
            return new UnsupportedCountryFragment();
        }
        if (event instanceof NavigationEvent.EngineerSetup) {
            return new EngineerSetupFragment();
        }
        // Any NavigationEvent subtype with no branch here fails at once, and the error names the
        // event.
        throw new IllegalArgumentException("No screen for " + event.getEventName());
    }
}
