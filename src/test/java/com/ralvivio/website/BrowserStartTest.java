package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import adapter.DelegationAdapter;

import app.BetConfig;
import app.browser.BrowserFragment;
import app.browser.JsBridge;
import app.browser.PasskeyBridge;
import app.ui.binding.CountryRowBinding;
import app.ui.binding.FragmentBrowserBinding;
import app.ui.binding.FragmentLiveChatBinding;
import app.crypto.BetVault;

import component.AppComponentHolder;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import component.AppComponent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import chat.content.MessageTextContentItem;

import livechat.ui.LiveChatDialogFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import model.Account2;
import model.Country;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import preferences.PrefsHolder;

import stubs.betapi.BetApiServer;
import stubs.livechat.ChatServer;


/**
 * The app started as Android starts it, with Kenya stored as the preferred country and
 * its risks accepted, so that the init flow routes to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserStartTest {
    private BetApiServer server;
    private ActivityController<WebsiteMainActivity> controller;
    private Country kenya;
    private AppComponent component;
    private ChatServer chatServer;

    @Before
    public void setUp() throws Exception {
        server = BetApiServer.start(0);
        // Robolectric keeps statics from test to test: drop the BetConfig of an earlier test
        BetConfig.instance = null;
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        component = AppComponentHolder.component;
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
        System.clearProperty("livechat.api.url");
        server.stop();
        if (chatServer != null) {
            chatServer.stop();
        }
        // The night mode is static: leave it as a new process starts
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private BrowserFragment startBrowser() {
        controller = AppLaunch.launch();
        // The init flow routes to the browser; the fragment builds its WebView in a post once its view exists
        Await.until(() -> browser() != null && browser().isVisible() && browser().webView != null, "the browser's WebView");
        assertEquals(Arrays.asList(NavigationEvent.Browser.INSTANCE), controller.get().navigationStack.entries);
        return browser();
    }

    private BrowserFragment browser() {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("Browser");
        return fragment instanceof BrowserFragment ? (BrowserFragment) fragment : null;
    }

    /** The browser shows the preferred country's site, served by the stand-in. */
    @Test
    public void browserLoadsPreferredCountrySite() {
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        Await.until(() -> webView.getLastLoadedUrl() != null, "the site load");
        assertEquals(server.baseUrl() + "site/ke/", kenya.getUrl());
        assertEquals(kenya.getUrl(), webView.getLastLoadedUrl());
    }

    /**
     * The page's calls on AndroidJSBridge (made on a thread of their own, as the WebView's
     * bridge thread makes them), from the page's login on, and the links the WebView hands to the app.
     */
    @Test
    public void pageBridgeCallsAndLinksHaveTheirEffects() throws Exception {
        chatServer = ChatServer.start(0);
        server.setLiveChatUrl(chatServer.webSocketUrl());
        server.addUser("ann", "secret");
        server.setUserPreferences("ann", "sw", false);
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("AndroidJSBridge");
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site");

        // trackState: the app logs in with the page's credentials; then the live chat settings
        // load and the app tells the page the chat is on
        page(() -> bridge.trackState("ann", "secret", "ke"));
        Await.until(() -> account().getToken() != null, "the session");
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('isChatEnabled', true)"), "the chat state in the page");
        assertEquals(kenya.getUrl(), webView.getLastLoadedUrl());
        // siteRdy: the app hands the page the login
        page(bridge::siteRdy);
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('loginPhone', \"ann\")"), "the login in the page");

        // openChat: the live chat dialog for the signed-in user
        page(bridge::openChat);
        Await.until(() -> browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") != null, "the live chat dialog");

        // openFlag: the country picker, over which no chat dialog stays
        page(bridge::openFlag);
        Await.until(() -> browser.getChildFragmentManager().findFragmentByTag("TAG_COUNTRY_PICKER") != null, "the country picker");
        Await.runMainLooper(100);
        assertNull(browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment"));

        // langSelected: a language the app knows becomes the account's (sw, from the profile); another keeps it
        page(() -> bridge.langSelected("yo"));
        Await.runMainLooper(300);
        assertEquals("sw", account().getLocale());
        page(() -> bridge.langSelected("EN"));
        Await.until(() -> "en".equals(account().getLocale()), "the account's language");

        // setFlag (logout): the site is loaded again
        browser.webView.loadUrl("about:blank");
        page(bridge::setFlag);
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site again");

        // tel: links go to the dialer, m.me/t.me/facebook and other schemes to the apps that take
        // them; the site's own links stay in the WebView
        addActivity("dialer", new IntentFilter(Intent.ACTION_DIAL), "tel");
        addActivity("telegram", new IntentFilter(Intent.ACTION_VIEW), "https");
        // (the start asked for the notification permission)
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
        }
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(browser.webView, request("tel:+254700000007")));
        Await.until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null, "the dialer");
        Intent dial = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+254700000007"), dial.getData());
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(browser.webView, request("https://t.me/ralvivio")));
        Await.until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null, "the external app");
        assertEquals(Uri.parse("https://t.me/ralvivio"), shadowOf(controller.get()).getNextStartedActivity().getData());
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(browser.webView, request(kenya.getUrl() + "sports")));

        // themeChanged: the page's theme becomes the app's night mode and is stored
        page(() -> bridge.themeChanged("dark"));
        Await.until(() -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES, "the night mode");
        Await.until(() -> component.generalSharedPrefsProvider.get().prefs.getBoolean("ui_theme_night_mode", false), "the stored night mode");
    }

    /**
     * The page's login registers the device's push token for the account; its logout
     * unlinks the device, clears the stored session and drops the chat, so that the next user's
     * chat is their own.
     */
    @Test
    public void logoutEndsTheSessionAndTheNextUserGetsTheirOwnChat() throws Exception {
        chatServer = ChatServer.start(0);
        server.setLiveChatUrl(chatServer.webSocketUrl());
        System.setProperty("livechat.api.url", chatServer.baseUrl());
        String ann = server.addUser("ann", "secret");
        String bob = server.addUser("bob", "secret2");
        chatServer.agentSays(ann, "Ann's private answer");
        chatServer.agentSays(bob, "Hello Bob");
        // The device had its push token before anyone logged in
        component.generalSharedPrefsProvider.get().setFirebaseId("device-token");
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("AndroidJSBridge");
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site");

        // Ann logs in (the device is hers) and opens and closes her chat
        page(() -> bridge.trackState("ann", "secret", "ke"));
        Await.until(() -> server.deviceTokens("ann").equals(List.of("device-token")), "the device registered for ann");
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('isChatEnabled', true)"), "the chat state in the page");
        page(bridge::openChat);
        Await.until(() -> chatTexts(browser).contains("Ann's private answer"), "ann's chat");
        ((DialogFragment) browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment")).dismiss();

        // The page logs out: the device is unlinked and the stored session is gone
        page(bridge::setFlag);
        Await.until(() -> server.deviceTokens("ann").isEmpty(), "the device unlinked from ann");
        Await.until(() -> account().getToken() == null, "the session cleared");
        assertNull(account().getRefreshCookie());
        assertNull(account().getUserId());

        // Bob logs in: the device is his, and so is his chat and what he sends in it
        page(() -> bridge.trackState("bob", "secret2", "ke"));
        Await.until(() -> server.deviceTokens("bob").equals(List.of("device-token")), "the device registered for bob");
        page(bridge::siteRdy);
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('loginPhone', \"bob\")"), "bob's login in the page");
        page(bridge::openChat);
        Await.until(() -> chatTexts(browser).contains("Hello Bob"), "bob's chat");
        assertFalse(chatTexts(browser).contains("Ann's private answer"));
        LiveChatDialogFragment dialog = (LiveChatDialogFragment) browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment");
        CountryRowBinding input = ((FragmentLiveChatBinding) dialog.requireBinding()).chatMessageInput.binding;
        input.messageInput.setText("Bob here");
        assertTrue(input.sendButton.performClick());
        Await.until(() -> chatServer.messages(bob).stream().anyMatch(m -> "Bob here".equals(m.message)), "bob's message stored for him");
        assertTrue(chatServer.messages(ann).stream().noneMatch(m -> "Bob here".equals(m.message)));
    }

    /** The texts of the open chat dialog's messages (none while it isn't shown). */
    private static List<String> chatTexts(BrowserFragment browser) {
        Fragment dialog = browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment");
        if (!(dialog instanceof LiveChatDialogFragment) || ((LiveChatDialogFragment) dialog).binding == null) {
            return List.of();
        }
        DelegationAdapter messages = (DelegationAdapter) ((FragmentLiveChatBinding) ((LiveChatDialogFragment) dialog).binding).messages.getAdapter();
        return messages.getCurrentList().stream().filter(i -> i instanceof MessageTextContentItem)
                .map(i -> ((MessageTextContentItem) i).text).collect(Collectors.toList());
    }

    /**
     * A country site's link tapped in another app opens the main activity; one to another
     * country's site switches the browser to that country (stored as preferred, its site loaded)
     * and opens once that site is ready.
     */
    @Test
    public void linkToAnotherCountryOpensInThatCountry() throws Exception {
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("AndroidJSBridge");
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site");
        page(bridge::siteRdy);

        // the manifest sends a catalog site's link to the main activity, which gets it (the
        // stand-in serves Uganda's site)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ug.sportsbook.example/promo")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(WebsiteMainActivity.class.getName(), controller.get().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Country uganda = component.betCountriesProvider.get().uganda;
        controller.newIntent(link.setData(Uri.parse(uganda.getUrl() + "promo")));
        Await.until(() -> uganda.getUrl().equals(webView.getLastLoadedUrl()), "Uganda's site");
        assertEquals("ug", component.generalSharedPrefsProvider.get().getPreferredCountry().iso);
        // the link waits for that site
        Await.runMainLooper(200);
        assertEquals(uganda.getUrl(), webView.getLastLoadedUrl());
        page(bridge::siteRdy);
        Await.until(() -> (uganda.getUrl() + "promo").equals(webView.getLastLoadedUrl()), "the link in Uganda's site");
    }

    /**
     * The WebView client's callbacks as the WebView makes them: the loading indicator,
     * a new window, an SSL error, a load error (the error dialog; its positive button reloads) and
     * a lost render process (a new WebView and the crash dialog, whose button reloads); then the
     * error dialog's close.
     */
    @Test
    public void webViewClientCallbacksHaveTheirEffects() throws Exception {
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("AndroidJSBridge");
        WebViewClient client = webView.getWebViewClient();
        FragmentBrowserBinding binding = (FragmentBrowserBinding) browser.requireBinding();
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site");

        // page started/finished: the loading indicator stays until the page reports it is ready
        client.onPageStarted(browser.webView, kenya.getUrl(), null);
        client.onPageFinished(browser.webView, kenya.getUrl());
        Await.runMainLooper(100);
        assertEquals(View.VISIBLE, binding.pbLoading.getVisibility());
        assertEquals(View.GONE, binding.browserContainer.getVisibility());
        page(bridge::siteRdy);
        Await.until(() -> binding.browserContainer.getVisibility() == View.VISIBLE, "the page shown");
        assertEquals(View.GONE, binding.pbLoading.getVisibility());

        // a new window: the site's own link loads in the WebView, another opens outside
        WebView popup = newWindow(browser);
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request(kenya.getUrl() + "promo"));
        Await.until(() -> (kenya.getUrl() + "promo").equals(webView.getLastLoadedUrl()), "the new window's page");
        addActivity("browser", new IntentFilter(Intent.ACTION_VIEW), "https");
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
        }
        popup = newWindow(browser);
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request("https://example.org/help"));
        Await.until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null, "the external window");
        assertEquals(Uri.parse("https://example.org/help"), shadowOf(controller.get()).getNextStartedActivity().getData());
        // a share page of another site, with the site's address in its query, opens outside too
        popup = newWindow(browser);
        String share = "https://example.org/share?u=" + kenya.getUrl();
        shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, request(share));
        Await.until(() -> shadowOf(controller.get()).peekNextStartedActivity() != null, "the share page outside");
        assertEquals(Uri.parse(share), shadowOf(controller.get()).getNextStartedActivity().getData());

        // an SSL error: the load is cancelled
        boolean[] cancelled = {false};
        client.onReceivedSslError(browser.webView, new SslErrorHandler() {
            @Override public void cancel() { cancelled[0] = true; }
        }, new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, kenya.getUrl()));
        Await.until(() -> cancelled[0], "the SSL load cancelled");

        // a load error: loading again and the error dialog, whose positive button reloads the site
        client.onReceivedError(browser.webView, request(kenya.getUrl()), loadError());
        Await.until(() -> browser.errorAlertDialog != null && browser.errorAlertDialog.isShowing(), "the error dialog");
        assertEquals(View.VISIBLE, binding.pbLoading.getVisibility());
        assertEquals(View.GONE, browser.errorAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        browser.webView.loadUrl("about:blank");
        browser.errorAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site reloaded");
        // after a reload the dialog offers to close as well
        client.onReceivedError(browser.webView, request(kenya.getUrl()), loadError());
        Await.until(() -> browser.errorAlertDialog != null && browser.errorAlertDialog.isShowing(), "the error dialog again");
        assertEquals(View.VISIBLE, browser.errorAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        browser.errorAlertDialog.dismiss();

        // the render process gone: a new WebView, and the crash dialog, whose button reloads the site
        WebView crashed = browser.webView;
        assertTrue(client.onRenderProcessGone(crashed, new RenderProcessGoneDetail() {
            @Override public boolean didCrash() { return true; }
            @Override public int rendererPriorityAtExit() { return 0; }
        }));
        Await.until(() -> browser.crashDialog != null && browser.crashDialog.isShowing(), "the crash dialog");
        assertTrue(browser.webView != null && browser.webView != crashed);
        Await.until(() -> browser.webView.getParent() != null, "the new WebView shown");
        browser.crashDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowWebView recreated = shadowOf(browser.webView);
        Await.until(() -> kenya.getUrl().equals(recreated.getLastLoadedUrl()), "the site in the new WebView");

        // after that reload, the error dialog's close opens the site outside and closes the app
        addActivity("site", new IntentFilter(Intent.ACTION_VIEW), "http");
        client.onReceivedError(browser.webView, request(kenya.getUrl()), loadError());
        Await.until(() -> browser.errorAlertDialog != null && browser.errorAlertDialog.isShowing(), "the error dialog with close");
        browser.errorAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Await.until(() -> controller.get().isFinishing(), "the app closed");
        assertEquals(Uri.parse(kenya.getUrl()), shadowOf(controller.get()).getNextStartedActivity().getData());
    }

    /**
     * Back goes back inside the WebView; the site's logout ends the app's session; the
     * page's passkey request reaches the Credential Manager and its error comes back to the page; a
     * bet the page reports reaches the analytics.
     */
    @Test
    public void backLogoutPasskeysAndBetsHaveTheirEffects() throws Exception {
        server.addUser("ann", "secret");
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("AndroidJSBridge");
        PasskeyBridge passkeys = (PasskeyBridge) webView.getJavascriptInterface("AndroidPasskey");
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site");
        // the finished page gets the passkey handler, on as the brand's preferences say
        webView.getWebViewClient().onPageFinished(browser.webView, kenya.getUrl());
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("isPasskeyFeatureAvailable: true"), "passkeys on in the page");

        // back: inside the WebView while it can go back, else the activity closes
        webView.setCanGoBack(true);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertFalse(controller.get().isFinishing());
        webView.setCanGoBack(false);
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, webView.getGoBackInvocations());
        assertTrue(controller.get().isFinishing());

        // logout: the site logs out (its token is no longer valid); the page still loads, and the
        // app loads the site again without the login
        page(() -> bridge.trackState("ann", "secret", "ke"));
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('isChatEnabled'"), "the session");
        page(bridge::siteRdy);
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('loginPhone', \"ann\")"), "the login in the page");
        server.revokeTokens("ann");
        browser.webView.loadUrl("about:blank");
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(browser.webView, request(kenya.getUrl() + "logout?nextPath=/")));
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site again");
        browser.webView.evaluateJavascript("0", null);
        page(bridge::siteRdy);
        Await.runMainLooper(300);
        assertEquals("0", webView.getLastEvaluatedJavascript());

        // passkeys: a get for a site with no passkey comes back to the page's error callback
        page(() -> passkey(() -> passkeys.getPasskeyNative("{\"challenge\":\"Y2hhbGxlbmdl\",\"rpId\":\"localhost\",\"allowCredentials\":[]}", "cb_get")));
        Await.until(() -> "window.__onPasskeyError(\"cb_get\", \"No credentials available\");".equals(webView.getLastEvaluatedJavascript()), "the get error in the page");

        // betPlaced: the bet goes to the analytics (which, without Play services, print it)
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            page(() -> bridge.betPlaced("bet_placed_single"));
            Await.until(() -> printed.toString().contains("event bet_placed_single"), "the bet in the analytics");
        } finally {
            System.setOut(out);
        }
    }

    /**
     * The page creates a passkey through AndroidPasskey and then signs in with it; it gets the
     * registration (for its challenge) and the assertion, signed with that passkey's key.
     */
    @Test
    public void passkeyCreatedAndThenUsed() throws Exception {
        BrowserFragment browser = startBrowser();
        ShadowWebView webView = shadowOf(browser.webView);
        PasskeyBridge passkeys = (PasskeyBridge) webView.getJavascriptInterface("AndroidPasskey");
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site");
        // the finished page gets the passkey handler, on as the brand's preferences say
        webView.getWebViewClient().onPageFinished(browser.webView, kenya.getUrl());
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("isPasskeyFeatureAvailable: true"), "passkeys on in the page");

        String create = "{\"challenge\":\"Y2hhbGxlbmdl\",\"rp\":{\"name\":\"Site\",\"id\":\"ke.sportsbook.example\"},"
                + "\"user\":{\"id\":\"dXNlcg==\",\"name\":\"\",\"displayName\":\"ann\"},\"pubKeyCredParams\":[{\"type\":\"public-key\",\"alg\":-7}]}";
        page(() -> passkey(() -> passkeys.createPasskeyNative(create, "cb_create")));
        JSONObject created = passkeyResult(webView, "cb_create");
        assertEquals("Y2hhbGxlbmdl", clientData(created).getString("challenge"));
        assertEquals("webauthn.create", clientData(created).getString("type"));

        page(() -> passkey(() -> passkeys.getPasskeyNative("{\"challenge\":\"c2lnbi1pbg==\",\"rpId\":\"ke.sportsbook.example\"}", "cb_get")));
        JSONObject used = passkeyResult(webView, "cb_get");
        assertEquals(created.getString("id"), used.getString("id"));
        assertEquals("c2lnbi1pbg", clientData(used).getString("challenge"));
        assertEquals("dXNlcg==", used.getJSONObject("response").getString("userHandle"));
    }

    /** The result JSON that the page's callback gets. */
    private static JSONObject passkeyResult(ShadowWebView webView, String callbackId) throws Exception {
        String prefix = "window.__onPasskeyResult(\"" + callbackId + "\", ";
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).startsWith(prefix), "the passkey result in the page");
        String call = webView.getLastEvaluatedJavascript();
        return new JSONObject(call.substring(prefix.length(), call.length() - 2));
    }

    private static byte[] bytes(JSONObject credential, String field) throws Exception {
        return Base64.getDecoder().decode(credential.getJSONObject("response").getString(field));
    }

    private static JSONObject clientData(JSONObject credential) throws Exception {
        return new JSONObject(new String(bytes(credential, "clientDataJSON"), StandardCharsets.UTF_8));
    }

    private interface PasskeyCall {
        void run() throws Exception;
    }

    private static void passkey(PasskeyCall call) {
        try {
            call.run();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The page's window.open: the WebView asks the chrome client for a window. */
    private static WebView newWindow(BrowserFragment browser) {
        WebView.WebViewTransport transport = browser.webView.new WebViewTransport();
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(browser.webView).getWebChromeClient().onCreateWindow(browser.webView, false, true, message));
        return transport.getWebView();
    }

    private static WebResourceError loadError() {
        return new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }

    private Account2 account() {
        BetVault vault = component.betVaultProvider.get();
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> vault.fetchAccount(c));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void page(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call, "JavaBridge");
        thread.start();
        thread.join();
    }

    private void addActivity(String name, IntentFilter filter, String scheme) {
        ComponentName activity = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(controller.get().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(controller.get().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }
}
