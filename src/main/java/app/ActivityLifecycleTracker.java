/*
 * Counts live activities through Android lifecycle callbacks: each creation increments
 * activityCount and each destruction decrements it. When a destruction brings the count to exactly
 * zero, a coroutine task is launched on the app's main coroutine scope. Creation also sets
 * hasCreatedActivity, which this class never clears. Only the create and destroy callbacks carry
 * logic. The tracker should be registered before the first activity is created so that the count
 * matches the activities that exist.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.chat.flows.CoroutineTaskLambda;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final BaseApp app;
    public boolean hasCreatedActivity;
    /**
     * Number of created activities not yet destroyed; only exactly zero after a decrement triggers
     * the launch.
     */
    public int activityCount;

    public ActivityLifecycleTracker(BaseApp baseApp) {
        this.app = baseApp;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        this.activityCount++;
        if (!this.hasCreatedActivity) {
            this.hasCreatedActivity = true;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int remaining = this.activityCount - 1;
        this.activityCount = remaining;
        // Once the last activity is gone, start a coroutine on the app's main scope
        if (remaining == 0) {
            CoroutineScope scope = this.app.mainCoroutineScope;
            // When the scope is not set yet, no task is launched and this zero crossing passes
            // without effect.
            if (scope != null) {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTaskLambda(this.app, null, 9));
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
