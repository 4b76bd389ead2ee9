package app.effects;

import app.analytics.LiveChatAnalyticsApi;

import app.livechat.reducer.RecoveryHandler;
import androidx.core.os.BundleKt;
import chat.command.LiveChatAnalyticEffect;
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import flow.WrappedFlow;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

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
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Only the singleton is accepted. Any other analytic effect throws instead of being
        // ignored.
        if (!effect.equals(LiveChatAnalyticEffect.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        Flow taskFlow = FlowKt.flow((Function2) (collector, continuation) -> {
            analyticsApi.firebaseAnalytics.logEvent("livechat_open", BundleKt.bundleOf(new Pair("user_uuid", settingsArgs.userUuid)));
            return Unit.INSTANCE;
        });
        return new WrappedFlow(FlowKt.flowOn(taskFlow, Dispatchers.getIO()), new RecoveryHandler(3, null, 0));
    }
}
