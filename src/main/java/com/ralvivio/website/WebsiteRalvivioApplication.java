/*
 * Application class that builds the dependency graph and starts Sentry. initComponent creates one
 * AppComponent and stores it in two static fields that other code reads, including the website
 * main activity. onCreate records the start time of application creation for Sentry's start
 * metrics, runs the base setup, initializes Sentry and then marks the end of application creation.
 */
package com.ralvivio.website;

import app.AppConfig;
import app.AppHolder;
import app.BaseApp;
import component.AppComponent;
import component.AppComponentHolder;
import component.BaseComponent;

import android.os.SystemClock;


import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

import modules.AppModule;
import modules.VariantModule;

import companion.AppCompanion;

import schedulers.SchedulerProvider;

public final class WebsiteRalvivioApplication extends BaseApp {

    /**
     * Stays null until initComponent runs, and WebsiteMainActivity checks for null before using
     * it.
     */
    public static BaseComponent websiteAppComponent;
    public static final AppCompanion Companion = new AppCompanion();

    /**
     * Passed as a method reference to SentryAndroid.init, which calls it with the options to fill
     * in.
     */
    public static void configureSentry(SentryAndroidOptions options) {
        applySentryOptions(options);
    }

    private final void startSentry() {
        // Any exception from initialization is caught and ignored, so the app keeps running
        // without Sentry.
        try {
            SentryAndroid.init(this, new AndroidLogger(), WebsiteRalvivioApplication::configureSentry);
        } catch (Exception unused) {
        }
    }

    private static final void applySentryOptions(SentryAndroidOptions options) {
        options.setDsn("YOUR_SENTRY_DSN");
        options.setRelease("sampleProd-1.14.7(77)");
        options.setEnvironment("prod");
        ((AppConfig) AppHolder.Companion.getInstance().config.getValue()).settings.load();
        options.setEnableAutoSessionTracking(true);
    }

    @Override
    public void initComponent() {
        AppComponent appComponent = new AppComponent(new AppModule(), new SchedulerProvider(3), new VariantModule(3), this);
        websiteAppComponent = appComponent;
        // The same component is also published through AppComponentHolder.component, so both references point at one
        // instance.
        AppComponentHolder.component = appComponent;
    }

    @Override
    public void onCreate() {
        TimeSpan fVar;
        // The time is read before any other work, so the recorded start includes as little of
        // onCreate itself as possible.
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartMetrics instance2 = AppStartMetrics.getInstance();
        fVar = instance2.getApplicationOnCreateTimeSpan();
        // The start time is recorded only once, while the span has not started.
        if (fVar.hasNotStarted()) {
            fVar.setStartedAt(uptimeMillis);
            instance2.registerApplicationForegroundCheck(this);
        }
        super.onCreate();
        startSentry();
        // Called last, so the measured onCreate span covers both the base setup and the Sentry
        // initialization.
        AppStartMetrics.onApplicationPostCreate(this);
    }
}
