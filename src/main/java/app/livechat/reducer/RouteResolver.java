/*
 * Maps a URL to a navigation request. It returns null for a null URL, or for a "/livechat" URL
 * without an RTP session. Other "/livechat" URLs give the live-chat route, and every remaining URL
 * becomes a LoadPage.
 */
package app.livechat.reducer;

import event.LiveChatRoute;
import app.event.LoadPage;
import model.SessionInfo;
import app.message.MessageRequest;

import java.util.concurrent.TimeUnit;

public final class RouteResolver {
    public static final long CACHE_TIMEOUT = TimeUnit.MINUTES.toMillis(1);

    public static MessageRequest resolve(String str, SessionInfo sessionInfo) {
        if (str == null || (str.contains("/livechat") && (sessionInfo == null || !sessionInfo.isRTP))) {
            return null;
        }
        return str.contains("/livechat") ? LiveChatRoute.INSTANCE : new LoadPage(str, false);
    }
}
