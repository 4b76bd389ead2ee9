/*
 * Launches the app through AppLaunch under Robolectric and checks its start state. The "Init"
 * fragment must be visible and be the only entry in the activity's navigation stack. An event
 * emitted on the static navigation bus must still be in the stack after the activity is recreated.
 * Each test launches through launch, so close always has a controller to destroy.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.init.InitFragment;

import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The launcher intent starts the main activity, which shows the init screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    private ActivityController<WebsiteMainActivity> controller;

    /**
     * The controller is stored in the field as well as returned, so that close can find it.
     */
    private ActivityController<WebsiteMainActivity> launch() {
        return this.controller = AppLaunch.launch();
    }

    // The navigation bus is static and Robolectric keeps statics between tests: close the activity
    // as Android does, so its observers go.
    @After
    public void close() {
        this.controller.pause().stop().destroy();
    }

    @Test
    public void launcherShowsInitScreen() {
        WebsiteMainActivity activity = launch().get();
        Fragment init = activity.getSupportFragmentManager().findFragmentByTag("Init");
        assertTrue(init instanceof InitFragment);
        assertTrue(init.isVisible());
        assertNotNull(activity.findViewById(R.id.buttonPrimary));
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE), activity.navigationStack.entries);
    }

    @Test
    public void stackSurvivesRecreation() {
        ActivityController<WebsiteMainActivity> controller = launch();
        // The event goes out on the static bus; idling the main looper lets the activity handle it
        // before the recreation.
        NavigationEventBus.navigationEvents.emit(NavigationEvent.AgeVerification.INSTANCE);
        ShadowLooper.idleMainLooper();
        // After recreation, the stack must keep both entries in order and show the AgeVerification
        // fragment.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        WebsiteMainActivity activity = controller.get();
        assertEquals(Arrays.asList(NavigationEvent.Init.INSTANCE, NavigationEvent.AgeVerification.INSTANCE), activity.navigationStack.entries);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AgeVerification").isVisible());
    }
}
