/*
 * Builds the app's object graph by hand. The constructor stores the module and application
 * references, then wraps each shared dependency in a DoubleCheck provider, so nothing is built
 * until its first get(). Providers fetch their own dependencies through get() inside their
 * lambdas, so objects are created in the order they are first used. Methods such as prefetchTask
 * and mainViewModelFactory return a new object on each call, built over those shared singletons.
 * Field initializers run before the constructor body, so any lambda that reads a provider field
 * must do so only when it is called.
 */
package component;

import android.app.Application;

import analytics.AnalyticsSetup;
import analytics.CountryCatalog;
import analytics.DefaultFlavorConfig;
import analytics2.BetAnalytics;

import api.BetWebApi;

import app.BetConfig;
import app.DynamicFeatureAvailability;
import app.FeatureAvailability;
import app.FlavorConfig;
import app.auth.UserRepository;
import app.crypto.BetVault;

import com.ixravia.bet.data.remote.BetWebService;

import connectivity.ConnectionChecker;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import modules.AppModule;
import modules.VariantModule;

import okhttp3.OkHttpClient;

import preferences.PrefsHolder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import schedulers.SchedulerProvider;

import store.MemoryStore;

import useragent.UserAgentInfoProvider;

/**
 * The app component, written by hand: each provider builds its object on first get() and then
 * returns that one instance.
 */
public final class AppComponent implements BaseComponent {
    public final Application application;
    public final AppModule appModule;
    public final SchedulerProvider schedulerProvider;
    public final VariantModule variantModule;

    public final Provider<FlavorConfig> flavorConfigProvider;
    public final Provider<CountryCatalog> betCountriesConfigProvider;
    // The same catalog under the name other callers use
    public final Provider<CountryCatalog> betCountriesProvider;
    public final Provider<PrefsHolder> generalSharedPrefsProvider;
    public final Provider<MemoryStore> memoryStoreProvider;
    public final Provider<BetVault> betVaultProvider;
    public final Provider<BetWebApi> betWebApiProvider;
    public final Provider<BetAnalytics> betAnalyticsProvider;
    public final Provider<FeatureAvailability> featureAvailabilityProvider;
    public final Provider<DynamicFeatureAvailability> dynamicFeatureAvailabilityProvider;
    public final Provider<ConnectionChecker> connectionCheckerProvider;
    public final Provider<UserAgentInfoProvider> userAgentInfoProvider;

    /**
     * Only the four arguments are stored here. For example, the first betAnalyticsProvider.get()
     * builds BetVault, if it does not exist yet, before it builds BetAnalytics.
     */
    public AppComponent(AppModule appModule, SchedulerProvider schedulerProvider, VariantModule variantModule, Application application) {
        this.appModule = appModule;
        this.schedulerProvider = schedulerProvider;
        this.variantModule = variantModule;
        this.application = application;
        this.flavorConfigProvider = single(() -> new DefaultFlavorConfig());
        this.betCountriesConfigProvider = single(() -> new CountryCatalog(this.flavorConfigProvider.get()));
        this.betCountriesProvider = this.betCountriesConfigProvider;
        this.generalSharedPrefsProvider = single(() -> new PrefsHolder(application, this.betCountriesConfigProvider.get()));
        this.memoryStoreProvider = single(() -> new MemoryStore());
        this.betVaultProvider = single(() -> new BetVault(application));
        // The web service is created inside the lambda, so BetConfig's base URL is read on the
        // first get() and not when the component is built.
        this.betWebApiProvider = single(() -> new BetWebApi(createWebService()));
        // A new UserRepository is created here, but it wraps the shared BetVault singleton.
        this.betAnalyticsProvider = single(() -> new BetAnalytics(new AnalyticsSetup(application), new UserRepository(this.betVaultProvider.get())));
        this.featureAvailabilityProvider = single(() -> new FeatureAvailability());
        this.dynamicFeatureAvailabilityProvider = single(() -> new DynamicFeatureAvailability());
        this.connectionCheckerProvider = single(() -> new ConnectionChecker(application));
        this.userAgentInfoProvider = single(() -> new UserAgentInfoProvider(application));
    }

