package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;

import analytics.CountryCatalog;
import analytics2.BetAnalytics;
import api.BetWebApi;
import app.BetConfig;
import app.FeatureAvailability;
import app.auth.TokenStore;
import app.auth.UserRepository;
import app.coroutine.DomainSideEffectHandler;
import app.coroutine.InitStateUpdater;
import app.coroutine.InitUiStateConverter;
import app.crypto.BetVault;
import app.init.InitBindingInflater;
import app.init.InitViewModel;
import app.init.InitViewModelFactory;
import app.startup.SettingsLoader;
import app.startup.effect.PostAction;
import app.startup.state.SecondaryActionClicked;
import app.startup.state.SetPlayStoreUpdateInfo;
import app.startup.state.WebViewInitialized;
import app.ui.binding.InitBinding;
import app.update.UpdateChecker;
import app.update2.UpdateCheckError;

import component.AppComponentHolder;
import com.ixravia.bet.ui.common.navigation.DialogNavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import component.AppComponent;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.Country;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preferences.PrefsHolder;
import store.MemoryStore;

import stubs.betapi.BetApiServer;

/**
 * The init screen's checks end in a route. The view model is built as InitFragment.onCreate
 * builds it; the test answers the two inputs the fragment gives it (the WebView check after
 * PostAction, and Play's update info, which fails without the Play Store).
 */
@RunWith(RobolectricTestRunner.class)
public class InitRoutingTest {
    private BetApiServer server;
    private AppComponent component;
    private final List<Object> routes = new CopyOnWriteArrayList<>();
    private final Observer<Object> routeObserver = routes::add;
    private final ViewModelStore store = new ViewModelStore();
    private InitViewModel viewModel;

    @Before
    public void setUp() throws IOException {
        server = BetApiServer.start(0);
        // Robolectric keeps statics from test to test: drop the BetConfig of an earlier test
        BetConfig.instance = null;
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        component = AppComponentHolder.component;
        // navigationEventsBackup is the same stream as pendingNavigationEvents; a stream's last
        // value from an earlier test is delivered on observe, so the list starts after that
        NavigationEventBus.navigationEvents.observeForever(routeObserver);
        NavigationEventBus.navigationEventsBackup.observeForever(routeObserver);
        routes.clear();
    }

    @After
    public void tearDown() {
        store.clear();
        NavigationEventBus.navigationEvents.removeObserver(routeObserver);
        NavigationEventBus.navigationEventsBackup.removeObserver(routeObserver);
        System.clearProperty("bet.api.url");
        System.clearProperty("bet.sites.url");
        server.stop();
    }

    @Test
    public void detectedCountryWithServedSiteAndAcceptedRisksRoutesToBrowser() {
        Country kenya = countries().kenya;
        simCountry("ke");
        prefs().setGamblingRisksAccepted(kenya);

        start();

        awaitRoute(NavigationEvent.Browser.INSTANCE);
    }

    @Test
    public void startsThatCannotOpenTheSiteRouteToTheirScreen() throws IOException {
        // Nothing detectable, nothing stored: the country picker, which can't be closed
        start();
        awaitRoute(new DialogNavigationEvent.CountrySelector(false));

        // The stored country's risks not yet accepted: the gambling-risks screen (every country
        // needs them: the flag gambling_risks_accepted_<iso> is false until the screen sets it)
        Country nigeria = countries().nigeria;
        prefs().saveCountry(nigeria);
        start();
        awaitRoute(new NavigationEvent.RenraLio(nigeria));

        // An update the API requires: the update screen, before the site is looked at
        server.setLatestVersion(78, "1.14.8", null, true);
        start();
        awaitRoute(NavigationEvent.Update.INSTANCE);
        assertEquals("1.14.8", component.memoryStoreProvider.get().getUpdateInfo().versionName);

        // No connection to the site: the no-internet dialog
        server.setLatestVersion(77, "1.14.7", null, false);
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("bet.sites.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        start();
        awaitRoute(DialogNavigationEvent.NoInternet.INSTANCE);
    }

    @Test
    public void unavailableSiteShowsErrorAndRetryRunsChecksAgain() {
        Country kenya = countries().kenya;
        prefs().saveCountry(kenya);
        prefs().setGamblingRisksAccepted(kenya);
        server.setCountryAvailable("ke", false);

        start();
        Await.until(() -> viewModel.liveData.getValue() instanceof UpdateCheckError, "the error state");
        assertEquals(new UpdateCheckError("Kenya"), viewModel.liveData.getValue());
        assertEquals(List.of(), routes);
        // The error's two buttons: the primary one retries (it sends SecondaryActionClicked), the
        // secondary one opens the picker
        InitBinding binding = (InitBinding) InitBindingInflater.BINDING_INFLATER.invoke(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false);
        assertEquals("Try again", binding.primaryButton.getText().toString());
        assertEquals("Choose another country", binding.secondaryButton.getText().toString());

        server.setCountryAvailable("ke", true);
        viewModel.sideEffectFlow.tryEmit(SecondaryActionClicked.INSTANCE);
        awaitRoute(NavigationEvent.Browser.INSTANCE);
    }

    /** The graph of InitFragment.onCreate, from the app component; a fresh view model. */
    private void start() {
        store.clear();
        routes.clear();
        AppComponent appComponent = component;
        InitStateUpdater stateUpdater = new InitStateUpdater();
        CountryCatalog betCountries = appComponent.betCountriesProvider.get();
        BetWebApi betWebApi = appComponent.betWebApiProvider.get();
        PrefsHolder prefs = appComponent.generalSharedPrefsProvider.get();
        MemoryStore memoryStore = appComponent.memoryStoreProvider.get();
        BetVault betVault = appComponent.betVaultProvider.get();
        FeatureAvailability appAvailability = appComponent.featureAvailabilityProvider.get();
        UpdateChecker updateChecker = new UpdateChecker(betWebApi, prefs, memoryStore, betVault, appAvailability);
        DomainSideEffectHandler domainSideEffectHandler = new DomainSideEffectHandler(betCountries,
                appComponent.prefetchTask(), updateChecker, new SettingsLoader(prefs, 1), appAvailability,
                appComponent.countryChecker(), new SettingsLoader(prefs, 0), appComponent.countrySelector(),
                new UserRepository(betCountries), new UserRepository(betVault), new TokenStore(memoryStore));
        InitViewModelFactory factory = new InitViewModelFactory(stateUpdater, domainSideEffectHandler,
                new InitUiStateConverter(), appComponent.navigationManagerProvider.get(),
                (BetAnalytics) appComponent.betAnalyticsProvider.get());
        InitViewModel started = (InitViewModel) factory.provide(() -> store);
        viewModel = started;
        // What InitFragment feeds in: PostAction's WebView check finds one; Play's task fails
        started.state.observeForever(effect -> {
            if (effect instanceof PostAction) {
                started.sideEffectFlow.tryEmit(new WebViewInitialized(true));
            }
        });
        started.sideEffectFlow.tryEmit(new SetPlayStoreUpdateInfo(null));
    }

    private void awaitRoute(Object route) {
        Await.until(() -> !routes.isEmpty(), "a route");
        // a wrong second route would arrive meanwhile
        Await.runMainLooper(200);
        assertEquals(List.of(route), routes);
    }

    private CountryCatalog countries() {
        return component.betCountriesProvider.get();
    }

    private PrefsHolder prefs() {
        return component.generalSharedPrefsProvider.get();
    }

    private static void simCountry(String iso) {
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        assertNotNull(telephony);
        shadowOf(telephony).setSimCountryIso(iso);
    }
}
