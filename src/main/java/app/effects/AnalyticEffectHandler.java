package app.effects;

import app.analytics.LiveChatAnalyticsApi;

import androidx.core.os.BundleKt;
import chat.command.LiveChatAnalyticEffect;
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;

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

    /**
     * The flow for one analytic effect (HandlerReference kind 0): "livechat_open" with the user's
     * uuid, logged on IO; a failure is logged and ends the flow.
     */
    public final Flow handle(LiveChatAnalyticEffect effect) {
        return (Flow) new HandlerReference(this, AnalyticEffectHandler.class, "handle",
                "handle(Lcom/ralvivio/livechat/presentation/screen/tea/model/effect/LiveChatAnalyticEffect;)Lkotlinx/coroutines/flow/Flow;",
                0).invoke(effect, null);
    }

    /** Logs "livechat_open" with the user's uuid (TaskLambda 11). */
    public final void logChatOpened() {
        analyticsApi.firebaseAnalytics.logEvent("livechat_open", BundleKt.bundleOf(new Pair("user_uuid", settingsArgs.userUuid)));
    }
}
