package app.browser;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.D_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.B_2;
import androidx.lifecycle.M_2;

import app.BetCountriesConfig;
import app.FeatureAvailability;
import app.FlavorConfig;
import app.account.AccountDataSource;
import app.analytics.LiveChatAnalyticsApi;
import app.api.BetWebApi;
import app.auth.AuthPolicy;
import app.auth.CookieSessionUpdater;
import app.auth.LocaleResolver;
import app.auth.PasskeyStateChecker;
import app.auth.SessionManager;
import app.auth.SessionRevoker;
import app.auth.UserRepository;
import app.bridge.JsHandlers;
import app.core.AppServices;
import app.countrypicker.CountryPickerDialogFragment;
import app.countrypicker.ObserverAdapter;
import app.countrypicker.PickerCallbacks;
import app.di.AppComponent;
import app.errordialog.DialogCallbacks;
import app.errordialog.ErrorDialogFragment;
import app.event.LoadPage;
import app.event2.ErrorCleared;
import app.events.DelayedViewAction;
import app.events.TaskDispatcher;
import app.events.ViewPostAction;
import app.livechat.reducer.BrowserEventMapper;
import app.livechat.reducer.BrowserUseCases;
import app.livechat.reducer.BrowserViewModel;
import app.livechat.reducer.ViewModelFactory;
import app.livedata.EventStream;
import app.livedata.StateHolder;
import app.policy.RetryPolicy;
import preferences.PrefsHolder;
import app.settings.PreferenceValue;
import app.settings.SettingsRepository;
import app.store.MemoryStore;
import app.theme.ThemeCallback;
import app.ui.binding.FragmentBrowserBinding;
import app.useragent.UserAgentInfo;
import app.vault.BetVault;
import app.viewmodel.BaseViewModelFactory;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ixravia.bet.ui.main.browser.BrowserFragment_MembersInjector;
import com.ralvivio.core.presentation.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.calnovan.HttpUtil;

import ui.base.BaseBindingFragment;
import ui.base.UiCoroutine;

