/*
 * Drives the live chat's view model against a local ChatServer. open() builds the
 * LiveChatComponent from settings args (user USER, an attachment limit in megabytes, and the
 * server's HTTP and WebSocket URLs), then creates the view model through
 * EffectHandlerViewModelFactory and observes its four streams, appending every message list to
 * lists. Each test emits events into effectFlow, polls the latest list, the typing items or the
 * header with Await.until, and checks what the server stored. open must run before any helper that
 * reads viewModel. State shared between steps is the static LiveChatComponentHolder.component, set
 * in open and cleared in tearDown, plus the store.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.ViewModelStore;

import app.chat.events.AttachmentAdded;
import app.chat.events.LoadHistory;
import app.chat.events.ResendMessage;
import app.chat.events.SendChatRateMessage;
import app.chat.events.SendMessage;
import app.connect.LiveChatLiveRepository;
import app.connect.SettingsOwner;
import app.effects.AnalyticEffectHandler;
import app.effects.CacheOwner;
import app.effects.EffectHandlerViewModelFactory;
import app.effects.LiveChatViewModel;
import app.livechat.di.LiveChatComponent;
import app.livechat.di.LiveChatComponentHolder;
import app.message.MessageStatusType;

import chat.content.MessageCsatFeedbackContentItem;
import chat.content.MessageTextContentItem;
import chat.input.AttachmentItem;
import chat.input.StatusItem;

import component.AppComponentHolder;
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

import component.AppComponent;

import csat.CsatOption;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import kotlin.Pair;

import livechat.ui.LiveChatUiScreenContent;
import livechat2.AttachmentInfo;
import livechat2.AttachmentType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.livechat.ChatServer;

import text.PlainText;
import text.ResourceText;

/**
 * The live chat's rules, through the view model the dialog builds (LiveChatDialogFragment's
 * onCreate, from the component that BrowserEventHandler makes on OpenLiveChat): the dialog's
 * actions go into effectFlow, the test reads what the dialog observes (banners: the message list,
 * typing: the attachment and error items, dialogs: the header).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatRulesTest {
    /**
     * Both the settings args and every server call use this id, so messages, subscriptions, agent
     * assignments and ratings all meet in the same user's topic.
     */
    private static final String USER = "user-7";
    /**
     * Not final, because the resend test stops this server and starts a new one on the same port.
     */
    private ChatServer server;
    /**
     * Clearing the store in tearDown clears the view model it holds.
     */
    private final ViewModelStore store = new ViewModelStore();
    private LiveChatViewModel viewModel;
    // Every message list the dialog was given, in order
    private final List<List<?>> lists = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws IOException {
        // A fresh server for each test, so stored messages and subscribers start empty.
        server = ChatServer.start(0);
    }

    @After
    public void tearDown() {
        store.clear();
        // The holder is static; nulling it keeps a component built against this test's server from
        // lasting beyond the test.
        LiveChatComponentHolder.component = null;
        server.stop();
    }

    @Test
    public void sentMessageGoesPendingToSentAndFailedOneIsResent() throws IOException {
        open(5);

        viewModel.effectFlow.tryEmit(new SendMessage("hello"));
        // Polls only the latest list; the IN_PROGRESS check below has to search every earlier
        // list, because by then the latest one already shows SUCCESS.
        Await.until(() -> status("hello") == MessageStatusType.SUCCESS, "hello sent");
        // It showed as in progress before the server's answer
        assertTrue(lists.stream().anyMatch(list -> textItems(list).stream().anyMatch(
                m -> m.text.equals("hello") && m.status.type == MessageStatusType.IN_PROGRESS)));
        List<ChatServer.Message> stored = server.messages(USER);
        assertEquals(1, stored.size());
        assertEquals("hello", stored.get(0).message);
        // The server's id matches the id on the UI item, which is the id a resend reuses.
        assertEquals(item("hello").messageId, stored.get(0).messageId);

        // The server is gone: the send fails; back again, the resend goes out under the same id
        int port = server.port();
        // The saved port lets the restarted server listen where the view model's URLs already
        // point.
        server.stop();
        viewModel.effectFlow.tryEmit(new SendMessage("again"));
        Await.until(() -> status("again") == MessageStatusType.ERROR, "again failed");
        // Restarted only after ERROR shows, so the first attempt has already failed. The new
        // server starts empty, which makes the resent message its only stored one.
        server = ChatServer.start(port);
        String failedId = item("again").messageId;
        // ResendMessage carries the failed item's id, and the asserts show the server receives
        // that same id rather than a new one.
        viewModel.effectFlow.tryEmit(new ResendMessage(failedId));
        Await.until(() -> status("again") == MessageStatusType.SUCCESS, "again resent");
        stored = server.messages(USER);
        assertEquals(1, stored.size());
        assertEquals(failedId, stored.get(0).messageId);
        assertEquals("again", stored.get(0).message);
    }

    @Test
    public void loadingMoreHistoryPutsOlderPageInFront() {
        // 25 messages: the chat opens with the newest page of 20
        List<String> all = new ArrayList<>();
        // The agent sends m1 to m25 before the chat opens; the first page holds the newest 20,
        // which is subList(5, 25), that is m6 to m25.
        for (int i = 1; i <= 25; i++) {
            all.add("m" + i);
            server.agentSays(USER, "m" + i);
        }
        open(5);
        // texts() leaves out the greeting item, so the count covers chat messages only.
        Await.until(() -> texts().size() == 20, "the first page");
        assertEquals(all.subList(5, 25), texts());
        // Two more come while the chat is open, the agent's and an own one (which the send's
        // answer, the echo and its RECEIVED status each confirm): the next page starts past both
        server.agentSays(USER, "m26");
        all.add("m26");
        Await.until(() -> texts().contains("m26"), "m26");
        viewModel.effectFlow.tryEmit(new SendMessage("mine"));
        all.add("mine");
        Await.until(() -> status("mine") == MessageStatusType.SUCCESS, "mine sent");
        // The 500 ms gives the send's echo and its RECEIVED status time to arrive too, so the list
        // has settled before history is loaded.
        Await.runMainLooper(500);

        viewModel.effectFlow.tryEmit(LoadHistory.LoadHistory);
        // The older page is m1 to m5, placed in front. More than 22 means it began to land (20
        // plus m26 and mine), and the 300 ms lets it finish. The final list has 27 entries, each
        // once; a duplicate or a misplaced message breaks the equality.
        Await.until(() -> texts().size() > 22, "the older page");
        Await.runMainLooper(300);
        assertEquals(all, texts());
    }

    @Test
    public void attachmentsOverTheSizeLimitAreRefusedAndNotSent() throws IOException {
        // A limit of 1 (MB): 1,000,000 bytes for one file and for all files of a message
        open(1);
        // 600,000 bytes fits. 1,200,000 bytes is over the single-file limit of 1,000,000. The
        // third file fits alone, but 600,000 plus the held 600,000 makes 1,200,000, over the
        // total. The order matters: the third refusal depends on the first file already being held
        // and the refused second one not being counted.
        AttachmentInfo fits = attachment("fits.jpg", 600_000);
        AttachmentInfo tooLarge = attachment("large.jpg", 1_200_000);
        AttachmentInfo overTotal = attachment("more.jpg", 600_000);

        viewModel.effectFlow.tryEmit(new AttachmentAdded(fits));
        viewModel.effectFlow.tryEmit(new AttachmentAdded(tooLarge));
        viewModel.effectFlow.tryEmit(new AttachmentAdded(overTotal));
        // Refusals appear as StatusItems among the typing items; only the accepted file stays as
        // an AttachmentItem.
        Await.until(() -> errors().size() == 2, "two refusals");
        assertEquals(List.of(AttachmentType.SINGLE_ATTACHMENT_TOO_LARGE, AttachmentType.MULTIPLE_ATTACHMENTS_TOO_LARGE), errors());
        assertEquals(List.of(fits.uri), statusItems().stream().filter(i -> i instanceof AttachmentItem)
                .map(i -> ((AttachmentItem) i).imageUri).collect(Collectors.toList()));

        // The message goes out as a single ATTACHMENT event carrying one file, so neither refused
        // file is sent.
        viewModel.effectFlow.tryEmit(new SendMessage("files"));
        Await.until(() -> !server.messages(USER).isEmpty(), "the message stored");
        ChatServer.Message stored = server.messages(USER).get(0);
        assertEquals("ATTACHMENT", stored.eventType);
        assertEquals(1, stored.attachments.size());
    }

    @Test
    public void agentMessagesArriveLiveAndAssignmentNamesTheAgent() {
        open(5);
        assertEquals(new LiveChatUiScreenContent(true, false, new ResourceText(2131689511, List.of()), null, false), header());
        // The agent asked for with the first page answers first (none yet): a later answer would
        // put its empty name back over the assigned one
        Await.runMainLooper(500);

        // The agent is assigned and then speaks; the wait covers both the message and
        // authorStateAvailable, since they arrive separately.
        server.assignAgent(USER, "Ann Agent", null);
        server.agentSays(USER, "How can I help?");
        Await.until(() -> texts().contains("How can I help?") && header().authorStateAvailable, "the agent's message and name");
        // isReceived marks the item as an incoming message, not one of the user's.
        assertTrue(item("How can I help?").isReceived);
        assertEquals(new PlainText("Ann Agent"), header().authorName);
    }

    @Test
    public void chosenRatingIsSentToTheServer() {
        open(5);
        // askRating returns the id the server will match; the options are Bad, Fine and Great, in
        // that order.
        String csatId = server.askRating(USER, "How did we do?", "Thanks!", "Bad", "Fine", "Great");
        Await.until(() -> rating() != null, "the rating question");
        MessageCsatFeedbackContentItem question = rating();
        // Index 2 is Great, and its value reaches the server as score 3.
        CsatOption great = (CsatOption) question.csatData.options.get(2);

        viewModel.effectFlow.tryEmit(new SendChatRateMessage(question.csatId, great.value, great.label));
        Await.until(() -> server.messages(USER).stream().anyMatch(m -> "RATED_MESSAGE".equals(m.eventType)), "the rating stored");
        // Selects the first RATED_MESSAGE, since the server may store other events for this user
        // as well.
        ChatServer.Message rated = server.messages(USER).stream().filter(m -> "RATED_MESSAGE".equals(m.eventType)).findFirst().get();
        assertEquals(csatId, rated.csat.id);
        assertEquals(Integer.valueOf(3), rated.csat.csatValues.get(0).score);
    }

    /** The view model as LiveChatDialogFragment.onCreate builds it, observed as its onViewCreated observes it. */
    private void open(int maxAttachmentMegabytes) {
        LiveChatSettingsDataArgs args = new LiveChatSettingsDataArgs("+254700000007", "brand-ke", USER, "token",
                server.baseUrl(), "en", new LiveChatSettingsDataArgs.Settings(maxAttachmentMegabytes, server.webSocketUrl(), true, null, "Welcome"));
        AppComponent app = AppComponentHolder.component;
        Context context = RuntimeEnvironment.getApplication();
        // Put into the static holder and read back from it, the same way the dialog reads it.
        LiveChatComponentHolder.component = new LiveChatComponent(args, app.liveChatAnalyticsApiProvider.get(), context, app.userAgentInfoProvider.get());
        LiveChatComponent component = LiveChatComponentHolder.component;
        SettingsOwner settingsOwner = component.liveChatRepositoryProvider.get();
        LiveChatLiveRepository liveRepository = component.liveChatLiveRepositoryProvider.get();
        CacheOwner cacheOwner = new CacheOwner(component.context, settingsOwner, liveRepository);
        AnalyticEffectHandler analyticHandler = new AnalyticEffectHandler(component.analyticEffect, component.settingsArgs);
        viewModel = (LiveChatViewModel) new EffectHandlerViewModelFactory(cacheOwner, analyticHandler).provide(() -> store);
        // banners emits pairs; only the second part, the message list, is kept, and it is appended
        // so that lists holds every list in order.
        viewModel.banners.observeForever(pair -> lists.add((List<?>) ((Pair<?, ?>) pair).getSecond()));
        // These empty observers keep the streams active, as the dialog's own observers do; helpers
        // then read typing and dialogs through getValue.
        viewModel.typing.observeForever(items -> { });
        viewModel.dialogs.observeForever(content -> { });
        viewModel.events.observeForever(command -> { });
        // Open: the first page shown and the user's topic subscribed
        Await.until(() -> !lists.isEmpty() && !lists.get(lists.size() - 1).isEmpty() && server.subscribers(USER) > 0, "the chat open");
    }

    private List<?> currentList() {
        // Empty until the first list arrives, so callers that poll simply keep waiting.
        return lists.isEmpty() ? List.of() : lists.get(lists.size() - 1);
    }

    private static List<MessageTextContentItem> textItems(List<?> list) {
        // The greeting is filtered out by its id, so only chat messages are compared.
        return list.stream().filter(i -> i instanceof MessageTextContentItem && !"message_id_greeting".equals(((MessageTextContentItem) i).messageId))
                .map(i -> (MessageTextContentItem) i).collect(Collectors.toList());
    }

    private List<String> texts() {
        return textItems(currentList()).stream().map(m -> m.text).collect(Collectors.toList());
    }

    private MessageTextContentItem item(String text) {
        return textItems(currentList()).stream().filter(m -> m.text.equals(text)).findFirst().orElse(null);
    }

    private MessageStatusType status(String text) {
        MessageTextContentItem item = item(text);
        // Null when the item or its status is missing, so a poll for a particular status keeps
        // waiting.
        return item == null || item.status == null ? null : item.status.type;
    }

    private MessageCsatFeedbackContentItem rating() {
        return (MessageCsatFeedbackContentItem) currentList().stream().filter(i -> i instanceof MessageCsatFeedbackContentItem).findFirst().orElse(null);
    }

    private List<?> statusItems() {
        List<?> items = (List<?>) viewModel.typing.getValue();
        // typing has no value before its first emission; an empty list keeps the stream operations
        // in the callers working.
        return items == null ? List.of() : items;
    }

    private List<AttachmentType> errors() {
        return statusItems().stream().filter(i -> i instanceof StatusItem).map(i -> ((StatusItem) i).error).collect(Collectors.toList());
    }

    private LiveChatUiScreenContent header() {
        LiveChatUiScreenContent content = (LiveChatUiScreenContent) viewModel.dialogs.getValue();
        // Fails with an assertion here instead of a null dereference when a field is read.
        assertNotNull(content);
        return content;
    }

    /** A picked file as the picker's result handler reports it: its uri, size and name. */
    private static AttachmentInfo attachment(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A zero-filled file in the app's cache directory, so the size reported to the view model
        // is the real length of the file.
        Files.write(file.toPath(), new byte[size]);
        return new AttachmentInfo(Uri.fromFile(file), size, name);
    }
}