    // The Retrofit service at BetConfig's base URL
    private static BetWebService createWebService() {
        // Builds Retrofit with its own new OkHttpClient and Gson conversion. The base URL comes
        // from BetConfig's lazily created instance and is cast to String.
        return new Retrofit.Builder()
                .baseUrl((String) BetConfig.Companion.getInstance().baseUrl.getValue())
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BetWebService.class);
    }

    /**
     * DoubleCheck.provider runs the lambda on the first get() under a lock and returns that same
     * instance on every later call.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    // --- init screen ---
    public final Provider<com.ixravia.bet.ui.common.navigation.NavigationEventBus> navigationManagerProvider = () -> com.ixravia.bet.ui.common.navigation.NavigationEventBus.INSTANCE;

    /**
     * No scope: each call makes a new PrefetchTask, while its web API and country catalog are the
     * shared singletons.
     */
    public app.startup.PrefetchTask prefetchTask() {
        return new app.startup.PrefetchTask(this.betWebApiProvider.get(), this.betCountriesConfigProvider.get());
    }

    public app.startup.CountryChecker countryChecker() {
        return new app.startup.CountryChecker(this.betWebApiProvider.get());
    }

    public app.startup.CountrySelector countrySelector() {
        return new app.startup.CountrySelector(this.application, this.betCountriesConfigProvider.get());
    }

    // Push: the push-token use case, one instance per call as the factories expect
    public app.auth.AccountSyncer setFBTokenUseCase() {
        return new app.auth.AccountSyncer(this.generalSharedPrefsProvider.get(), this.betCountriesConfigProvider.get(), this.betVaultProvider.get(), this.betWebApiProvider.get());
    }

    // --- update screen: the APK download client's module and its two inputs ---
    public final app.session.SessionModule sessionModule = new app.session.SessionModule();
    // The app's user agent, under the name the update screen gives it
    public final Provider<UserAgentInfoProvider> clientSettingsProvider = this::clientSettings;
    /**
     * Hands out OkHttp's no-op cookie jar, so a client built with it neither stores nor sends
     * cookies.
     */
    public final Provider<okhttp3.CookieJar> clientSessionProvider = () -> okhttp3.CookieJar.NO_COOKIES;

    /**
     * Reads the field at call time. That is why the method reference made during field
     * initialization works even though the constructor assigns userAgentInfoProvider later.
     */
    private UserAgentInfoProvider clientSettings() {
        return this.userAgentInfoProvider.get();
    }

    // --- browser: the live chat's analytics, which the browser hands to the chat component ---
    public final Provider<app.analytics.LiveChatAnalyticsApi> liveChatAnalyticsApiProvider = single(this::liveChatAnalyticsApi);

    /**
     * Runs once through single(), so every caller shares one api object, which wraps the
     * FirebaseAnalytics instance for the application.
     */
    private app.analytics.LiveChatAnalyticsApi liveChatAnalyticsApi() {
        return new app.analytics.LiveChatAnalyticsApi(com.google.firebase.analytics.FirebaseAnalytics.getInstance(this.application));
    }

    // --- main activity: the fragment host under both names, the main view model's factory ---
    public final Provider<fragments.FragmentHostHolder> fragmentHostProvider = single(fragments.FragmentHostHolder::new);
    /**
     * This is the same provider object as fragmentHostProvider, so both names give one
     * FragmentHostHolder.
     */
    public final Provider<fragments.FragmentHostHolder> fragmentHostHolderProvider = this.fragmentHostProvider;

    /**
     * Builds a new factory on each call. It gets a fresh PrefetchTask and
     * GetPreferredCountryUseCase, while its other inputs are singletons or the navigation bus's
     * INSTANCE.
     */
    public app.ui.main.MainViewModelFactory mainViewModelFactory() {
        return new app.ui.main.MainViewModelFactory(this.betAnalyticsProvider.get(), this.betCountriesConfigProvider.get(), this.connectionCheckerProvider.get(), new app.startup.GetPreferredCountryUseCase(this.generalSharedPrefsProvider.get()), this.navigationManagerProvider.get(), prefetchTask());
    }
}
