/*
 * Drives the launched app through its screens under Robolectric against a local betting API server
 * started for each test. setUp resets statics kept between tests (BetConfig.instance, the click
 * debounce time and FileProvider's cached roots) and points bet.api.url and bet.sites.url at the
 * server. Each test stores its starting state in preferences, the SIM country or the server,
 * launches through AppLaunch, assigns controller, and waits through Await for screens that arrive
 * asynchronously. awaitOnly checks that a screen is the sole entry of the activity's navigation
 * stack and is visible. tearDown destroys the activity through controller and stops the server.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.BetConfig;
import app.SetupItem;
import app.browser.JsBridge;
import app.countrypicker.CountryPickerDialogFragment;
import app.countrypicker.CountryViewHolder;
import app.engineer.setup.adapter.EngineerSetupAdapter;
import app.init.InitFragment;
import app.ui.binding.ProgressRecyclerBinding;
import app.ui.debounce.ClickDebounce;
import app.update2.UpdateCheckError;

import component.AppComponentHolder;
import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import component.AppComponent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import model.Country;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import preferences.PrefsHolder;

import stubs.betapi.BetApiServer;

/** From the program's start, each screen does its job as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {
    private BetApiServer server;
    /**
     * Each test assigns this when it launches, and tearDown closes the activity through it.
     */
    private ActivityController<WebsiteMainActivity> controller;
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, so state one test sets on it, such as inactive pages or
        // versions, does not carry into the next.
        server = BetApiServer.start(0);
        // A device where the app may post notifications: the start asks no permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Robolectric keeps statics from test to test: drop the BetConfig of an earlier test, and
        // the click debounce's time of an earlier test's tap
        BetConfig.instance = null;
        ClickDebounce.lastClickTime = 0;
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        component = AppComponentHolder.component;
        // FileProvider keeps each authority's roots statically; this test's app has its own dirs
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // The navigation bus is static: close the activity as Android does, so its observers go.
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // The URL properties are cleared so tests elsewhere in the run don't see this server's
        // address.
        System.clearProperty("bet.api.url");
        System.clearProperty("bet.sites.url");
        server.stop();
    }

    @Test
    public void pickerListsCountriesAndThePickedOneGoesOnToItsRisks() {
        // The API marks Uganda's landing page inactive: the picker leaves it out
        server.setLandingPageActive("ug", false);
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();
        // No country is stored in this test, and the start shows the picker under the
        // CountrySelector tag.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("CountrySelector") != null, "the country picker");
        CountryPickerDialogFragment picker = (CountryPickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CountrySelector");
        // requireBinding is cast to the progress-list binding to reach its RecyclerView of rows.
        RecyclerView rows = ((ProgressRecyclerBinding) picker.requireBinding()).recyclerView;
        Await.until(() -> rows.getChildCount() > 0, "the country rows");

        // The enabled countries, by name
        List<String> expected = countries().getCountries().stream().filter(Country::isEnabled)
                .map(country -> country.name).sorted().collect(Collectors.toList());
        assertFalse(expected.contains("Uganda"));
        // The adapter holds one row per enabled country, while the loop below compares names only
        // for the child views currently attached.
        assertEquals(expected.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            CountryViewHolder row = (CountryViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            // Each bound row's name must match the sorted list at its adapter position, which also
            // checks alphabetical order.
            assertEquals(expected.get(row.getBindingAdapterPosition()), row.binding.textView.getText().toString());
        }

        int cameroon = expected.indexOf("Cameroon");
        // Cameroon's index in the sorted name list is also its adapter position.
        rows.findViewHolderForAdapterPosition(cameroon).itemView.performClick();

        // Its risks aren't accepted yet: the init flow goes on to them
        Await.until(() -> !activity.navigationStack.entries.contains(NavigationEvent.Init.INSTANCE), "the next screen");
        Await.runMainLooper(200);
        // The stack must hold only the risks screen for Cameroon, and the picker must be gone.
        assertEquals(Arrays.asList(new NavigationEvent.RenraLio(countries().cameroon)), activity.navigationStack.entries);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CountrySelector"));
    }

    @Test
    public void acceptingTheRisksStoresThemAndOpensTheSite() {
        Country nigeria = countries().nigeria;
        prefs().saveCountry(nigeria);
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();
        // Nigeria is stored but its risks are not accepted, so the start stops on the RenraLio
        // screen.
        Await.until(() -> visible(activity, "RenraLio") != null, "the gambling-risks screen");
        View screen = visible(activity, "RenraLio").requireView();
        assertEquals(activity.getString(R.string.gambling_risks_text), text(screen, R.id.viewRenraLio));
        assertEquals(activity.getString(R.string.gambling_risks_accept), text(screen, R.id.acceptedCheckboxText));
        CheckBox accept = screen.findViewById(R.id.acceptedCheckbox);
        assertTrue(accept.isShown());
        assertFalse(accept.isChecked());

        // This one click both stores acceptance for Nigeria and moves on to the browser, as the
        // next two lines check.
        accept.performClick();

        assertTrue(prefs().loadCountrySettings(nigeria));
        awaitOnly(activity, NavigationEvent.Browser.INSTANCE);
    }

    @Test
    public void confirmingTheAgeLetsTheStartGoOn() {
        // The site is down: the init screen waits on its error
        prefs().saveCountry(countries().kenya);
        prefs().setGamblingRisksAccepted(countries().kenya);
        // With Kenya's site reported unavailable, init ends in an UpdateCheckError and stays on
        // screen.
        server.setCountryAvailable("ke", false);
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();
        InitFragment init = (InitFragment) activity.getSupportFragmentManager().findFragmentByTag("Init");
        Await.until(() -> init.viewModel.liveData.getValue() instanceof UpdateCheckError, "the init screen's error");
        // Made available again before the age check, so the start can go on once the age is
        // confirmed.
        server.setCountryAvailable("ke", true);

        // The age-verification screen is requested directly through the static navigation bus.
        NavigationEventBus.navigationEvents.emit(NavigationEvent.AgeVerification.INSTANCE);
        Await.until(() -> visible(activity, "AgeVerification") != null, "the age-verification screen");
        View screen = visible(activity, "AgeVerification").requireView();
        assertEquals(activity.getString(R.string.age_verification_text), text(screen, R.id.ageVerificationText));

        screen.findViewById(R.id.ageVerificationConfirm).performClick();

        // After the confirm, the browser is the only screen on the stack.
        awaitOnly(activity, NavigationEvent.Browser.INSTANCE);
    }

    @Test
    public void requiredUpdateDownloadsTheApkAndOpensTheInstaller() throws IOException {
        // No country is stored; the SIM country ISO is set to ke instead.
        simCountry("ke");
        // The server's latest version is set so that the start leads to the Update screen,
        // asserted below as the only screen.
        server.setLatestVersion(78, "1.14.8", null, true);
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();
        awaitOnly(activity, NavigationEvent.Update.INSTANCE);
        View screen = visible(activity, "Update").requireView();
        assertEquals(activity.getString(R.string.update_title), text(screen, R.id.updateTitle));
        assertEquals(activity.getString(R.string.update_text), text(screen, R.id.updateText));

        // The wait below polls for the activity the update action starts once its download is
        // done.
        screen.findViewById(R.id.updateAction).performClick();

        Await.until(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null, "the installer");
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI is built from the app's file provider authority and the update path, and
        // the read-permission flag lets the installer open it.
        assertEquals("content://com.ixravia.bet.file_provider/update/update", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The stand-in's file for that version
        byte[] apk = Files.readAllBytes(new File(activity.getExternalFilesDir(null), "update").toPath());
        // Only the first 40 bytes are decoded, which is enough to hold the version line the server
        // writes.
        assertTrue(new String(apk, 0, 40, StandardCharsets.UTF_8).startsWith("stand-in apk, version 1.14.8"));
    }

    @Test
    public void engineerScreenListsItsSwitchesAndSetsTheFeature() {
        // System.out is swapped for a buffer to catch what the analytics logger prints, and the
        // finally block restores it even if a wait fails.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

            NavigationEventBus.navigationEvents.emit(NavigationEvent.EngineerSetup.INSTANCE);

            Await.until(() -> visible(activity, "EngineerSetup") != null, "the engineer screen");
            RecyclerView items = visible(activity, "EngineerSetup").requireView().findViewById(R.id.recyclerView);
            Await.until(() -> items.getChildCount() > 0, "the setup items");
            EngineerSetupAdapter.ToggleViewHolder item = (EngineerSetupAdapter.ToggleViewHolder) items.getChildViewHolder(items.getChildAt(0));
            // There is one row per SetupItem value, and the first row is the test-feature toggle,
            // which starts off.
            assertEquals(SetupItem.values().length, items.getChildCount());
            assertEquals(activity.getString(R.string.engineer_setup_item_test_feature), item.toggle.getText().toString());
            assertFalse(item.toggle.isChecked());

            item.toggle.performClick();

            // The feature flag is read from the component's availability object and may change
            // after the click returns, hence the wait.
            Await.until(() -> component.dynamicFeatureAvailabilityProvider.get().testFeatureEnabled, "the feature switched on");
            // The analytics logger prints each event it is given
            Await.until(() -> printed.toString().contains("engineer_screen_setup_opened"), "the opening logged");
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void notificationTapOpensItsPageInTheBrowser() {
        // Kenya comes from the SIM and its risks are accepted, so the start goes straight to the
        // browser.
        simCountry("ke");
        prefs().setGamblingRisksAccepted(countries().kenya);
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();
        awaitOnly(activity, NavigationEvent.Browser.INSTANCE);
        Await.until(() -> loadedUrl(activity) != null, "the site");
        // The site's page tells the app it is ready, through the bridge the browser gave it
        WebView web = find(visible(activity, "Browser").requireView(), WebView.class);
        ((JsBridge) shadowOf(web).getJavascriptInterface("AndroidJSBridge")).siteRdy();
        // Gives the app time to act on siteRdy before the tap arrives.
        Await.runMainLooper(200);

        // A message-list push's content intent, tapped while the app runs
        Intent tap = new Intent(activity, WebsiteMainActivity.class).putExtra("notification_type_field", 2)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // newIntent delivers the tap to the running activity rather than creating a new one.
        controller.newIntent(tap);

        // Type 2 maps to the messages page, which on this server is site/ke/messages under the
        // base URL.
        String messages = server.baseUrl() + "site/ke/messages";
        Await.until(() -> messages.equals(loadedUrl(activity)), "the messages page");
    }

    @Test
    public void notificationTapThatStartsTheAppOpensItsPageOnceTheSiteIsReady() {
        // The app ran before (the preferred country is stored) and isn't running now
        prefs().saveCountry(countries().kenya);
        prefs().setGamblingRisksAccepted(countries().kenya);
        // A message-list push's content intent, tapped: Android starts the app with it
        WebsiteMainActivity activity = (controller = AppLaunch.launch(new Intent().putExtra("notification_type_field", 2))).get();
        awaitOnly(activity, NavigationEvent.Browser.INSTANCE);
        String site = server.siteUrl("ke");
        Await.until(() -> site.equals(loadedUrl(activity)), "the site");
        // The link waits for the site
        Await.runMainLooper(200);
        // After 200 ms of looper work the browser still shows the site root, so the messages link
        // has not been loaded early.
        assertEquals(site, loadedUrl(activity));

        WebView web = find(visible(activity, "Browser").requireView(), WebView.class);
        ((JsBridge) shadowOf(web).getJavascriptInterface("AndroidJSBridge")).siteRdy();

        // Only after siteRdy does the held messages link load.
        Await.until(() -> (site + "messages").equals(loadedUrl(activity)), "the messages page");
    }

    private static String loadedUrl(WebsiteMainActivity activity) {
        WebView web = find(visible(activity, "Browser").requireView(), WebView.class);
        // Null while the browser has no WebView, otherwise the last URL the shadow saw loaded.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }

    private static void awaitOnly(WebsiteMainActivity activity, NavigationEvent screen) {
        // The event's name doubles as the wait's description in a failure message.
        Await.until(() -> activity.navigationStack.entries.contains(screen), screen.getEventName());
        // a wrong next screen would arrive meanwhile
        Await.runMainLooper(200);
        // The screen must be the only stack entry and visible under a fragment tag equal to its
        // event name.
        assertEquals(Arrays.asList(screen), activity.navigationStack.entries);
        assertTrue(visible(activity, screen.getEventName()) != null);
    }

    private static Fragment visible(WebsiteMainActivity activity, String tag) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        // Only a fragment that is found, visible and has a view counts. Otherwise the result is
        // null, which callers take as not yet shown.
        return fragment != null && fragment.isVisible() && fragment.getView() != null ? fragment : null;
    }

    private static String text(View screen, int id) {
        TextView view = screen.findViewById(id);
        // The text view must be shown, not just present in the layout.
        assertTrue(view.isShown());
        return view.getText().toString();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // The search is depth-first with children in order, the root itself included, and the
        // first match wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private analytics.CountryCatalog countries() {
        return component.betCountriesProvider.get();
    }

    private PrefsHolder prefs() {
        return component.generalSharedPrefsProvider.get();
    }

    private static void simCountry(String iso) {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // Sets the SIM country ISO on the shadow TelephonyManager that the app's start can read.
        shadowOf(telephony).setSimCountryIso(iso);
    }
}
