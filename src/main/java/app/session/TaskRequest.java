package app.session;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import useragent.UserAgentInfoProvider;

/**
 * Provides the OkHttp client builder of the session module; the update screen builds its download
 * client from it.
 */
public final class TaskRequest {

    public static OkHttpClient.Builder newClientBuilder(SessionModule module, UserAgentInfoProvider clientSettings, CookieJar clientSession) {
        return module.clientBuilder(clientSettings, clientSession);
    }
}
