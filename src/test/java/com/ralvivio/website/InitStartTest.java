/*
 * Launches the main activity under Robolectric against a local BetApiServer and checks where the
 * init screen's start-up checks lead: the browser, the country picker, the error with its retry,
 * the unsupported-country screen, the WebView dialog or the no-internet dialog. Each test sets its
 * inputs before the launch: the SIM country through the TelephonyManager shadow, accepted gambling
 * risks in the general prefs, the server's availability and landing-page flags, and network
 * capabilities. It then polls the activity's navigation stack or its fragment tags. setUp points
 * both URL properties at the server, and tearDown closes the activity, so every test must assign
 * controller.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import analytics.CountryCatalog;

import app.BetConfig;
import app.browser.BrowserFragment;

import component.AppComponentHolder;
import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import component.AppComponent;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.betapi.BetApiServer;

/** From the program's start, the init screen's checks route to the site, the country picker or the unsupported-country screen. */
@RunWith(RobolectricTestRunner.class)
public class InitStartTest {
    private BetApiServer server;
    /**
     * Set by each test from AppLaunch.launch(), so that tearDown can take the launched activity
     * through its closing lifecycle.
     */
    private ActivityController<WebsiteMainActivity> controller;

    @Before
    public void setUp() throws IOException {
        // A new server for each test, so the availability and landing-page flags that one test
        // changes don't reach the next.
        server = BetApiServer.start(0);
        // Robolectric keeps statics from test to test: drop the BetConfig of an earlier test
        BetConfig.instance = null;
        // Set before any test launches the activity, so the launched app talks to this test's
        // server for both the API and the site.
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
    }

    // The navigation bus is static: close the activity as Android does, so its observers go.
    @After
    public void tearDown() {
        // These calls go in lifecycle order from the resumed state; destroy is the step that lets
        // the activity's observers of the static bus go.
        controller.pause().stop().destroy();
        // The no-connection test rewrites bet.sites.url partway through; clearing both properties
        // keeps that value from outliving the test.
        System.clearProperty("bet.api.url");
        System.clearProperty("bet.sites.url");
        server.stop();
    }

    @Test
    public void simCountryWithAcceptedRisksOpensTheSite() {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // The SIM country is the detected one; together with Kenya's risks accepted below, the
        // checks have everything they need to open the site.
        shadowOf(telephony).setSimCountryIso("ke");
        AppComponent component = AppComponentHolder.component;
        component.generalSharedPrefsProvider.get().setGamblingRisksAccepted(component.betCountriesProvider.get().kenya);

        // Assigning controller inside the launch expression is what gives tearDown an activity to
        // destroy.
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

        Await.until(() -> activity.navigationStack.entries.contains(NavigationEvent.Browser.INSTANCE), "the browser");
        // The extra 200 ms on the main looper lets any wrong second route arrive before the
        // exact-list assert.
        Await.runMainLooper(200);
        // Exactly one entry: the browser replaces Init on the stack instead of being pushed on top
        // of it.
        assertEquals(Arrays.asList(NavigationEvent.Browser.INSTANCE), activity.navigationStack.entries);
        Fragment browser = activity.getSupportFragmentManager().findFragmentByTag("Browser");
        assertTrue(browser instanceof BrowserFragment);
        // isVisible holds only for a fragment that is added, attached and not hidden, so this also
        // proves the browser is on screen.
        assertTrue(browser.isVisible());
        // The browser opens the preferred country: the detected one was stored
        assertEquals(component.betCountriesProvider.get().kenya, component.generalSharedPrefsProvider.get().getPreferredCountry());
    }

