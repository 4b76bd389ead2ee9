/*
 * Startup screen that ties the init feature together. onCreate pulls dependencies from the global
 * AppComponent, builds a DomainSideEffectHandler and an InitViewModelFactory, injects them and
 * obtains the InitViewModel. onViewCreated relies on that view model being set, so onCreate must
 * run first. Clicks, update outcomes and fragment results reach the view model through
 * ClickHandler, StateObserver, UpdateResultHandler and ResultListener, each holding this fragment
 * and an int kind that selects its behavior.
 */
package app.init;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.binding.InitBinding;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ixravia.bet.ui.main.init.InitFragment_MembersInjector;
import com.google.android.play.core.appupdate.AppUpdateManager;

import analytics2.BetAnalytics;
import api.BetWebApi;
import analytics.CountryCatalog;
import app.FeatureAvailability;
import app.auth.TokenStore;
import app.auth.UserRepository;
import app.coroutine.DomainSideEffectHandler;
import app.coroutine.InitStateUpdater;
import app.coroutine.InitUiStateConverter;
import app.countrypicker.ObserverAdapter;
import app.crypto.BetVault;
import app.startup.CountryChecker;
import app.startup.CountrySelector;
import app.startup.PrefetchTask;
import app.startup.SettingsLoader;
import app.stomp.FetchLambda;
import app.update.UpdateChecker;
import app.webview.ui.WebviewDialogFragment;
import ui.base.BaseBindingFragment;
import component.AppComponent;
import component.AppComponentHolder;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import preferences.PrefsHolder;
import store.MemoryStore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;
import useragent.UserAgentInfoProvider;

/**
 * Startup screen. onCreate builds the view model. onViewCreated then binds the buttons, observes state,
 * starts the update check and registers the three result listeners.
 */
public final class InitFragment extends BaseBindingFragment {
    /**
     * Set by the members injector in onCreate and read right after it to create the view model.
     */
    public InitViewModelFactory vmFactory;
    /**
     * Null until onCreate finishes; onViewCreated and ResultListener throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public InitViewModel viewModel;

    /**
     * Built on the first getAppUpdateManager call by FetchLambda kind 9 with this fragment; later
     * calls reuse that instance.
     */
    public final Lazy appUpdateManagerLazy = LazyKt.lazy(new FetchLambda(9, this));
    /**
     * Registering in the constructor keeps this ahead of the lifecycle point after which androidx
     * rejects new result registrations; UpdateResultHandler receives the intent-sender result.
     */
    public final ActivityResultLauncher activityResultLauncher;
    public WebviewDialogFragment countrySelector;
    /**
     * Injected in onCreate together with vmFactory.
     */
    public UserAgentInfoProvider userAgentInfoProvider;

