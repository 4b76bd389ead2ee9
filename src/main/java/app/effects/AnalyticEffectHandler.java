package app.effects;

import app.analytics.LiveChatAnalyticsApi;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;

/**
 * Handles the live chat's analytic effects (HandlerReference kind 0, "handle"); built by the dialog
 * from the component's analytics API and the chat's settings.
 */
public final class AnalyticEffectHandler {
    public final LiveChatAnalyticsApi analyticsApi;
    public final LiveChatSettingsDataArgs settingsArgs;

    public AnalyticEffectHandler(LiveChatAnalyticsApi analyticsApi, LiveChatSettingsDataArgs settingsArgs) {
        this.analyticsApi = analyticsApi;
        this.settingsArgs = settingsArgs;
    }
}
