package com.ralvivio.website;

import android.content.Context;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android does after creating the Application: the manifest's start-up
 * providers (Robolectric leaves them out), then the launcher activity from the launcher intent.
 */
final class AppLaunch {

    static ActivityController<WebsiteMainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, context.getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<WebsiteMainActivity> controller = Robolectric.buildActivity(WebsiteMainActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
