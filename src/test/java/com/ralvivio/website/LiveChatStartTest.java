package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DelegationAdapter;

import app.BetConfig;
import app.browser.BrowserFragment;
import app.browser.JsBridge;
import app.message.MessageStatusType;
import app.ui.binding.CountryRowBinding;
import app.ui.binding.FragmentLiveChatBinding;

import chat.content.MessageTextContentItem;

import com.google.android.play.core.appupdate.b_2;
import com.ixravia.bet.R;
import com.ralvivio.livechat.presentation.component.message.MessageWithTextView;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import livechat.ui.LiveChatDialogFragment;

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
import stubs.livechat.ChatServer;

/**
 * J15: from the program's start, a user logged in through the page opens the live chat; the
 * dialog shows the chat server's history, sends what the user types and shows the agent's
 * messages as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatStartTest {
    private BetApiServer server;
    private ChatServer chatServer;
    private ActivityController<WebsiteMainActivity> controller;
    private Country kenya;

    @Before
    public void setUp() throws Exception {
        server = BetApiServer.start(0);
        chatServer = ChatServer.start(0);
        server.setLiveChatUrl(chatServer.webSocketUrl());
        // Robolectric keeps statics from test to test: drop the BetConfig of an earlier test
        BetConfig.instance = null;
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        System.setProperty("livechat.api.url", chatServer.baseUrl());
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
        System.clearProperty("livechat.api.url");
        server.stop();
        chatServer.stop();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void chatOpensWithHistorySendsTypedTextAndShowsAgentMessages() throws Exception {
        String user = server.addUser("ann", "secret");
        chatServer.agentSays(user, "Welcome back, Ann");

        // The start routes to the browser, which loads the site; the page logs in and opens the chat
        controller = AppLaunch.launch();
        Await.until(() -> browser() != null && browser().isVisible() && browser().webView != null, "the browser's WebView");
        BrowserFragment browser = browser();
        ShadowWebView webView = shadowOf(browser.webView);
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("AndroidJSBridge");
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site (" + kenya.getUrl() + ")");
        page(() -> bridge.trackState("ann", "secret", "ke"));
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('isChatEnabled', true)"), "the chat state in the page");
        page(bridge::openChat);
        Await.until(() -> browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") != null, "the live chat dialog");
        LiveChatDialogFragment dialog = (LiveChatDialogFragment) browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment");
        Await.until(() -> dialog.binding != null, "the dialog's views");
        FragmentLiveChatBinding binding = (FragmentLiveChatBinding) dialog.requireBinding();
        DelegationAdapter messages = (DelegationAdapter) binding.messages.getAdapter();

        // The history the chat server holds
        Await.until(() -> texts(messages).contains("Welcome back, Ann"), "the history");
        assertTrue(item(messages, "Welcome back, Ann").isReceived);

        // The user types and taps send: the message shows sent and the server stores it
        CountryRowBinding input = binding.chatMessageInput.binding;
        assertFalse(input.sendButton.isEnabled());
        input.messageInput.setText("I need help with a bet");
        assertTrue(input.sendButton.isEnabled());
        assertTrue(input.sendButton.performClick());
        Await.until(() -> item(messages, "I need help with a bet") != null
                && item(messages, "I need help with a bet").status.type == MessageStatusType.SUCCESS, "the message sent");
        assertFalse(item(messages, "I need help with a bet").isReceived);
        List<ChatServer.Message> stored = chatServer.messages(user);
        assertEquals(2, stored.size());
        assertEquals("I need help with a bet", stored.get(1).message);
        assertEquals(item(messages, "I need help with a bet").messageId, stored.get(1).messageId);

        // The agent answers while the chat is open: the answer arrives over the websocket
        Await.until(() -> chatServer.subscribers(user) > 0, "the user's topic subscribed");
        chatServer.agentSays(user, "Which bet?");
        Await.until(() -> texts(messages).contains("Which bet?"), "the agent's answer");
        assertTrue(item(messages, "Which bet?").isReceived);
        Await.until(() -> shown(binding.messages).contains("Which bet?"), "the answer's row");
        assertTrue(shown(binding.messages).containsAll(List.of("Welcome back, Ann", "I need help with a bet")));
    }

    private BrowserFragment browser() {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("Browser");
        return fragment instanceof BrowserFragment ? (BrowserFragment) fragment : null;
    }

    private static List<MessageTextContentItem> textItems(DelegationAdapter adapter) {
        return adapter.getCurrentList().stream().filter(i -> i instanceof MessageTextContentItem)
                .map(i -> (MessageTextContentItem) i).collect(Collectors.toList());
    }

    private static List<String> texts(DelegationAdapter adapter) {
        return textItems(adapter).stream().map(m -> m.text).collect(Collectors.toList());
    }

    private static MessageTextContentItem item(DelegationAdapter adapter, String text) {
        return textItems(adapter).stream().filter(m -> text.equals(m.text)).findFirst().orElse(null);
    }

    /** The texts of the message rows the list shows. */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            MessageWithTextView bubble = list.getChildAt(i).findViewById(R.id.messageBubble);
            if (bubble != null) {
                texts.add(((TextView) bubble.binding.secondView).getText().toString());
            }
        }
        return texts;
    }

    private static void page(Runnable call) throws InterruptedException {
        Thread thread = new Thread(call, "JavaBridge");
        thread.start();
        thread.join();
    }
}
