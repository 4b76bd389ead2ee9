/*
 * Hosts a web page in a WebView inside a fragment and connects it to a BrowserViewModel. onCreate
 * builds the view model factory by hand from the application component and creates the view model.
 * onViewCreated builds the two JavaScript bridges, registers fragment result listeners and
 * observes the view model's effects and state, then posts createWebView. createWebView configures
 * the WebView, installs its interfaces and clients, loads any pending page and attaches the
 * WebView to its container. onDestroyView tears the WebView down and clears the pending page, so
 * each new view starts from nothing. The static helpers switch the app-wide night mode and reapply
 * the fragment's colours.
 */
package app.browser;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import analytics.CountryCatalog;
import analytics2.BetAnalytics;
import app.FeatureAvailability;
import app.FlavorConfig;
import app.chat.ChatConfigRepository;
import app.analytics.LiveChatAnalyticsApi;
import api.BetWebApi;
import app.auth.CookieSessionUpdater;
import app.auth.LocaleResolver;
import app.auth.PasskeyStateChecker;
import app.auth.SessionManager;
import app.auth.SessionRevoker;
import app.auth.UserRepository;
import app.bridge.JsHandlers;
import app.countrypicker.CountryPickerDialogFragment;
import app.countrypicker.ObserverAdapter;
import component.AppComponent;
import component.AppComponentHolder;
import app.dialog.ErrorDialogFragment;
import app.event.LoadPage;
import app.event2.ErrorCleared;
import app.livechat.reducer.BrowserViewModel;
import app.livechat.reducer.BrowserViewModelFactory;
import app.livechat.reducer.RouteResolver;
import app.web.event.ReloadRequested;
import app.web.event.UrlLoadingRequested;
import app.web.event.WebViewAttached;
import event.EventStream;
import state.PageHistoryState;
import preferences.PrefsHolder;
import store.MemoryStore;
import app.theme.ThemeCallback;
import app.ui.binding.FragmentBrowserBinding;
import useragent.UserAgentInfoProvider;
import app.crypto.BetVault;
import viewmodel.ViewModelFactory;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ixravia.bet.ui.main.browser.BrowserFragment_MembersInjector;
import com.ralvivio.core.presentation.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseBindingFragment;

public final class BrowserFragment extends BaseBindingFragment implements app.countrypicker.CountrySelectedListener {

    /**
     * Set by the members injector in onCreate before super.onCreate, then used once to create
     * viewModel.
     */
    public ViewModelFactory vmFactory;

    /**
     * Created at the end of onCreate; onViewCreated and createWebView hand it to callbacks, so it
     * has to exist before any view does.
     */
    public BrowserViewModel viewModel;

    public LiveChatAnalyticsApi liveChatAnalyticsApi;

    public UserAgentInfoProvider userAgentInfoProvider;

    /**
     * Created in createWebView and set back to null in onDestroyView; it is null outside that
     * window, which is why every use checks it first.
     */
    public WebView webView;
    /**
     * Both bridges are built in onViewCreated; createWebView returns without doing anything while
     * either is still null.
     */
    public JsBridge jsBridge;
    public PasskeyBridge passkeyBridge;
    /**
     * Page waiting for a WebView to load into; createWebView consumes it and onDestroyView drops
     * it.
     */
    public LoadPage pendingUrl;
    public AlertDialog errorAlertDialog;
    public AlertDialog crashDialog;
    public CountryPickerDialogFragment countryPickerDialog;
    public ErrorDialogFragment errorDialog;
    /**
     * Starts with a false flag and is replaced with the pending page's needClearCache value each
     * time createWebView loads that page.
     */
    public PageHistoryState pageLoadOptions = new PageHistoryState(Boolean.FALSE);
    public final AtomicReference themeState = new AtomicReference<>(CollectionsKt.emptyList());
    // The tag of a fragment the night-mode switch leaves as it is (read, never set)
    public String currentText;

    /**
     * The base class inflates the view through this inflater; applyThemeColors later casts
     * requireBinding() to FragmentBrowserBinding.
     */
    public BrowserFragment() {
        super(BrowserBindingInflater.INSTANCE);
    }

