package push;

import java.util.Map;

/**
 * One received push as RalvivioFirebaseMessagingService hands it to
 * DisplayFirebaseNotificationWorker, as Gson JSON under the input key "payload".
 */
public final class RemoteMessagePayload {
    public final String title;
    public final String body;
    public final String deeplink;
    public final Long sentTime;
    public final Integer ttl;
    // The message's data map; its "title" and "body" win over the notification's
    public final Map<String, String> data;

    public RemoteMessagePayload(String title, String body, String deeplink, long sentTime, int ttl, Map<String, String> data) {
        this.title = title;
        this.body = body;
        this.deeplink = deeplink;
        this.sentTime = sentTime;
        this.ttl = ttl;
        this.data = data;
    }
}
