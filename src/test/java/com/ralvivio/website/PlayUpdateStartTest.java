/*
 * Replaces Play's AppUpdateManagerFactory with a Robolectric shadow, so the app receives a
 * FakeAppUpdateManager that reports an immediate update available. Each test then launches the app
 * and checks that the init screen starts Play's flow instead of moving on to the site. setUp must
 * put the fake into the shadow's static field before launch, because create returns whatever that
 * field holds. The second test feeds RESULT_CANCELED to the init screen's launcher through the
 * activity's result registry. It then checks the failure dialog and checks that its retry button
 * starts the flow again.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AlertDialog;

import app.BetConfig;
import app.init.InitFragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import component.AppComponentHolder;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import stubs.betapi.BetApiServer;

/** From the program's start, Play's in-app update (Play's own FakeAppUpdateManager) is offered before the site. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayUpdateStartTest.ShadowAppUpdateManagerFactory.class, instrumentedPackages = "com.google.android.play.core.appupdate")
public class PlayUpdateStartTest {
    /** Play's factory hands out the test's fake, as Play's own manager would answer on a device. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * This field is static because create is static; setUp replaces it for each test, so no
         * fake from an earlier test remains.
         */
        static FakeAppUpdateManager fake;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // The context is ignored, and every call returns the same fake, or null if setUp has
            // not run.
            return fake;
        }
    }

    private BetApiServer server;
    private ActivityController<WebsiteMainActivity> controller;
    private FakeAppUpdateManager fake;

    @Before
    public void setUp() throws IOException {
        server = BetApiServer.start(0);
        // Robolectric keeps statics between tests, so the config of an earlier test is dropped
        // here.
        BetConfig.instance = null;
        System.setProperty("bet.api.url", server.baseUrl());
        System.setProperty("bet.sites.url", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        // The same fake goes into the shadow and into the test's field, so the assertions look at
        // the manager the app uses.
        ShadowAppUpdateManagerFactory.fake = fake = new FakeAppUpdateManager(context);
        // The fake reports version code 2 as available and allows the immediate update type.
        fake.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        // The SIM's country is set to "ke", and the gambling risks are accepted for Kenya, before
        // the app starts.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("ke");
        AppComponent component = AppComponentHolder.component;
        component.generalSharedPrefsProvider.get().setGamblingRisksAccepted(component.betCountriesProvider.get().kenya);
    }

    @After
    public void tearDown() {
        // This assumes that each test stored its launched controller.
        controller.pause().stop().destroy();
        System.clearProperty("bet.api.url");
        System.clearProperty("bet.sites.url");
        server.stop();
    }

    @Test
    public void availableUpdateStartsPlaysFlowInsteadOfTheSite() {
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();

        // The flow shows as visible once the app has started the immediate update on the fake.
        Await.until(fake::isImmediateFlowVisible, "Play's immediate update flow");
        // The extra main-looper time lets any navigation that would follow Init run, so the stack
        // check below would catch a move past it.
        Await.runMainLooper(200);
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE), activity.navigationStack.entries);
    }

    @Test
    public void cancelledUpdateShowsTheDialogWhoseRetryStartsPlaysFlowAgain() {
        WebsiteMainActivity activity = (controller = AppLaunch.launch()).get();
        Await.until(fake::isImmediateFlowVisible, "Play's immediate update flow");

        // The user leaves Play's screen: the fake closes its flow; Play's screen, launched through
        // the init screen's launcher as Play's manager does on a device, answers RESULT_CANCELED.
        fake.userRejectsUpdate();
        // The init screen is taken as the first fragment of the activity.
        InitFragment init = (InitFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // An empty immutable PendingIntent only serves as something for the launcher to start.
        PendingIntent playScreen = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        init.activityResultLauncher.launch(new IntentSenderRequest.Builder(playScreen).build());
        // The launch records the request code that the registry gave the launcher. Dispatching
        // RESULT_CANCELED, with null data, under that code reaches the init screen's callback.
        int requestCode = shadowOf(activity).getLastIntentSenderRequest().requestCode;
        activity.getActivityResultRegistry().dispatchResult(requestCode, Activity.RESULT_CANCELED, null);
        Await.runMainLooper(50);

        // The dialog shown after the cancel must carry the failure text and a retry button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.update_dlg_failed), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        TextView retry = ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.update_dlg_retry), retry.getText().toString());
        // The fake's flow was closed by the rejection, so the retry below can be seen to open it
        // again.
        assertFalse(fake.isImmediateFlowVisible());

        // Retry re-inits Play's update with the info already received: Play's flow starts again
        retry.performClick();
        Await.until(fake::isImmediateFlowVisible, "Play's immediate update flow again");
        Await.runMainLooper(200);
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE), activity.navigationStack.entries);
    }
}