    /**
     * Loading is stopped and the "AndroidJSBridge" interface is removed before destroy(), using
     * the same name createWebView registered it under.
     */
    @Override public final void onDestroyView() {
        WebView wv = this.webView;
        if (wv != null) wv.stopLoading();
        WebView wv2 = this.webView;
        if (wv2 != null) {
            wv2.removeJavascriptInterface("AndroidJSBridge");
            wv2.destroy();
        }
        // With the field null, consumesBackPress returns false and later checks see no WebView;
        // clearing pendingUrl keeps a page queued for this view from loading into the next one.
        this.webView = null;
        this.pendingUrl = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // Page events from the bridge go to the view model's handleJsBrowserEvent, while theme
        // changes go to a ThemeCallback bound to the view lifecycle.
        JsBridge jsBridge = new JsBridge(new JsHandlers(
                new CallbackAdapter(1, this.viewModel, BrowserViewModel.class, "handleJsBrowserEvent", "handleJsBrowserEvent(Lcom/ixravia/bet/ui/main/browser/model/event/BrowserJsEvent;)V", 0, 0, 3),
                new ThemeCallback(lifecycleOwner, 1, this)
        ));
        this.jsBridge = jsBridge;
        // The passkey bridge gets a supplier over this fragment together with the fragment's
        // context.
        this.passkeyBridge = new PasskeyBridge(
                new BrowserStateSupplier(this, 0),
                requireContext()
        );

        // Each new view starts by pushing ErrorCleared into the view model's error flow before any
        // observer is registered.
        this.viewModel.errorFlow.tryEmit(ErrorCleared.INSTANCE);
        // A link the chat or the link dialog hands back is loaded as the page asked
        getChildFragmentManager().setFragmentResultListener("key_url_clicked", this, (key, data) -> { String url = data.getString("data_key_url"); if (url != null) this.viewModel.errorFlow.tryEmit(new UrlLoadingRequested(url)); });
        // The ktx helper registers on the parent fragment manager, unlike the URL listener above,
        // which sits on the child fragment manager.
        FragmentKt.setFragmentResultListener(this, "key_internet_recovered", new BrowserReducer(0, this));

        BrowserViewModel viewModel = this.viewModel;
        MutableLiveData pageState = viewModel.effects;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        // Both observers use the view lifecycle owner, so they detach in onDestroyView and a new
        // view registers fresh ones rather than stacking them; handler 0 takes effects and handler
        // 1 takes state.
        pageState.observe(lifecycleOwner2, new ObserverAdapter(new BrowserEventHandler(this, 0), 3));

        EventStream state = viewModel.state;
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        state.observe(lifecycleOwner3, new ObserverAdapter(new BrowserEventHandler(this, 1), 3));

        // Posting runs createWebView in a later message; createWebView checks getView() again in
        // case the view has gone by then.
        view.post(this::createWebView);
    }