    @Test
    public void noCountryOpensThePicker() {
        // No SIM country and no stored country, so nothing can be detected.
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("CountrySelector") != null, "the country picker");
        // The picker is a dialog found by its tag, not a stack entry, so the stack stays at Init
        // alone.
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE), activity.navigationStack.entries);
    }

    @Test
    public void unavailableSiteShowsErrorAndRetryRunsTheChecksAgain() {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso("ke");
        AppComponent component = AppComponentHolder.component;
        component.generalSharedPrefsProvider.get().setGamblingRisksAccepted(component.betCountriesProvider.get().kenya);
        // Same inputs as the browser test, except that the server reports the ke site as
        // unavailable.
        server.setCountryAvailable("ke", false);

        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

        // An unavailable site: the init screen's error with its two buttons, and no route
        Await.until(() -> activity.findViewById(R.id.buttonPrimary).isShown(), "the error");
        // The error is shown in place: no route is taken, so Init is still the only entry.
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE), activity.navigationStack.entries);
        assertEquals("Try again", ((TextView) activity.findViewById(R.id.buttonPrimary)).getText().toString());
        assertEquals("Choose another country", ((TextView) activity.findViewById(R.id.buttonSecondary)).getText().toString());
        // Retry runs the checks again; with the site up they reach the browser
        server.setCountryAvailable("ke", true);
        // The server is switched back on before the click, so the rerun of the checks finds the
        // site and routes to the browser.
        activity.findViewById(R.id.buttonPrimary).performClick();
        Await.until(() -> activity.navigationStack.entries.contains(NavigationEvent.Browser.INSTANCE), "the browser");
    }

    @Test
    public void startRefreshesTheCountriesFromTheApi() {
        // The API's country list gives each brand its landing-page flag and root domain
        server.setLandingPageActive("ug", false);
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso("ke");
        AppComponent component = AppComponentHolder.component;
        CountryCatalog countries = component.betCountriesProvider.get();
        component.generalSharedPrefsProvider.get().setGamblingRisksAccepted(countries.kenya);

        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

        // The asserts below depend on the refresh having completed, and the route to the browser
        // is what the test waits on for that.
        Await.until(() -> activity.navigationStack.entries.contains(NavigationEvent.Browser.INSTANCE), "the browser");
        assertFalse(countries.uganda.getLandingPageActive());
        assertTrue(countries.kenya.getLandingPageActive());
        assertEquals("https://" + server.baseUrl().substring("http://".length()) + "site/ke/", countries.kenya.getBaseUrl());
        // The stand-in serves plain HTTP: the bet.sites.url setting keeps precedence over the refreshed URL
        assertEquals(server.siteUrl("ke"), countries.kenya.getUrl());
    }

    @Test
    public void inactiveSimCountryShowsUnsupportedCountry() {
        // The API marks the SIM country's landing page inactive; the picker then lists active countries only
        server.setLandingPageActive("ke", false);
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // No risks are accepted here, yet the route is still UnsupportedCountry.
        shadowOf(telephony).setSimCountryIso("ke");

        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

        Await.until(() -> activity.navigationStack.entries.contains(NavigationEvent.UnsupportedCountry.INSTANCE), "the unsupported-country screen");
        // Runs the looper for a further 200 ms so that a follow-up route would already be on the
        // stack when the exact list is checked.
        Await.runMainLooper(200);
        assertEquals(Arrays.asList(NavigationEvent.UnsupportedCountry.INSTANCE), activity.navigationStack.entries);
        Fragment screen = activity.getSupportFragmentManager().findFragmentByTag("UnsupportedCountry");
        // The screen's text view holds the unsupported_country_text string.
        assertEquals(activity.getString(R.string.unsupported_country_text),
                ((TextView) screen.requireView().findViewById(R.id.unsupportedCountryText)).getText().toString());
    }

    @Test
    public void deviceWithoutWebViewGetsTheWebViewDialog() {
        // With these two null arguments, the expected result is the WebView dialog, and Init stays
        // the only stack entry.
        WebsiteMainActivity activity = (controller = AppLaunch.launch(null, null)).get();

        // Init is looked up once before waiting; the dialog lives in Init's child fragment
        // manager, not the activity's.
        Fragment init = activity.getSupportFragmentManager().findFragmentByTag("Init");
        Await.until(() -> init.getChildFragmentManager().findFragmentByTag("WebviewDialogFragment") != null, "the WebView dialog");
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE), activity.navigationStack.entries);
    }

    @Test
    public void noConnectionOpensNoInternetAndTheStartGoesOnWhenItComesBack() {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setSimCountryIso("ke");
        AppComponent component = AppComponentHolder.component;
        component.generalSharedPrefsProvider.get().setGamblingRisksAccepted(component.betCountriesProvider.get().kenya);
        // A device offline: the network-state permission is granted at install, the network has no internet
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // Fresh ShadowNetworkCapabilities have no capabilities at all, so the active network lacks
        // NET_CAPABILITY_INTERNET.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        // The site URL is moved off the server, so the site check cannot succeed while the device
        // is offline.
        System.setProperty("bet.sites.url", "http://127.0.0.1:1/");

        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("NoInternet") != null, "the no-internet dialog");
        // The no-internet dialog is not a route: the stack holds only Init.
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE), activity.navigationStack.entries);
        // The connection comes back: the dialog closes itself and the checks run again
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(network, online);
        // Restoring the site URL together with the capabilities means the checks run again with no
        // click at all, and the new run reaches the browser.
        System.setProperty("bet.sites.url", server.baseUrl());
        Await.until(() -> activity.navigationStack.entries.contains(NavigationEvent.Browser.INSTANCE), "the browser");
    }
}
