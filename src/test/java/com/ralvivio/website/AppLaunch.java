package com.ralvivio.website;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.ralvivio.website.ui.main.WebsiteMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as Android does after creating the Application: the manifest's start-up
 * providers (Robolectric leaves them out), then the launcher activity from the launcher intent.
 * A device has a WebView package (Robolectric has none, and the init screen would show its
 * "WebView missing" dialog).
 */
final class AppLaunch {

    static ActivityController<WebsiteMainActivity> launch() {
        return launch(null);
    }

    /** Launches from the launcher intent with {@code extras} added (a notification's content intent), if any. */
    static ActivityController<WebsiteMainActivity> launch(Intent extras) {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        return launch(extras, webView);
    }

    /** Launches on a device whose WebView package is {@code webView} (null: none). */
    static ActivityController<WebsiteMainActivity> launch(Intent extras, PackageInfo webView) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowWebView.setCurrentWebViewPackage(webView);
        Robolectric.setupContentProvider(FirebaseInitProvider.class, context.getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, context.getPackageName() + ".androidx-startup");
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (extras != null) {
            launcher.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ActivityController<WebsiteMainActivity> controller = Robolectric.buildActivity(WebsiteMainActivity.class, launcher).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
