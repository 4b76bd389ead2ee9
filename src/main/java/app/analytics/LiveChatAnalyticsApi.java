package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase analytics for the live chat ("livechat_open"); passed from the browser screen to the
 * live-chat component.
 */
public final class LiveChatAnalyticsApi {
    public final FirebaseAnalytics firebaseAnalytics;

    public LiveChatAnalyticsApi(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
