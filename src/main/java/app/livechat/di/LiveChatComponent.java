package app.livechat.di;

import android.content.Context;

import app.analytics.LiveChatAnalyticsApi;
import app.connect.LiveChatLiveRepository;
import app.connect.SettingsOwner;

import com.google.gson.Gson;
import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import com.ralvivio.livechat.data.service.ChatRestService;
import com.ralvivio.livechat.data.service.converter.NullOnEmptyConverterFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import useragent.UserAgentInfoProvider;

/**
 * The live-chat component, written by hand like component.AppComponent: built once per chat in
 * BrowserEventHandler on OpenLiveChat, read by LiveChatDialogFragment. Each provider builds its
 * object on first get() and then returns that one instance.
 */
public final class LiveChatComponent {
    public final Context context;
    public final LiveChatSettingsDataArgs settingsArgs;
    // The analytics API, read by the dialog as its analytic effect
    public final LiveChatAnalyticsApi analyticEffect;
    public final UserAgentInfoProvider userAgentInfoProvider;

    public final Provider<Gson> gsonProvider;
    public final Provider<ChatRestService> chatRestServiceProvider;
    public final Provider<SettingsOwner> liveChatRepositoryProvider;
    public final Provider<LiveChatLiveRepository> liveChatLiveRepositoryProvider;

    public LiveChatComponent(LiveChatSettingsDataArgs settings, LiveChatAnalyticsApi liveChatAnalyticsApi, Context context, UserAgentInfoProvider userAgentInfoProvider) {
        this.settingsArgs = settings;
        this.analyticEffect = liveChatAnalyticsApi;
        this.context = context;
        this.userAgentInfoProvider = userAgentInfoProvider;
        this.gsonProvider = DoubleCheck.provider(() -> new Gson());
        this.chatRestServiceProvider = DoubleCheck.provider(() -> createRestService(settings, this.gsonProvider.get()));
        this.liveChatRepositoryProvider = DoubleCheck.provider(() -> new SettingsOwner(this.chatRestServiceProvider.get(), settings));
        this.liveChatLiveRepositoryProvider = DoubleCheck.provider(() -> new LiveChatLiveRepository(settings, userAgentInfoProvider, this.liveChatRepositoryProvider.get()));
    }

    // The REST service at the chat host named by the settings (empty bodies read as null)
    private static ChatRestService createRestService(LiveChatSettingsDataArgs settings, Gson gson) {
        String baseUrl = settings.baseUrl.endsWith("/") ? settings.baseUrl : settings.baseUrl + "/";
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ChatRestService.class);
    }
}