    public InitFragment() {
        super(InitBindingInflater.BINDING_INFLATER);
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new UpdateResultHandler(this));
        this.activityResultLauncher = launcher;
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((InitBinding) this.requireBinding()).primaryButton.setOnClickListener(new ClickHandler(this, 1));
        ((InitBinding) this.requireBinding()).secondaryButton.setOnClickListener(new ClickHandler(this, 0));
        // viewModel must already have been set by onCreate; a null here throws.
        InitViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Kind 0 handles liveData and kind 2 handles state; both use the view lifecycle owner,
            // so they are tied to the view rather than the fragment.
            viewModel.liveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new StateObserver(this, 0), 5));
            InitViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                viewModel2.state.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new StateObserver(this, 2), 5));
                // Update task callbacks run on the main executor. Success reaches StateObserver
                // kind 1 through HttpUploader kind 0, and UpdateResultHandler is attached as a
                // failure listener.
                Task updateTask = this.getAppUpdateManager().getAppUpdateInfo();
                HttpUploader successListener = new HttpUploader(0, new StateObserver(this, 1));
                // getClass forces a NullPointerException here if the task is null, before any
                // listener is attached.
                updateTask.getClass();
                Executor executor = TaskExecutors.MAIN_THREAD;
                updateTask.addOnSuccessListener(executor, successListener);
                updateTask.addOnFailureListener(executor, new UpdateResultHandler(this));
                // Each key must match, as an exact string, the key the result sender uses; kinds
                // 0, 1 and 2 emit AgeVerified, CountryAccepted and NoInternetClosed. Setting a
                // listener again for the same key replaces the earlier one.
                FragmentKt.setFragmentResultListener(this, "AGE_VERIFICATION_CONFIRMED", new ResultListener(this, 0));
                FragmentKt.setFragmentResultListener(this, "REQUEST_KEY_COUNTRY_SELECTED", new ResultListener(this, 1));
                FragmentKt.setFragmentResultListener(this, "key_no_internet_closed", new ResultListener(this, 2));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final AppUpdateManager getAppUpdateManager() {
        // The first call runs the lazy initializer; checkNotNullExpressionValue throws if it
        // produced null.
        Object value = this.appUpdateManagerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (AppUpdateManager) value;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppComponent appComponent = AppComponentHolder.component;
        // The static holder has to be filled before this fragment is created; otherwise the screen
        // fails here.
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        InitStateUpdater stateUpdater = new InitStateUpdater();
        // Dependencies are fetched from their providers one by one; whether repeated get calls
        // return the same instance depends on each provider's scoping.
        CountryCatalog betCountries = (CountryCatalog) appComponent.betCountriesProvider.get();
        PrefetchTask prefetchTask = appComponent.prefetchTask();
        BetWebApi betWebApi = (BetWebApi) appComponent.betWebApiProvider.get();
        PrefsHolder generalSharedPrefs = (PrefsHolder) appComponent.generalSharedPrefsProvider.get();
        MemoryStore memoryStore = (MemoryStore) appComponent.memoryStoreProvider.get();
        BetVault betVault = (BetVault) appComponent.betVaultProvider.get();
        FeatureAvailability appAvailability = (FeatureAvailability) appComponent.featureAvailabilityProvider.get();
        Intrinsics.checkNotNullParameter(betWebApi, "betWebApi");
        Intrinsics.checkNotNullParameter(generalSharedPrefs, "generalSharedPrefs");
        Intrinsics.checkNotNullParameter(memoryStore, "memoryStore");
        Intrinsics.checkNotNullParameter(betVault, "betVault");
        Intrinsics.checkNotNullParameter(appAvailability, "appAvailability");
        UpdateChecker updateChecker = new UpdateChecker(betWebApi, generalSharedPrefs, memoryStore, betVault, appAvailability);
        PrefsHolder generalSharedPrefs2 = (PrefsHolder) appComponent.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullParameter(generalSharedPrefs2, "generalSharedPrefs");
        // Two SettingsLoader instances differ only by their int argument, 1 here and 0 for
        // settingsLoader2, and the handler takes them in that order.
        SettingsLoader settingsLoader = new SettingsLoader(generalSharedPrefs2, 1);
        FeatureAvailability appAvailability2 = (FeatureAvailability) appComponent.featureAvailabilityProvider.get();
        final CountryChecker countryChecker = appComponent.countryChecker();
        PrefsHolder generalSharedPrefs3 = (PrefsHolder) appComponent.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullParameter(generalSharedPrefs3, "generalSharedPrefs");
        SettingsLoader settingsLoader2 = new SettingsLoader(generalSharedPrefs3, 0);
        final CountrySelector countrySelector = appComponent.countrySelector();
        final CountryCatalog countryConfigs = (CountryCatalog) appComponent.betCountriesProvider.get();
        Intrinsics.checkNotNullParameter(countryConfigs, "countryConfigs");
        // UserRepository is built twice, once from countryConfigs and once from betVault2, and
        // each is passed as a separate handler argument.
        UserRepository userRepository = new UserRepository(countryConfigs);
        final BetVault betVault2 = (BetVault) appComponent.betVaultProvider.get();
        Intrinsics.checkNotNullParameter(betVault2, "betVault");
        UserRepository userRepository2 = new UserRepository(betVault2);
        MemoryStore memoryStore2 = (MemoryStore) appComponent.memoryStoreProvider.get();
        Intrinsics.checkNotNullParameter(memoryStore2, "memoryStore");
        TokenStore tokenStoreImpl = new TokenStore(memoryStore2);
        Intrinsics.checkNotNullParameter(betCountries, "betCountries");
        Intrinsics.checkNotNullParameter(appAvailability2, "staticFeatureAvailability");
        // Arguments are positional, so the two SettingsLoader and the two UserRepository instances
        // must stay in this order.
        DomainSideEffectHandler domainSideEffectHandler = new DomainSideEffectHandler(betCountries, prefetchTask, updateChecker, settingsLoader, appAvailability2, countryChecker, settingsLoader2, countrySelector, userRepository, userRepository2, tokenStoreImpl);
        InitUiStateConverter uiStateConverter = new InitUiStateConverter();
        NavigationEventBus navigationManager = (NavigationEventBus) appComponent.navigationManagerProvider.get();
        BetAnalytics betAnalytics = (BetAnalytics) appComponent.betAnalyticsProvider.get();
        // Injection runs before super.onCreate, and vmFactory must be set before the view model is
        // requested below.
        InitFragment_MembersInjector.injectVmFactory(this, new InitViewModelFactory(stateUpdater, domainSideEffectHandler, uiStateConverter, navigationManager, betAnalytics));
        InitFragment_MembersInjector.injectUserAgentInfoProvider(this, (UserAgentInfoProvider) appComponent.userAgentInfoProvider.get());
        // super.onCreate runs after injection, so anything it triggers already sees vmFactory and
        // userAgentInfoProvider set.
        super.onCreate(bundle);
        InitViewModelFactory vmFactory = this.vmFactory;
        if (vmFactory != null) {
            // The result is cast to InitViewModel, matching the class the factory passes to its
            // base constructor.
            this.viewModel = (InitViewModel) vmFactory.provide(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
    }
}