public final class BrowserFragment extends BaseBindingFragment
        implements PickerCallbacks, DialogCallbacks {

    public ViewModelFactory vmFactory;

    public BrowserViewModel viewModel;

    public LiveChatAnalyticsApi liveChatAnalyticsApi;

    public UserAgentInfo userAgentInfoProvider;

    public WebView webView;
    public JsBridge jsBridge;
    public PasskeyBridge passkeyBridge;
    public LoadPage pendingUrl;
    public androidx.appcompat.app.g_2 dialog;
    public androidx.appcompat.app.g_2 secondDialog;
    public CountryPickerDialogFragment loadingDialog;
    public ErrorDialogFragment errorDialog;
    public StateHolder progressState = new StateHolder(Boolean.FALSE);
    public final AtomicReference themeState = new AtomicReference<>(M5.u_2.m);

    public BrowserFragment() {
        super(BrowserBindingInflater.INSTANCE);
    }

    @Override public final void C() {
        WebView wv = this.webView;
        if (wv != null) wv.stopLoading();
        WebView wv2 = this.webView;
        if (wv2 != null) wv2.removeJavascriptInterface("AndroidJSBridge");
        this.webView = null;
        this.pendingUrl = null;
        super.C();
    }

    @Override
    public final void K(View view) {
        a6.i_2.e(view, "view");
        FragmentViewLifecycleOwner lifecycleOwner = q();
        JsBridge jsBridge = new JsBridge(new JsHandlers(
                new CallbackAdapter(1, this.viewModel, BrowserViewModel.class, "handleJsBrowserEvent", "handleJsBrowserEvent(Lcom/ixravia/bet/ui/main/browser/model/event/BrowserJsEvent;)V", 0, 0, 3),
                new ThemeCallback(lifecycleOwner, 1, this)
        ));
        this.jsBridge = jsBridge;
        this.passkeyBridge = new PasskeyBridge(
                new BrowserStateSupplier(this, 0),
                P()
        );

        this.viewModel.errorFlow.q(ErrorCleared.INSTANCE);
        l().Y("key_url_clicked", this, new TaskDispatcher(21, this));
        HttpUtil.setFragmentResultListener(this, "key_internet_recovered", new GetUserDataContinuation(0, this));

        BrowserViewModel viewModel = this.viewModel;
        B_2 pageState = viewModel.pageState;
        FragmentViewLifecycleOwner lifecycleOwner2 = q();
        pageState.d(lifecycleOwner2, new ObserverAdapter(new BrowserEventHandler(this, 0), 3));

        EventStream state = viewModel.state;
        FragmentViewLifecycleOwner lifecycleOwner3 = q();
        state.d(lifecycleOwner3, new ObserverAdapter(new BrowserEventHandler(this, 1), 3));

        view.post(new ViewPostAction(14, this));
    }

    @Override
    public final void onStarted() {
        D_2 dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final boolean usesDialogHost() {
        WebView wv = this.webView;
        if (wv != null && wv.canGoBack()) {
            WebView wv2 = this.webView;
            if (wv2 != null) {
                wv2.goBack();
            }
            return true;
        }
        return false;
    }

    public final void dismissLiveChatDialogs() {
        DialogFragment loading = this.loadingDialog;
        if (loading != null) loading.V(false, false);
        DialogFragment error = this.errorDialog;
        if (error != null) error.V(false, false);
        Fragment fragment = l().B("LiveChatDialogFragment");
        DialogFragment liveChatDialog;
        if (fragment instanceof DialogFragment) {
            liveChatDialog = (DialogFragment) fragment;
        } else {
            liveChatDialog = null;
        }
        if (liveChatDialog != null) liveChatDialog.V(false, false);
    }

    public final void createWebView() {
        if (this.Q == null) return;
        JsBridge jsBridge = this.jsBridge;
        if (jsBridge == null) return;
        PasskeyBridge passkeyBridge = this.passkeyBridge;
        if (passkeyBridge == null) return;

        Context context = P();
        WebView wv = new WebView(context);
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(-1);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(0);

        if (Build.VERSION.SDK_INT >= 26) {
            C.o_2.w(wv);
        }

        wv.setBackgroundColor(0);
        wv.addJavascriptInterface(jsBridge, "AndroidJSBridge");
        wv.addJavascriptInterface(passkeyBridge, "AndroidPasskey");

        wv.setWebViewClient(new AppWebViewClient(
                new BrowserStateSupplier(this, 1),
                new BrowserStateSupplier(this, 2),
                new CallbackAdapter(1, this, BrowserFragment.class, "handleRenderProcessGone", "handleRenderProcessGone(Landroid/webkit/WebView;)V", 0, 0, 0),
                new CallbackAdapter(1, this.viewModel, BrowserViewModel.class, "pageBrowserEvent", "pageBrowserEvent(Lcom/ixravia/bet/ui/main/browser/model/event/BrowserEvent;)V", 0, 0, 1),
                new BrowserStateSupplier(this, 3)
        ));

        wv.setWebChromeClient(new BrowserChromeClient(
                new CallbackAdapter(1, this.viewModel, BrowserViewModel.class, "handleNewBrowserWindowCreating", "handleNewBrowserWindowCreating(Ljava/lang/String;)V", 0, 0, 2)
        ));

        this.webView = wv;
        this.userAgentInfoProvider.provide();

        LoadPage page = this.pendingUrl;
        if (page != null) {
            WebView current = this.webView;
            if (current != null) {
                Boolean bool = page.needClearCache;
                this.progressState = new StateHolder(bool);
                current.loadUrl(page.url);
            } else {
                this.pendingUrl = page;
            }
        }

        this.pendingUrl = null;

        View rootView = this.Q;
        FrameLayout container = rootView != null
                ? (FrameLayout) rootView.findViewById(2131296356)
                : null;

        if (container != null) {
            container.post(new DelayedViewAction(container, 23, wv));
        }
    }

    @Override
    public final void z(Bundle bundle) {
        // Manual member injection from the application component
        AppComponent component = com.google.android.play.core.appupdate.b_2.b;
        if (component == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        AppServices appServices = (AppServices) component.appServicesProvider.get();
        BrowserEventMapper eventMapper = new BrowserEventMapper();
        SettingsRepository settings = component.provideSettings();
        PrefsHolder prefs0 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        a6.i_2.e(prefs0, "generalSharedPrefs");
        PreferenceValue preference0 = new PreferenceValue(prefs0, 0);
        PrefsHolder prefs1 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        a6.i_2.e(prefs1, "generalSharedPrefs");
        PreferenceValue preference1 = new PreferenceValue(prefs1, 1);
        PrefsHolder prefs2 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        BetVault vault0 = (BetVault) component.betVaultProvider.get();
        BetWebApi webApi0 = (BetWebApi) component.betWebApiProvider.get();
        a6.i_2.e(prefs2, "generalSharedPrefs");
        a6.i_2.e(vault0, "betVault");
        a6.i_2.e(webApi0, "betWebApi");
        AccountDataSource accountDataSource = new AccountDataSource(prefs2, vault0, webApi0);
        PrefsHolder prefs3 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        BetVault vault1 = (BetVault) component.betVaultProvider.get();
        BetCountriesConfig countriesConfig0 = (BetCountriesConfig) component.betCountriesConfigProvider.get();
        BetWebApi webApi1 = (BetWebApi) component.betWebApiProvider.get();
        a6.i_2.e(prefs3, "generalSharedPrefs");
        a6.i_2.e(vault1, "betVault");
        a6.i_2.e(countriesConfig0, "betCountriesConfig");
        a6.i_2.e(webApi1, "betWebApi");
        PasskeyStateChecker passkeyStateChecker = new PasskeyStateChecker();
        BetVault vault2 = (BetVault) component.betVaultProvider.get();
        a6.i_2.e(vault2, "betVault");
        UserRepository userRepository = new UserRepository(vault2);
        MemoryStore memoryStore0 = (MemoryStore) component.memoryStoreProvider.get();
        BetWebApi webApi2 = (BetWebApi) component.betWebApiProvider.get();
        a6.i_2.e(memoryStore0, "memoryStore");
        a6.i_2.e(webApi2, "betWebApi");
        AuthPolicy authPolicy1 = new AuthPolicy(memoryStore0, 1, webApi2);
        FeatureAvailability featureAvailability = (FeatureAvailability) component.featureAvailabilityProvider.get();
        BetWebApi webApi3 = (BetWebApi) component.betWebApiProvider.get();
        BetVault vault3 = (BetVault) component.betVaultProvider.get();
        a6.i_2.e(webApi3, "betWebApi");
        a6.i_2.e(vault3, "betVault");
        SessionManager sessionManager = new SessionManager(webApi3, vault3);
        BetVault vault4 = (BetVault) component.betVaultProvider.get();
        BetCountriesConfig countriesConfig1 = (BetCountriesConfig) component.betCountriesConfigProvider.get();
        a6.i_2.e(vault4, "betVault");
        a6.i_2.e(countriesConfig1, "betCountriesConfig");
        AuthPolicy authPolicy0 = new AuthPolicy(vault4, 0, countriesConfig1);
        MemoryStore memoryStore1 = (MemoryStore) component.memoryStoreProvider.get();
        BetWebApi webApi4 = (BetWebApi) component.betWebApiProvider.get();
        BetVault vault5 = (BetVault) component.betVaultProvider.get();
        a6.i_2.e(memoryStore1, "memoryStore");
        a6.i_2.e(webApi4, "betWebApi");
        a6.i_2.e(vault5, "betVault");
        AccountDataSource accountDataSource0 = new AccountDataSource(memoryStore1, webApi4, vault5, 0);
        MemoryStore memoryStore2 = (MemoryStore) component.memoryStoreProvider.get();
        BetWebApi webApi5 = (BetWebApi) component.betWebApiProvider.get();
        BetVault vault6 = (BetVault) component.betVaultProvider.get();
        a6.i_2.e(memoryStore2, "memoryStore");
        a6.i_2.e(webApi5, "betWebApi");
        a6.i_2.e(vault6, "betVault");
        AccountDataSource accountDataSource1 = new AccountDataSource(memoryStore2, webApi5, vault6, 1);
        a6.i_2.e((PrefsHolder) component.generalSharedPrefsProvider.get(), "generalSharedPrefs");
        RetryPolicy retryPolicy = new RetryPolicy(8);
        BetVault vault7 = (BetVault) component.betVaultProvider.get();
        a6.i_2.e(vault7, "betVault");
        CookieSessionUpdater cookieSessionUpdater = new CookieSessionUpdater(vault7);
        PrefsHolder prefs4 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        a6.i_2.e(prefs4, "generalSharedPrefs");
        PreferenceValue preference3 = new PreferenceValue(prefs4, 3);
        PrefsHolder prefs5 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        a6.i_2.e(prefs5, "generalSharedPrefs");
        PreferenceValue preference4 = new PreferenceValue(prefs5, 4);
        FlavorConfig flavorConfig = (FlavorConfig) component.flavorConfigProvider.get();
        PrefsHolder prefs6 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        BetVault vault8 = (BetVault) component.betVaultProvider.get();
        BetCountriesConfig countriesConfig2 = (BetCountriesConfig) component.betCountriesConfigProvider.get();
        BetWebApi webApi6 = (BetWebApi) component.betWebApiProvider.get();
        a6.i_2.e(prefs6, "generalSharedPrefs");
        a6.i_2.e(vault8, "betVault");
        a6.i_2.e(countriesConfig2, "betCountriesConfig");
        a6.i_2.e(webApi6, "betWebApi");
        SessionRevoker sessionRevoker = new SessionRevoker(prefs6, countriesConfig2, vault8, webApi6);
        BetVault vault9 = (BetVault) component.betVaultProvider.get();
        a6.i_2.e(vault9, "betVault");
        LocaleResolver localeResolver = new LocaleResolver(vault9);
        PrefsHolder prefs7 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        a6.i_2.e(prefs7, "generalSharedPrefs");
        PreferenceValue preference2 = new PreferenceValue(prefs7, 2);
        a6.i_2.e(featureAvailability, "staticFeatureAvailability");
        a6.i_2.e(flavorConfig, "flavorConfig");
        BrowserUseCases useCases = new BrowserUseCases(settings, preference0, preference1, accountDataSource,
                passkeyStateChecker, userRepository, authPolicy1, sessionManager, authPolicy0, flavorConfig,
                accountDataSource0, accountDataSource1, preference4, preference3, retryPolicy, featureAvailability,
                cookieSessionUpdater, localeResolver, sessionRevoker, preference2);
        NavigationEventBus navigationEventBus = (NavigationEventBus) component.navigationEventBusProvider.get();
        BrowserFragment_MembersInjector.injectVmFactory(this, new ViewModelFactory(appServices, eventMapper, useCases, navigationEventBus));
        BrowserFragment_MembersInjector.injectLiveChatAnalyticsApi(this, (LiveChatAnalyticsApi) component.liveChatAnalyticsApiProvider.get());
        BrowserFragment_MembersInjector.injectUserAgentInfoProvider(this, (UserAgentInfo) component.userAgentInfoProvider.get());
        super.z(bundle);
        BaseViewModelFactory factory = this.vmFactory;
        if (factory != null) {
            this.viewModel = (BrowserViewModel) factory.create(this);
        } else {
            a6.i_2.i("vmFactory");
            throw null;
        }
    }

    // Switches the app-wide night mode and refreshes visible fragments whose tags are not in the list
    public static final void applyNightModeToActivity(BrowserFragment fragment, boolean isNightMode, List list) {
        FragmentActivity activity = fragment.k();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            int nightMode = isNightMode ? 2 : 1;
            if (AppCompatDelegate.n != nightMode) {
                AppCompatDelegate.l(nightMode);
                int bgRes = isNightMode ? 2131099772 : 2131099771;
                M0.a_2 viewBinding = baseActivity.binding;
                if (viewBinding != null) {
                    View rootV = viewBinding.getRoot();
                    if (rootV != null) {
                        rootV.setBackgroundResource(bgRes);
                    }
                }
                Iterable fragments = baseActivity.j().c.q();
                a6.i_2.e(fragments, "getFragments(...)");
                ArrayList arrayList = new ArrayList();
                for (Object t : fragments) {
                    Fragment fragment2 = (Fragment) t;
                    if (fragment2.t() && !fragment2.u()) {
                        View v = fragment2.Q;
                        if (v != null && v.getWindowToken() != null && fragment2.Q.getVisibility() == 0 && !fragment2.x) {
                            arrayList.add(t);
                        }
                    }
                }
                ArrayList filterNotNull = new ArrayList();
                for (Object t2 : arrayList) {
                    Fragment fragment3 = (Fragment) t2;
                    if (list == null || !list.contains(fragment3.J)) {
                        filterNotNull.add(t2);
                    }
                }
                if (!filterNotNull.isEmpty()) {
                    if (baseActivity.j().L()) {
                        l6.y_2.o(M_2.c(baseActivity), null, new UiCoroutine(baseActivity, filterNotNull, null, 0), 3);
                    } else {
                        baseActivity.refreshFragments(filterNotNull);
                    }
                }
            }
        }
    }

    public static final void applyThemeColors(BrowserFragment fragment) {
        View rootView = fragment.Q;
        if (rootView == null) {
            return;
        }
        int color = E.f_2.c(fragment.P(), 2131099732);
        FragmentBrowserBinding binding = (FragmentBrowserBinding) fragment.requireBinding();
        binding.backgroundView.setBackgroundColor(color);
        binding.headerView.setBackgroundColor(color);
        binding.iconView.setImageResource(2131230863);
    }
}
