/*
 * Checks, under Robolectric, that the manifest's Application, once created, publishes its
 * component to AppComponentHolder, holds the same prefs object the component provides, registers
 * the "general" notification channel and leaves night mode following the system.
 */
package com.ralvivio.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import androidx.appcompat.app.AppCompatDelegate;

import component.AppComponentHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Android creates the Application named in the manifest and it sets the app up. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void applicationPublishesComponentAndCreatesChannel() {
        // The cast fails unless Robolectric created the manifest's own application class.
        WebsiteRalvivioApplication app = (WebsiteRalvivioApplication) RuntimeEnvironment.getApplication();
        assertSame(WebsiteRalvivioApplication.websiteAppComponent, AppComponentHolder.component);
        // assertSame requires the provider to hand back the very instance the application stored,
        // not an equal copy.
        assertSame(AppComponentHolder.component.generalSharedPrefsProvider.get(), app.generalSharedPrefs);
        // A channel that was never created comes back as null here.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("general"));
        // No stored choice: the theme follows the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
