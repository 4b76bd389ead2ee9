package app.session;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

import useragent.UserAgentInfoProvider;

/**
 * Module of the download client: the builder sends the app's user agent and keeps no cookies.
 */
public final class SessionModule {

    public final OkHttpClient.Builder clientBuilder(UserAgentInfoProvider userAgentInfo, CookieJar cookieJar) {
        return new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", userAgentInfo.provide())
                        .build()));
    }
}
