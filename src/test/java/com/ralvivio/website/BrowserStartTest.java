package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import app.BetConfig;
import app.browser.BrowserFragment;

import com.google.android.play.core.appupdate.b_2;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import component.AppComponent;

import model.Country;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import preferences.PrefsHolder;

import stubs.betapi.BetApiServer;

/** J10/J11: after the start the init flow routes to the browser, which shows the preferred country's site. */
@RunWith(RobolectricTestRunner.class)
public class BrowserStartTest {
    private BetApiServer server;
    private ActivityController<WebsiteMainActivity> controller;
    private Country kenya;

    @Before
    public void setUp() throws Exception {
        server = BetApiServer.start(0);
        // Robolectric keeps statics from test to test: drop the BetConfig of an earlier test
        BetConfig.instance = null;
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        AppComponent component = b_2.b;
        kenya = component.betCountriesProvider.get().kenya;
        PrefsHolder prefs = component.generalSharedPrefsProvider.get();
        prefs.saveCountry(kenya);
        prefs.setGamblingRisksAccepted(kenya);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("bet.api.url");
        System.clearProperty("bet.sites.url");
        server.stop();
    }

    private BrowserFragment startBrowser() {
        controller = AppLaunch.launch();
        NavigationEventBus.navigationEvents.emit(NavigationEvent.Browser.INSTANCE);
        // The fragment builds its WebView in a post once its view exists
        Await.until(() -> browser() != null && browser().isVisible() && browser().webView != null, "the browser's WebView");
        return browser();
    }

    private BrowserFragment browser() {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("Browser");
        return fragment instanceof BrowserFragment ? (BrowserFragment) fragment : null;
    }

    @Test
    public void browserLoadsPreferredCountrySite() {
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        Await.until(() -> webView.getLastLoadedUrl() != null, "the site load");
        assertEquals(server.baseUrl() + "site/ke/", kenya.getUrl());
        assertEquals(kenya.getUrl(), webView.getLastLoadedUrl());
    }
}