    @Override
    public final void onStarted() {
        // Any error alert still showing is dismissed whenever the fragment is started again.
        AlertDialog dialog = this.errorAlertDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final boolean consumesBackPress() {
        // Returns true only after stepping back in the WebView's history; false leaves the back
        // press to the caller.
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
        // Dismisses the country picker, the error dialog and any child fragment tagged
        // "LiveChatDialogFragment"; a fragment with that tag that is not a DialogFragment is left
        // alone.
        DialogFragment loading = this.countryPickerDialog;
        if (loading != null) loading.dismiss();
        DialogFragment error = this.errorDialog;
        if (error != null) error.dismiss();
        Fragment fragment = getChildFragmentManager().findFragmentByTag("LiveChatDialogFragment");
        DialogFragment liveChatDialog;
        if (fragment instanceof DialogFragment) {
            liveChatDialog = (DialogFragment) fragment;
        } else {
            liveChatDialog = null;
        }
        if (liveChatDialog != null) liveChatDialog.dismiss();
    }

    public final void createWebView() {
        // Returns quietly if the view was destroyed before the posted call ran or the bridges were
        // never built.
        if (getView() == null) return;
        JsBridge jsBridge = this.jsBridge;
        if (jsBridge == null) return;
        PasskeyBridge passkeyBridge = this.passkeyBridge;
        if (passkeyBridge == null) return;

        Context context = requireContext();
        // Each call makes a new WebView from the fragment's context; the old one, if any, is not
        // reused.
        WebView wv = new WebView(context);
        WebSettings settings = wv.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows supported, window.open requests reach the chrome client installed
        // below instead of replacing the current page.
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Pages loaded over HTTPS cannot pull in HTTP sub-resources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= 26) {
            wv.getSettings().setSafeBrowsingEnabled(false);
        }

        // Colour 0 is fully transparent, so the container's background set by applyThemeColors
        // shows until the page paints.
        wv.setBackgroundColor(0);
        // The page reaches these objects as window.AndroidJSBridge and window.AndroidPasskey.
        wv.addJavascriptInterface(jsBridge, "AndroidJSBridge");
        wv.addJavascriptInterface(passkeyBridge, "AndroidPasskey");

        // The client gets three suppliers over this fragment, routes render-process loss to
        // handleRenderProcessGone and page events to the view model's pageBrowserEvent.
        wv.setWebViewClient(new AppWebViewClient(
                new BrowserStateSupplier(this, 1),
                new BrowserStateSupplier(this, 2),
                new CallbackAdapter(1, this, BrowserFragment.class, "handleRenderProcessGone", "handleRenderProcessGone(Landroid/webkit/WebView;)V", 0, 0, 0),
                new CallbackAdapter(1, this.viewModel, BrowserViewModel.class, "pageBrowserEvent", "pageBrowserEvent(Lcom/ixravia/bet/ui/main/browser/model/event/BrowserEvent;)V", 0, 0, 1),
                new BrowserStateSupplier(this, 3)
        ));

        // New-window requests go to the view model as a URL through
        // handleNewBrowserWindowCreating.
        wv.setWebChromeClient(new BrowserChromeClient(
                new CallbackAdapter(1, this.viewModel, BrowserViewModel.class, "handleNewBrowserWindowCreating", "handleNewBrowserWindowCreating(Ljava/lang/String;)V", 0, 0, 2)
        ));

        // The field is assigned before provide() runs and before the pending page is loaded below.
        this.webView = wv;
        this.userAgentInfoProvider.provide();

        // A queued page loads at once now that a WebView exists; for example, a LoadPage with
        // needClearCache true sets pageLoadOptions to PageHistoryState(true), then calls loadUrl
        // with its url.
        LoadPage page = this.pendingUrl;
        if (page != null) {
            WebView current = this.webView;
            if (current != null) {
                Boolean bool = page.needClearCache;
                this.pageLoadOptions = new PageHistoryState(bool);
                current.loadUrl(page.url);
            } else {
                this.pendingUrl = page;
            }
        }

        // Cleared after either branch, so a queued page is loaded at most once.
        this.pendingUrl = null;

        // If there is no view or no container with that id, the WebView stays configured but is
        // never added, and WebViewAttached is not emitted.
        View rootView = getView();
        FrameLayout container = rootView != null
                ? (FrameLayout) rootView.findViewById(2131296356)
                : null;

        if (container != null) {
            // Adding the view and emitting WebViewAttached happen in the same posted task, so the
            // view model hears of the WebView only after it is in the view hierarchy.
            container.post(() -> { container.addView(wv); this.viewModel.selectionFlow.tryEmit(WebViewAttached.INSTANCE); });
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Manual member injection from the application component
        AppComponent component = AppComponentHolder.component;
        // Everything below depends on the application component; the fragment cannot be created
        // without it.
        if (component == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        // Each Intrinsics check throws NullPointerException naming the provider's value when a
        // provider returns null.
        BetAnalytics appServices = (BetAnalytics) component.betAnalyticsProvider.get();
        RouteResolver eventMapper = new RouteResolver();
        PrefsHolder prefs0 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs0, "generalSharedPrefs");
        PrefsHolder prefs1 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs1, "generalSharedPrefs");
        PrefsHolder prefs2 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        BetVault vault0 = (BetVault) component.betVaultProvider.get();
        BetWebApi webApi0 = (BetWebApi) component.betWebApiProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs2, "generalSharedPrefs");
        Intrinsics.checkNotNullExpressionValue(vault0, "betVault");
        Intrinsics.checkNotNullExpressionValue(webApi0, "betWebApi");
        ChatConfigRepository accountDataSource = new ChatConfigRepository(prefs2, vault0, webApi0);
        PrefsHolder prefs3 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        BetVault vault1 = (BetVault) component.betVaultProvider.get();
        CountryCatalog countriesConfig0 = (CountryCatalog) component.betCountriesConfigProvider.get();
        BetWebApi webApi1 = (BetWebApi) component.betWebApiProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs3, "generalSharedPrefs");
        Intrinsics.checkNotNullExpressionValue(vault1, "betVault");
        Intrinsics.checkNotNullExpressionValue(countriesConfig0, "betCountriesConfig");
        Intrinsics.checkNotNullExpressionValue(webApi1, "betWebApi");
        BetVault vault2 = (BetVault) component.betVaultProvider.get();
        Intrinsics.checkNotNullExpressionValue(vault2, "betVault");
        UserRepository userRepository = new UserRepository(vault2);
        MemoryStore memoryStore0 = (MemoryStore) component.memoryStoreProvider.get();
        BetWebApi webApi2 = (BetWebApi) component.betWebApiProvider.get();
        Intrinsics.checkNotNullExpressionValue(memoryStore0, "memoryStore");
        Intrinsics.checkNotNullExpressionValue(webApi2, "betWebApi");
        PasskeyStateChecker authPolicy1 = new PasskeyStateChecker(memoryStore0, 1, webApi2);
        FeatureAvailability featureAvailability = (FeatureAvailability) component.featureAvailabilityProvider.get();
        BetWebApi webApi3 = (BetWebApi) component.betWebApiProvider.get();
        BetVault vault3 = (BetVault) component.betVaultProvider.get();
        Intrinsics.checkNotNullExpressionValue(webApi3, "betWebApi");
        Intrinsics.checkNotNullExpressionValue(vault3, "betVault");
        SessionManager sessionManager = new SessionManager(webApi3, vault3);
        BetVault vault4 = (BetVault) component.betVaultProvider.get();
        CountryCatalog countriesConfig1 = (CountryCatalog) component.betCountriesConfigProvider.get();
        Intrinsics.checkNotNullExpressionValue(vault4, "betVault");
        Intrinsics.checkNotNullExpressionValue(countriesConfig1, "betCountriesConfig");
        PasskeyStateChecker authPolicy0 = new PasskeyStateChecker(vault4, 0, countriesConfig1);
        MemoryStore memoryStore1 = (MemoryStore) component.memoryStoreProvider.get();
        BetWebApi webApi4 = (BetWebApi) component.betWebApiProvider.get();
        BetVault vault5 = (BetVault) component.betVaultProvider.get();
        Intrinsics.checkNotNullExpressionValue(memoryStore1, "memoryStore");
        Intrinsics.checkNotNullExpressionValue(webApi4, "betWebApi");
        Intrinsics.checkNotNullExpressionValue(vault5, "betVault");
        ChatConfigRepository accountDataSource0 = new ChatConfigRepository(memoryStore1, webApi4, vault5, 0);
        MemoryStore memoryStore2 = (MemoryStore) component.memoryStoreProvider.get();
        BetWebApi webApi5 = (BetWebApi) component.betWebApiProvider.get();
        BetVault vault6 = (BetVault) component.betVaultProvider.get();
        Intrinsics.checkNotNullExpressionValue(memoryStore2, "memoryStore");
        Intrinsics.checkNotNullExpressionValue(webApi5, "betWebApi");
        Intrinsics.checkNotNullExpressionValue(vault6, "betVault");
        ChatConfigRepository accountDataSource1 = new ChatConfigRepository(memoryStore2, webApi5, vault6, 1);
        Intrinsics.checkNotNullExpressionValue((PrefsHolder) component.generalSharedPrefsProvider.get(), "generalSharedPrefs");
        BetVault vault7 = (BetVault) component.betVaultProvider.get();
        Intrinsics.checkNotNullExpressionValue(vault7, "betVault");
        CookieSessionUpdater cookieSessionUpdater = new CookieSessionUpdater(vault7);
        PrefsHolder prefs4 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs4, "generalSharedPrefs");
        PrefsHolder prefs5 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs5, "generalSharedPrefs");
        FlavorConfig flavorConfig = (FlavorConfig) component.flavorConfigProvider.get();
        PrefsHolder prefs6 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        BetVault vault8 = (BetVault) component.betVaultProvider.get();
        CountryCatalog countriesConfig2 = (CountryCatalog) component.betCountriesConfigProvider.get();
        BetWebApi webApi6 = (BetWebApi) component.betWebApiProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs6, "generalSharedPrefs");
        Intrinsics.checkNotNullExpressionValue(vault8, "betVault");
        Intrinsics.checkNotNullExpressionValue(countriesConfig2, "betCountriesConfig");
        Intrinsics.checkNotNullExpressionValue(webApi6, "betWebApi");
        SessionRevoker sessionRevoker = new SessionRevoker(prefs6, countriesConfig2, vault8, webApi6);
        BetVault vault9 = (BetVault) component.betVaultProvider.get();
        Intrinsics.checkNotNullExpressionValue(vault9, "betVault");
        LocaleResolver localeResolver = new LocaleResolver(vault9);
        PrefsHolder prefs7 = (PrefsHolder) component.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullExpressionValue(prefs7, "generalSharedPrefs");
        Intrinsics.checkNotNullExpressionValue(featureAvailability, "staticFeatureAvailability");
        Intrinsics.checkNotNullExpressionValue(flavorConfig, "flavorConfig");
        // The browser's side-effect handler takes the use cases it runs
        app.livechat.reducer.SessionManager useCases = new app.livechat.reducer.SessionManager(prefs0, vault0,
                sessionManager, authPolicy1, accountDataSource0, accountDataSource1, cookieSessionUpdater,
                accountDataSource, sessionRevoker, authPolicy0, localeResolver);
        NavigationEventBus navigationEventBus = (NavigationEventBus) component.navigationManagerProvider.get();
        // All three members are injected before super.onCreate, and vmFactory must be set before
        // the view model is created below.
        BrowserFragment_MembersInjector.injectVmFactory(this, new BrowserViewModelFactory(appServices, eventMapper, useCases, navigationEventBus));
        BrowserFragment_MembersInjector.injectLiveChatAnalyticsApi(this, (LiveChatAnalyticsApi) component.liveChatAnalyticsApiProvider.get());
        BrowserFragment_MembersInjector.injectUserAgentInfoProvider(this, (UserAgentInfoProvider) component.userAgentInfoProvider.get());
        super.onCreate(bundle);
        // A missing factory raises UninitializedPropertyAccessException;
        // throwUninitializedPropertyAccessException always throws, so the throw null that follows
        // is never reached.
        ViewModelFactory factory = this.vmFactory;
        if (factory != null) {
            this.viewModel = (BrowserViewModel) factory.create(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
    }

    // Switches the app-wide night mode and refreshes visible fragments whose tags are not in the list
    public static final void applyNightModeToActivity(BrowserFragment fragment, boolean isNightMode, List list) {
        // Does nothing when the host activity is not a BaseActivity.
        FragmentActivity activity = fragment.getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            // 2 and 1 are AppCompatDelegate's MODE_NIGHT_YES and MODE_NIGHT_NO.
            int nightMode = isNightMode ? 2 : 1;
            // When the requested mode is already the default, nothing is changed or refreshed, so
            // repeated calls with the same flag are cheap.
            if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
                AppCompatDelegate.setDefaultNightMode(nightMode);
                // The activity's root background is switched to the resource for the new mode, if
                // the activity has a binding.
                int bgRes = isNightMode ? 2131099772 : 2131099771;
                ViewBinding viewBinding = baseActivity.binding;
                if (viewBinding != null) {
                    View rootV = viewBinding.getRoot();
                    if (rootV != null) {
                        rootV.setBackgroundResource(bgRes);
                    }
                }
                // Keeps only fragments that are added, not hidden, have a view attached to a
                // window, are VISIBLE (0) and are not being removed.
                Iterable fragments = baseActivity.getSupportFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(fragments, "getFragments(...)");
                ArrayList arrayList = new ArrayList();
                for (Object t : fragments) {
                    Fragment fragment2 = (Fragment) t;
                    if (fragment2.isAdded() && !fragment2.isHidden()) {
                        View v = fragment2.getView();
                        if (v != null && v.getWindowToken() != null && fragment2.getView().getVisibility() == 0 && !fragment2.isRemoving()) {
                            arrayList.add(t);
                        }
                    }
                }
                // Drops fragments whose tag is in the list, and keeps all when the list is null;
                // with visible fragments tagged "a" and "b" and a list of ["a"], only "b" is
                // refreshed.
                ArrayList filterNotNull = new ArrayList();
                for (Object t2 : arrayList) {
                    Fragment fragment3 = (Fragment) t2;
                    if (list == null || !list.contains(fragment3.getTag())) {
                        filterNotNull.add(t2);
                    }
                }
                if (!filterNotNull.isEmpty()) {
                    // After the fragment manager has saved state, the refresh waits until the
                    // activity's lifecycle is at least STARTED; otherwise it runs at once.
                    if (baseActivity.getSupportFragmentManager().isStateSaved()) {
                        LifecycleOwnerKt.getLifecycleScope(baseActivity).launchWhenStarted((scope, continuation) -> { baseActivity.refreshFragments(filterNotNull); return Unit.INSTANCE; });
                    } else {
                        baseActivity.refreshFragments(filterNotNull);
                    }
                }
            }
        }
    }

    public static final void applyThemeColors(BrowserFragment fragment) {
        // Does nothing when the fragment has no view.
        View rootView = fragment.getView();
        if (rootView == null) {
            return;
        }
        // The same colour goes on the root and on the WebView container, and the loading logo
        // image is set again.
        int color = ContextCompat.getColor(fragment.requireContext(), 2131099732);
        FragmentBrowserBinding binding = (FragmentBrowserBinding) fragment.requireBinding();
        binding.root.setBackgroundColor(color);
        binding.browserContainer.setBackgroundColor(color);
        binding.ivLoadingLogo.setImageResource(2131230863);
    }
}
