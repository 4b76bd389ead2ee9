/*
 * Tests the worker's payload rules through PushNotificationTest.deliver, and how
 * NotificationViewModel reads a tapped intent. setUp takes the shared AppComponent and stores
 * Ghana as the preferred country. It then builds the view model through MainViewModelFactory from
 * the component's providers and a GetPreferredCountryUseCase on those same preferences. parse runs
 * the suspending parseNotification blocking on the test thread. The last test collects the static
 * NavigationEventBus flow on an unconfined scope and idles the main looper to see whether
 * handleIntent emits.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import analytics.CountryCatalog;

import app.deeplink.UrlDeepLink;
import app.startup.GetPreferredCountryUseCase;
import app.ui.main.MainViewModelFactory;
import app.ui.main.NotificationViewModel;

import component.AppComponentHolder;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import model.Country;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import preferences.PrefsHolder;

/** The rules under the push and its tap: the worker's payload rules and how a tap is read. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    private AppComponent component;
    private CountryCatalog countries;
    /**
     * The same preferences object the app uses; the livechat test reads its raw prefs for the
     * message counter.
     */
    private PrefsHolder prefs;
    private NotificationViewModel viewModel;

    @Before
    public void setUp() {
        component = AppComponentHolder.component;
        countries = component.betCountriesProvider.get();
        prefs = component.generalSharedPrefsProvider.get();
        // Ghana is the preferred country the tap tests rely on for path links and for taps that
        // carry no link of their own.
        prefs.saveCountry(countries.ghana);
        // The factory is given the component's own analytics, connection checker, navigation
        // manager and prefetch task, plus a preferred-country use case over the preferences saved
        // above.
        viewModel = (NotificationViewModel) new MainViewModelFactory(component.betAnalyticsProvider.get(), countries,
                component.connectionCheckerProvider.get(), new GetPreferredCountryUseCase(prefs),
                component.navigationManagerProvider.get(), component.prefetchTask()).create(NotificationViewModel.class);
    }

    private UrlDeepLink parse(Intent intent) throws InterruptedException {
        // runBlocking bridges to the suspend function: the lambda receives the continuation c and
        // passes it on.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> viewModel.parseNotification(intent, c));
    }

    private static Intent typed(int type) {
        // notification_type_field is the extra the worker puts on its open intent. These tests use
        // types 0 to 3.
        return new Intent(Intent.ACTION_MAIN).putExtra("notification_type_field", type);
    }

    private static UrlDeepLink link(Country country, String url) {
        return new UrlDeepLink(country, url);
    }

    // ---- the worker ----

    @Test
    public void liveChatPushShowsDataTextAndCountsTheMessage() {
        // A livechat push shows its data title and body instead of the gcm.n. ones, gets type 3,
        // and raises new_messages_counter from 0 to 1.
        Bundle push = PushNotificationTest.push("New message", "You have a new message");
        push.putString("type", "livechat");
        push.putString("title", "Support");
        push.putString("body", "Your withdrawal is on its way");

        Notification notification = PushNotificationTest.deliver(push).get(0);

        assertEquals("Support", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your withdrawal is on its way", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(3, shadowOf(notification.contentIntent).getSavedIntent().getIntExtra("notification_type_field", -1));
        assertEquals(1, prefs.prefs.getInt("new_messages_counter", 0));
    }

    @Test
    public void pushWithoutLinkOpensLegacyLinkElseMessageList() {
        Bundle legacy = PushNotificationTest.push("Odds boost", "Boosted odds tonight");
        // With ralvivio_id and ralvivio_deeplink but no ctaLink, the push is type 0 and both
        // values ride on the open intent.
        legacy.putString("ralvivio_id", "42");
        legacy.putString("ralvivio_deeplink", "https://ke.sportsbook.example/boost");
        Intent open = shadowOf(PushNotificationTest.deliver(legacy).get(0).contentIntent).getSavedIntent();
        assertEquals(0, open.getIntExtra("notification_type_field", -1));
        assertEquals("42", open.getStringExtra("ralvivio_id"));
        assertEquals("https://ke.sportsbook.example/boost", open.getStringExtra("ralvivio_deeplink"));

        // With no link data at all, the push falls back to type 2, the message list.
        Intent plain = shadowOf(PushNotificationTest.deliver(PushNotificationTest.push("Hello", "News for you")).get(0).contentIntent).getSavedIntent();
        assertEquals(2, plain.getIntExtra("notification_type_field", -1));
    }

    @Test
    public void pushWithBlankBodyPostsNothing() {
        // A body of only whitespace counts as blank, so deliver returns an empty list and nothing
        // is posted.
        assertTrue(PushNotificationTest.deliver(PushNotificationTest.push("Title only", " ")).isEmpty());
    }

    // ---- the tap: NotificationViewModel ----

    @Test
    public void typedNotificationOpensItsPage() throws Exception {
        Country ghana = countries.ghana;
        // Type 0 takes its country from the deeplink's own host, Kenya here, not from the
        // preferred Ghana.
        assertEquals(link(countries.kenya, "https://ke.sportsbook.example/boost"),
                parse(typed(0).putExtra("ralvivio_id", "42").putExtra("ralvivio_deeplink", "https://ke.sportsbook.example/boost")));
        // An absolute ctaLink names its own country site; a path is on the preferred country
        assertEquals(link(countries.tanzania, "https://tz.sportsbook.example/sport/football"),
                parse(typed(1).putExtra("ctaLink", "https://tz.sportsbook.example/sport/football")));
        // A path ctaLink is joined to the preferred country's site, so /promotions lands on
        // Ghana's.
        assertEquals(link(ghana, "https://gh.sportsbook.example/promotions"), parse(typed(1).putExtra("ctaLink", "/promotions")));
        // Types 2 and 3 carry no link and map to the messages and livechat pages of the preferred
        // site.
        assertEquals(link(ghana, "https://gh.sportsbook.example/messages"), parse(typed(2)));
        assertEquals(link(ghana, "https://gh.sportsbook.example/livechat"), parse(typed(3)));
    }

    @Test
    public void untypedIntentIsReadFromFirebaseExtrasOrItsUri() throws Exception {
        // A notification Firebase showed itself carries google.message_id and the raw data
        Intent firebase = new Intent(Intent.ACTION_MAIN).putExtra("google.message_id", "0:17");
        // With only a message id and no link data, the tap falls back to the preferred country's
        // messages page.
        assertEquals(link(countries.ghana, "https://gh.sportsbook.example/messages"), parse(firebase));
        // Adding the legacy id and deeplink switches the result to the deeplink's own country,
        // Nigeria.
        firebase.putExtra("ralvivio_id", "7").putExtra("ralvivio_deeplink", "https://ng.sportsbook.example/casino");
        assertEquals(link(countries.nigeria, "https://ng.sportsbook.example/casino"), parse(firebase));

        // A VIEW intent's data URI becomes the link, with its country read from the host.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://zm.sportsbook.example/sport/live"));
        assertEquals(link(countries.zambia, "https://zm.sportsbook.example/sport/live"), parse(view));
        // A MAIN intent with no extras and no data yields no link.
        assertNull(parse(new Intent(Intent.ACTION_MAIN)));
    }

    @Test
    public void intentRelaunchedFromHistoryIsIgnored() {
        List<Object> events = new ArrayList<>();
        // The bus replays its last link; an earlier test's is not this one's
        NavigationEventBus.eventFlow.resetReplayCache();
        // The unconfined dispatcher runs each collection step on the thread that emits, so events
        // are in the list once the looper has idled.
        CoroutineScope collector = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        FlowKt.launchIn(FlowKt.onEach(NavigationEventBus.eventFlow, (event, c) -> {
            events.add(event);
            return Unit.INSTANCE;
        }), collector);
        try {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://ug.sportsbook.example/jackpot"));
            // The same VIEW intent, flagged as launched from history, is dropped by handleIntent,
            // and nothing is emitted after the looper idles.
            viewModel.handleIntent(new Intent(view).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(events.isEmpty());

            // The unflagged intent then emits exactly one event, so the drop above came from the
            // flag alone.
            viewModel.handleIntent(view);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, events.size());
        } finally {
            // Cancelling the scope stops the collection, so emissions from later tests don't reach
            // this list.
            CoroutineScopeKt.cancel(collector, null);
        }
    }
}
