/*
 * Drives the live chat end to end under Robolectric against two local stub servers: a betting API
 * server, whose live chat URL points at a chat server's websocket, and the chat server itself,
 * with system properties aiming the app at both. Each test launches the app and waits for the
 * browser fragment's WebView to load the saved country's site. It then calls the page's JavaScript
 * bridge on a separate thread to log a user in and open the chat dialog. Finally it polls the
 * dialog's adapters and drawn rows until what the stub chat server sent or stored shows up. The
 * helpers read two different things: adapter state, which is the current list of items, and drawn
 * rows, which are the RecyclerView's attached child views. A message can be in the list before its
 * row is laid out, so the two are checked separately.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapter.DelegationAdapter;

import app.BetConfig;
import app.browser.BrowserFragment;
import app.browser.JsBridge;
import app.message.MessageStatusType;
import ui.browser.adapter.ImageRowViewHolder;
import app.ui.binding.AttachmentRowBinding;
import app.ui.binding.CountryRowBinding;
import app.ui.binding.FragmentLiveChatBinding;

import chat.content.MessageCsatFeedbackContentItem;
import chat.content.MessageTextContentItem;
import chat.content.MessageTypingContentItem;
import chat.input.AttachmentItem;

import component.AppComponentHolder;
import com.ixravia.bet.R;
import com.ralvivio.livechat.presentation.component.message.MessageWithTextView;
import com.ralvivio.livechat.presentation.component.rate.ChatRateView;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import component.AppComponent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import livechat.ui.LiveChatDialogFragment;

import model.Country;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import preferences.PrefsHolder;

import stubs.betapi.BetApiServer;
import stubs.livechat.ChatServer;

/**
 * From the program's start, a user logged in through the page opens the live chat; the
 * dialog shows the chat server's history, sends what the user types and shows the agent's
 * messages as they come.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatStartTest {
    private BetApiServer server;
    private ChatServer chatServer;
    private ActivityController<WebsiteMainActivity> controller;
    /**
     * The country saved as the user's before launch; its URL is the one the browser is expected to
     * load, and agent links are built under it.
     */
    private Country kenya;

    @Before
    public void setUp() throws Exception {
        server = BetApiServer.start(0);
        // Both servers are started before the properties below, because the properties carry their
        // URLs.
        chatServer = ChatServer.start(0);
        // The API server hands the app this websocket URL, so the chat connects to this test's
        // chat server and not to another.
        server.setLiveChatUrl(chatServer.webSocketUrl());
        // Robolectric keeps statics from test to test: drop the BetConfig of an earlier test
        BetConfig.instance = null;
        // These point the app at the two stub servers; tearDown clears them so no later test
        // inherits them.
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        System.setProperty("livechat.api.url", chatServer.baseUrl());
        // The country and the gambling-risk acceptance are stored in the preferences before any
        // launch, so they are already there when the app starts.
        AppComponent component = AppComponentHolder.component;
        kenya = component.betCountriesProvider.get().kenya;
        PrefsHolder prefs = component.generalSharedPrefsProvider.get();
        prefs.saveCountry(kenya);
        prefs.setGamblingRisksAccepted(kenya);
    }

    @After
    public void tearDown() {
        // The controller is still null when a test fails before startAndOpenChat launched the app.
        if (controller != null) {
            // Pausing, stopping and destroying in the order Android uses tears down the activity
            // and its chat dialog before the servers they talk to are stopped.
            controller.pause().stop().destroy();
        }
        System.clearProperty("bet.api.url");
        System.clearProperty("bet.sites.url");
        System.clearProperty("livechat.api.url");
        server.stop();
        chatServer.stop();
        // Night mode is a process-wide static that Robolectric keeps between tests, so it is reset
        // here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void chatOpensWithHistorySendsTypedTextAndShowsAgentMessages() throws Exception {
        // The returned id addresses this user's stored messages, subscribers and topic on the chat
        // server.
        String user = server.addUser("ann", "secret");
        // Sent before launch and before any subscriber exists, this line can reach the dialog only
        // as stored history when the chat opens.
        chatServer.agentSays(user, "Welcome back, Ann");

        // The start routes to the browser, which loads the site; the page logs in and opens the chat
        LiveChatDialogFragment dialog = startAndOpenChat();
        FragmentLiveChatBinding binding = (FragmentLiveChatBinding) dialog.requireBinding();
        // The adapter's current list is the dialog's model of the conversation; texts and item
        // read it rather than the drawn rows.
        DelegationAdapter messages = (DelegationAdapter) binding.messages.getAdapter();

        // The history the chat server holds
        Await.until(() -> texts(messages).contains("Welcome back, Ann"), "the history");
        // isReceived marks the agent's messages; the user's own message is later checked to have
        // it false.
        assertTrue(item(messages, "Welcome back, Ann").isReceived);

        // The user types and taps send: the message shows sent and the server stores it
        CountryRowBinding input = binding.chatMessageInput.binding;
        // Send is disabled while the input is empty, and typing text enables it.
        assertFalse(input.sendButton.isEnabled());
        input.messageInput.setText("I need help with a bet");
        assertTrue(input.sendButton.isEnabled());
        assertTrue(input.sendButton.performClick());
        // The null check comes first so that reading the status cannot fail while the sent item is
        // not yet in the list.
        Await.until(() -> item(messages, "I need help with a bet") != null
                && item(messages, "I need help with a bet").status.type == MessageStatusType.SUCCESS, "the message sent");
        assertFalse(item(messages, "I need help with a bet").isReceived);
        List<ChatServer.Message> stored = chatServer.messages(user);
        // There are two stored messages: the history line at index 0 and the user's text at index
        // 1.
        assertEquals(2, stored.size());
        assertEquals("I need help with a bet", stored.get(1).message);
        // The id the dialog holds for the sent item equals the id the server stored, so both sides
        // track the same message.
        assertEquals(item(messages, "I need help with a bet").messageId, stored.get(1).messageId);

        // The agent answers while the chat is open: the answer arrives over the websocket
        Await.until(() -> chatServer.subscribers(user) > 0, "the user's topic subscribed");
        chatServer.agentSays(user, "Which bet?");
        Await.until(() -> texts(messages).contains("Which bet?"), "the agent's answer");
        assertTrue(item(messages, "Which bet?").isReceived);
        // texts reads the adapter and shown reads the laid-out rows, so this waits until the
        // answer is actually drawn.
        Await.until(() -> shown(binding.messages).contains("Which bet?"), "the answer's row");
        assertTrue(shown(binding.messages).containsAll(List.of("Welcome back, Ann", "I need help with a bet")));
    }

    @Test
    public void typingDotsAnImageAndTheRatingFromTheDialog() throws Exception {
        String user = server.addUser("ann", "secret");
        LiveChatDialogFragment dialog = startAndOpenChat();
        FragmentLiveChatBinding binding = (FragmentLiveChatBinding) dialog.requireBinding();
        DelegationAdapter messages = (DelegationAdapter) binding.messages.getAdapter();
        // The checks below read this list for the attachment previews waiting under the input.
        DelegationAdapter below = (DelegationAdapter) binding.messagesHistory.getAdapter();
        Await.until(() -> chatServer.subscribers(user) > 0, "the user's topic subscribed");

        // Typing dots (shown under the assigned agent's name): a row while the agent types, gone when the agent stops
        chatServer.assignAgent(user, "Bob", null);
        // The agent's name must show in tvName first, because the typing dots appear under the
        // assigned agent's name.
        Await.until(() -> "Bob".equals(binding.tvName.getText().toString()), "the agent's name");
        chatServer.agentTyping(user, true);
        Await.until(() -> rowOf(binding.messages, MessageTypingContentItem.class) != null, "the typing row");
        chatServer.agentTyping(user, false);
        // The removal is checked in the adapter list rather than with rowOf, since a null from
        // rowOf would also mean the row is merely not drawn.
        Await.until(() -> messages.getCurrentList().stream().noneMatch(i -> i instanceof MessageTypingContentItem), "the typing row gone");

        // An image: tap attach, the picker answers with a content Uri; the preview shows and can be removed
        Uri image = smallImage("photo.png");
        pick(binding, image);
        Await.until(() -> rowOf(binding.messagesHistory, AttachmentItem.class) != null, "the image's preview");
        AttachmentRowBinding preview = ((ImageRowViewHolder) rowOf(binding.messagesHistory, AttachmentItem.class)).binding;
        assertEquals(image, ((AttachmentItem) below.getCurrentList().get(0)).imageUri);
        assertEquals("photo.png", preview.nameText.getText().toString());
        // The preview's button removes the attachment, and the preview list is awaited empty.
        assertTrue(preview.button.performClick());
        Await.until(() -> below.getCurrentList().isEmpty(), "the preview removed");
        // Picked again and sent: the server stores the message with the image
        pick(binding, image);
        Await.until(() -> rowOf(binding.messagesHistory, AttachmentItem.class) != null, "the preview again");
        CountryRowBinding input = binding.chatMessageInput.binding;
        input.messageInput.setText("my ticket");
        assertTrue(input.sendButton.performClick());
        // A message carrying an image is stored with event type ATTACHMENT.
        Await.until(() -> chatServer.messages(user).stream().anyMatch(m -> "ATTACHMENT".equals(m.eventType)), "the image stored");
        ChatServer.Message sent = chatServer.messages(user).stream().filter(m -> "ATTACHMENT".equals(m.eventType)).findFirst().get();
        assertEquals(1, sent.attachments.size());
        // The stored attachment URL is fetched back from the chat server, so a non-empty body
        // shows the image bytes were uploaded.
        assertTrue(chatServer.attachment(sent.attachments.get(0).url).length > 0);
        // Once sent, the preview list is emptied again.
        Await.until(() -> below.getCurrentList().isEmpty(), "the preview cleared");

        // CSAT: the rating row shows; tapping an option sends it
        String csatId = chatServer.askRating(user, "How did we do?", "Thanks!", "Bad", "Fine", "Great");
        Await.until(() -> rowOf(binding.messages, MessageCsatFeedbackContentItem.class) != null, "the rating row");
        ChatRateView rate = rateView(binding);
        Await.until(() -> rate.binding.recyclerView.getChildCount() == 3, "the three options");
        assertEquals("How did we do?", rate.binding.titleText.getText().toString());
        // Tapping the child at index 2, the third option, is expected to store score 3.
        assertTrue(rate.binding.recyclerView.getChildAt(2).performClick());
        Await.until(() -> chatServer.messages(user).stream().anyMatch(m -> "RATED_MESSAGE".equals(m.eventType)), "the rating stored");
        ChatServer.Message rated = chatServer.messages(user).stream().filter(m -> "RATED_MESSAGE".equals(m.eventType)).findFirst().get();
        assertEquals(csatId, rated.csat.id);
        assertEquals(Integer.valueOf(3), rated.csat.csatValues.get(0).score);

        // Feedback: the agent asks it after the rating; the field shows in the rating row and its send stores the text
        assertEquals(csatId, chatServer.askFeedback(user, "Tell us more", "Send"));
        // rateView is fetched again on each poll because the rating row may be rebound when the
        // feedback request arrives, and null is checked before its binding is read.
        Await.until(() -> rateView(binding) != null && rateView(binding).binding.llComment.getVisibility() == View.VISIBLE, "the feedback field");
        ChatRateView feedback = rateView(binding);
        assertEquals("Tell us more", feedback.binding.feedbackTitleText.getText().toString());
        assertEquals("Send", feedback.binding.submitButton.getText().toString());
        feedback.binding.commentInput.setText("Quick and kind");
        assertTrue(feedback.binding.submitButton.performClick());
        Await.until(() -> chatServer.messages(user).stream().anyMatch(m -> "FEEDBACK_MESSAGE".equals(m.eventType)), "the feedback stored");
        ChatServer.Message given = chatServer.messages(user).stream().filter(m -> "FEEDBACK_MESSAGE".equals(m.eventType)).findFirst().get();
        // The feedback's text is stored as the message, and the rating's id as the feedback id.
        assertEquals("Quick and kind", given.message);
        assertEquals(csatId, given.feedback.id);
    }

    @Test
    public void aReloadRefreshesTheChatCloseClosesItAndALinkGoesBackToTheBrowser() throws Exception {
        String user = server.addUser("ann", "secret");
        LiveChatDialogFragment dialog = startAndOpenChat();
        FragmentLiveChatBinding binding = (FragmentLiveChatBinding) dialog.requireBinding();
        DelegationAdapter messages = (DelegationAdapter) binding.messages.getAdapter();
        BrowserFragment browser = browser();
        // The shadow records the last URL loaded and the last JavaScript evaluated, which is how
        // this test observes the page.
        ShadowWebView webView = shadowOf(browser.webView);

        // The chat server drops the socket; the agent's message reaches the server while none is open
        Await.until(() -> chatServer.subscribers(user) > 0, "the user's topic subscribed");
        chatServer.dropConnections();
        // Dropping the connections takes the user's subscriber count to zero at once.
        assertEquals(0, chatServer.subscribers(user));
        // With no subscriber, this line is only stored; it can reach the dialog only through the
        // history reload below.
        chatServer.agentSays(user, "Stored while away");
        // A page reload (the connection back) reloads the page and, the chat open, its history
        browser.getParentFragmentManager().setFragmentResult("key_internet_recovered", Bundle.EMPTY);
        // The page is reloaded by loading a javascript: URL, so that script becomes the last
        // loaded URL.
        Await.until(() -> "javascript:window.location.reload( true )".equals(webView.getLastLoadedUrl()), "the page reloaded");
        Await.until(() -> texts(messages).contains("Stored while away"), "the chat's history reloaded");
        // The dropped connection comes back: the agent's next message arrives over it
        Await.until(() -> chatServer.subscribers(user) > 0, "the user's topic subscribed again");
        chatServer.agentSays(user, "Back online");
        Await.until(() -> texts(messages).contains("Back online"), "a live message after the drop");

        // The close button closes the dialog
        assertTrue(binding.btnScrollDown.performClick());
        Await.until(() -> browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") == null, "the dialog closed");

        // Opened again: a link in an agent message, tapped, closes the dialog and the browser loads it
        page(((JsBridge) webView.getJavascriptInterface("AndroidJSBridge"))::openChat);
        LiveChatDialogFragment again = awaitDialog(browser);
        FragmentLiveChatBinding binding2 = (FragmentLiveChatBinding) again.requireBinding();
        Await.until(() -> chatServer.subscribers(user) > 0, "the reopened chat's topic subscribed");
        // A slash is added only when the site URL lacks one, so both "site/" and "site" give
        // "site/promotions".
        String link = kenya.getUrl() + (kenya.getUrl().endsWith("/") ? "" : "/") + "promotions";
        chatServer.agentSays(user, "See " + link + " today");
        Await.until(() -> shown(binding2.messages).contains("See " + link + " today"), "the link's row");
        TextView text = bubbleText(binding2.messages, "See " + link + " today");
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The URL in the agent's text becomes exactly one clickable span.
        assertEquals(1, spans.length);
        // The span is clicked directly instead of through a touch event.
        spans[0].onClick(text);
        Await.until(() -> browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") == null, "the dialog closed by the link");
        // The test accepts either outcome: the browser loads the link, or an ErrorDialog is shown.
        Await.until(() -> link.equals(webView.getLastLoadedUrl())
                || browser.getChildFragmentManager().findFragmentByTag("ErrorDialog") != null, "the link loaded (or asked)");
    }

    /** Launches the app as Android does; the page logs Ann in and opens the chat. */
    private LiveChatDialogFragment startAndOpenChat() throws InterruptedException {
        // The controller is kept in the field so that tearDown can close the activity.
        controller = AppLaunch.launch();
        // browser() stays null until the "Browser" fragment is added, and the WebView may be set
        // later than the fragment, so all three are awaited.
        Await.until(() -> browser() != null && browser().isVisible() && browser().webView != null, "the browser's WebView");
        BrowserFragment browser = browser();
        ShadowWebView webView = shadowOf(browser.webView);
        JsBridge bridge = (JsBridge) webView.getJavascriptInterface("AndroidJSBridge");
        Await.until(() -> kenya.getUrl().equals(webView.getLastLoadedUrl()), "the site (" + kenya.getUrl() + ")");
        // trackState passes the user's login and country code as the page would after logging in.
        page(() -> bridge.trackState("ann", "secret", "ke"));
        // openChat is sent only after the app has written the enabled chat state back into the
        // page.
        Await.until(() -> String.valueOf(webView.getLastEvaluatedJavascript()).contains("setAndroidState('isChatEnabled', true)"), "the chat state in the page");
        page(bridge::openChat);
        return awaitDialog(browser);
    }

    /**
     * The fragment is found by its tag before its views exist, so the binding is awaited
     * separately before the dialog is returned.
     */
    private static LiveChatDialogFragment awaitDialog(BrowserFragment browser) {
        Await.until(() -> browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment") != null, "the live chat dialog");
        LiveChatDialogFragment dialog = (LiveChatDialogFragment) browser.getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment");
        Await.until(() -> dialog.binding != null, "the dialog's views");
        return dialog;
    }

    /** Taps attach; the photo picker the dialog starts answers with the picked image. */
    private void pick(FragmentLiveChatBinding binding, Uri image) {
        // The attach tap starts an activity for result. Its request is taken from the shadow
        // activity and answered with RESULT_OK and the image Uri as data, as a picker would
        // answer.
        assertTrue(binding.chatMessageInput.binding.btnAttach.performClick());
        ShadowActivity activity = shadowOf(controller.get());
        ShadowActivity.IntentForResult request = activity.getNextStartedActivityForResult();
        assertTrue(request != null);
        activity.receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * These are fixed PNG bytes, which smallImage writes to a file.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A small image shared as the gallery would: a content Uri through the app's file provider. */
    private static Uri smallImage(String name) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // The file goes under the app's external files directory, which the file provider must
        // cover.
        File file = new File(context.getExternalFilesDir(null), name);
        Files.write(file.toPath(), PNG);
        // The authority is the package name plus ".file_provider"; getUriForFile throws
        // IllegalArgumentException if no provider with that authority covers the file's directory.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".file_provider", file);
    }

    /**
     * Only attached child views are scanned, and each is mapped to its adapter position. A
     * position of -1, or one past the item count while updates are pending, is skipped. The method
     * returns the first row whose item is of the given class, or null.
     */
    private static RecyclerView.ViewHolder rowOf(RecyclerView list, Class<?> itemClass) {
        DelegationAdapter adapter = (DelegationAdapter) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            int position = holder.getBindingAdapterPosition();
            if (position >= 0 && position < adapter.getItemCount() && itemClass.isInstance(adapter.getCurrentList().get(position))) {
                return holder;
            }
        }
        return null;
    }

    private static ChatRateView rateView(FragmentLiveChatBinding binding) {
        RecyclerView.ViewHolder row = rowOf(binding.messages, MessageCsatFeedbackContentItem.class);
        // The result is null while no rating row is drawn; callers poll until it appears.
        return row == null ? null : (ChatRateView) row.itemView.findViewById(R.id.chatRateView);
    }

    private static TextView bubbleText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            MessageWithTextView bubble = list.getChildAt(i).findViewById(R.id.messageBubble);
            // The text sits in the bubble's secondView and must match exactly; rows without a
            // messageBubble are skipped.
            if (bubble != null && text.equals(((TextView) bubble.binding.secondView).getText().toString())) {
                return (TextView) bubble.binding.secondView;
            }
        }
        return null;
    }

    private BrowserFragment browser() {
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("Browser");
        // The instanceof check also yields null when no fragment has the tag yet.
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
        // Returning null rather than throwing lets the Await conditions be tried before the item
        // arrives.
        return textItems(adapter).stream().filter(m -> text.equals(m.text)).findFirst().orElse(null);
    }

    /** The texts of the message rows the list shows. */
    private static List<String> shown(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without a message bubble, such as typing or rating rows, add nothing.
            MessageWithTextView bubble = list.getChildAt(i).findViewById(R.id.messageBubble);
            if (bubble != null) {
                texts.add(((TextView) bubble.binding.secondView).getText().toString());
            }
        }
        return texts;
    }

    private static void page(Runnable call) throws InterruptedException {
        // WebView calls JavaScript interface methods off the main thread, so the call runs on its
        // own thread. Joining it means the test goes on only after the call returns.
        Thread thread = new Thread(call, "JavaBridge");
        thread.start();
        thread.join();
    }
}
