package livechat.ui;

import app.persistence.SwitchLambda;

import L5.l_2;

import N.C_2;
import N.K_2;

import app.effects.AnalyticEffectHandler;
import app.effects.EffectHandlerViewModelFactory;
import app.effects.LiveChatViewModel;
import app.effects.CacheOwner;

import a6.i_2;
import a6.u_2;

import adapter.ChatItemsAdapter;
import analytics.LiveChatAnalyticEffect;
import app.browser.BrowserReducer;
import app.browser.CallbackAdapter;
import app.chat.listeners.ClickActionListener;
import app.chat.events.LoadHistory;
import app.chat.events.SyncMessages;
import app.connect.LiveChatLiveRepository;
import app.connect.SettingsOwner;
import app.countrypicker.ObserverAdapter;
import binding.LiveChatDialogBinding;
import app.livechat.di.LiveChatComponent;
import app.livechat.di.LiveChatComponentHolder;
import event.EventStream;
import paging.PagingScrollListener;
import ui.base.BaseBindingDialogFragment;
import androidx.lifecycle.ViewModelLazy;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.N_2;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;
import com.ralvivio.livechat.presentation.screen.ui.LiveChatDialogFragment_MembersInjector;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Dialog that renders every view in screenLocale, taken in onAttach from the "key_user_data"
 * arguments or else from the device. When isFeatureEnabled() is false, no views are bound and no
 * messages are synced.
 */
public final class LiveChatDialogFragment extends BaseBindingDialogFragment {

    public final ViewModelLazy viewModel;
    public PagingScrollListener messageHistoryAdapter;
    public LinearLayoutManager layoutManager;
    public final ActivityResultLauncher pickerLauncher;
    public final L5.k_2 statusAdapter;
    public final L5.k_2 messagesAdapter;
    public final L5.k_2 isFeatureEnabled;
    public Locale screenLocale;
    public EffectHandlerViewModelFactory viewModelFactory;

    public LiveChatDialogFragment() {
        super(LiveChatBindingInflater.INSTANCE);

        // the view model is resolved lazily from a store owner that is itself created lazily
        LiveChatFactories factoryProducer = new LiveChatFactories(this, 0);
        SwitchLambda ownerProducer = new SwitchLambda(8, this);
        // only touches the lazy mode enum, the value is not used
        L5.f_2[] lazyModes = L5.f_2.$VALUES;
        SwitchLambda storeOwnerProducer = new SwitchLambda(9, ownerProducer);
        L5.n_2 lazyStoreOwner = new L5.n_2();
        lazyStoreOwner.m = storeOwnerProducer;
        lazyStoreOwner.n = l_2.a;
        a6.d_2 viewModelClass = u_2.a(LiveChatViewModel.class);
        LazyOwnerProducer storeProducer = new LazyOwnerProducer(lazyStoreOwner, 0);
        LazyOwnerProducer extrasProducer = new LazyOwnerProducer(lazyStoreOwner, 1);
        ViewModelLazy lazyViewModel = new ViewModelLazy(0);
        lazyViewModel.viewModelClass = viewModelClass;
        lazyViewModel.storeProducer = storeProducer;
        lazyViewModel.factoryProducer = factoryProducer;
        lazyViewModel.extrasProducer = extrasProducer;
        viewModel = lazyViewModel;

        N_2 contract = new N_2(1);
        pickerLauncher = (ActivityResultLauncher) N(contract, new AttachmentResultHandler(this));

        statusAdapter = new L5.k_2(new LiveChatFactories(this, 1));
        messagesAdapter = new L5.k_2(new LiveChatFactories(this, 2));
        isFeatureEnabled = new L5.k_2(new LiveChatFactories(this, 3));
    }

    /**
     * Below API 24 the deprecated single Configuration.locale field is the only source.
     */
    public static Locale currentLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = H6.b_2.k(H6.b_2.d(context.getResources().getConfiguration()));
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        i_2.b(locale);
        return locale;
    }

    /**
     * Works on a copy of the configuration, so the resources of the given context are not changed.
     * Only the returned context carries the locale.
     */
    public static Context withLocale(Context context, Locale locale) {
        i_2.e(context, "<this>");
        i_2.e(locale, "locale");
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        i_2.d(localizedContext, "createConfigurationContext(...)");
        return localizedContext;
    }

    /**
     * Mirrors F(). O is set whether or not the feature is enabled.
     */
    @Override
    public final void B() {
        if (isFeatureEnabled()) {
            getViewModel().effectFlow.q(SyncMessages.INSTANCE);
        }
        O = true;
    }

    /**
     * Drops the adapters and the layout manager and scroll listener fields, so K() builds fresh
     * ones for a new view. The list cleared here is the one K() adds the paging listener to.
     */
    @Override
    public final void C() {
        ((LiveChatDialogBinding) requireBinding()).rvEvents.setAdapter(null);
        ((LiveChatDialogBinding) requireBinding()).rvMessages.setAdapter(null);
        layoutManager = null;
        messageHistoryAdapter = null;
        ArrayList arrayList = ((LiveChatDialogBinding) requireBinding()).rvMessages.t0;
        if (arrayList != null) {
            arrayList.clear();
        }
        super.C();
    }

    /**
     * Only the language is compared, so en-US against en-GB keeps the default inflater. When the
     * languages differ, views inflate through a localized context wrapped in the same theme that
     * z() passes to X.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        String language = currentLocale(P()).getLanguage();
        Locale locale = screenLocale;
        // Set in onAttach. If this runs before onAttach, the field is still null and this throws.
        if (locale == null) {
            i_2.i("screenLocale");
            throw null;
        }
        if (!i_2.a(language, locale.getLanguage())) {
            Context contextWithLocale = withLocale(P(), screenLocale);
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(contextWithLocale, 2131755171);
            inflater = super.onGetLayoutInflater(bundle).cloneInContext(themeWrapper);
            i_2.b(inflater);
        } else {
            inflater = super.onGetLayoutInflater(bundle);
            i_2.b(inflater);
        }
        return inflater;
    }

    @Override
    public final void F() {
        if (isFeatureEnabled()) {
            getViewModel().effectFlow.q(SyncMessages.INSTANCE);
        }
        O = true;
    }

    /**
     * O is set before the early return, so it holds even with the feature off.
     */
    @Override
    public final void G() {
        O = true;
        if (!isFeatureEnabled()) {
            return;
        }
        getViewModel().effectFlow.q(LoadHistory.INSTANCE);
    }

    @Override
    public final void K(View view) {
        i_2.e(view, "view");

        // With the feature off, no adapters, listeners or observers are attached at all.
        if (!isFeatureEnabled()) {
            return;
        }

        Dialog dialog = r0;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            i1.g_2.w(window);
            window.setSoftInputMode(48);
        }

        ConstraintLayout root = ((LiveChatDialogBinding) requireBinding()).root;
        AttachmentResultHandler listener = new AttachmentResultHandler(this);
        WeakHashMap weakHashMap = K_2.a;
        C_2.j(root, listener);

        RecyclerView rvEvents = ((LiveChatDialogBinding) requireBinding()).rvEvents;
        P();
        rvEvents.setLayoutManager(new LinearLayoutManager());
        ((LiveChatDialogBinding) requireBinding()).rvEvents.setAdapter((ChatItemsAdapter) statusAdapter.getValue());

        P();
        LinearLayoutManager layoutManager = new LinearLayoutManager();
        layoutManager.R0(true);
        RecyclerView rvMessages = ((LiveChatDialogBinding) requireBinding()).rvMessages;
        // Cleared before adding, so recreating the view does not stack a second paging listener
        // that would request history twice.
        ArrayList arrayList = rvMessages.t0;
        if (arrayList != null) {
            arrayList.clear();
        }
        // Bound to the same layout manager that rvMessages uses. When more history is needed, it
        // calls loadMessageHistory() on the view model.
        PagingScrollListener scrollListener = new PagingScrollListener(layoutManager);
        LiveChatViewModel viewModel = getViewModel();
        scrollListener.onLoadMore = new LiveChatClickAction(0, viewModel, LiveChatViewModel.class, "loadMessageHistory", "loadMessageHistory()V", 0, 0, 0);
        messageHistoryAdapter = scrollListener;
        rvMessages.setLayoutManager(layoutManager);
        this.layoutManager = layoutManager;
        // The list can still be null here, because C() and the clear above only touch it when it
        // exists.
        if (rvMessages.t0 == null) {
            rvMessages.t0 = new ArrayList();
        }
        rvMessages.t0.add(scrollListener);
        rvMessages.setAdapter((ChatItemsAdapter) messagesAdapter.getValue());

        ((LiveChatDialogBinding) requireBinding()).actionButton.setOnClickListener(new ClickActionListener(5, this));

        ChatMessageInputView chatInputView = ((LiveChatDialogBinding) requireBinding()).messageInput;
        LiveChatViewModel viewModel2 = getViewModel();
        chatInputView.setOnSendClicked(new CallbackAdapter(1, viewModel2, LiveChatViewModel.class, "sendMessage", "sendMessage(Ljava/lang/String;)V", 0, 0, 11));

        ((LiveChatDialogBinding) requireBinding()).messageInput.setOnAttachClicked(
                new LiveChatClickAction(0, this, LiveChatDialogFragment.class, "handleAttachmentClick", "handleAttachmentClick()V", 0, 0, 1));

        i4.a_2.r(this, "key_refresh_chat", new BrowserReducer(1, this));

        // The four observers below follow the same pattern, each tied to the owner from q().
        androidx.lifecycle.B_2 banners = getViewModel().banners;
        FragmentViewLifecycleOwner bannersOwner = q();
        LiveChatBinder clickActionListener = new LiveChatBinder(this, 0);
        banners.d(bannersOwner, new ObserverAdapter(clickActionListener, 4));

        androidx.lifecycle.B_2 typing = getViewModel().typing;
        FragmentViewLifecycleOwner typingOwner = q();
        LiveChatBinder setOnTrophiesLoadedListener = new LiveChatBinder(this, 1);
        typing.d(typingOwner, new ObserverAdapter(setOnTrophiesLoadedListener, 4));

        androidx.lifecycle.B_2 dialogs = getViewModel().dialogs;
        FragmentViewLifecycleOwner dialogsOwner = q();
        LiveChatBinder dialogClicked = new LiveChatBinder(this, 2);
        dialogs.d(dialogsOwner, new ObserverAdapter(dialogClicked, 4));

        EventStream eventStream = getViewModel().events;
        FragmentViewLifecycleOwner eventsOwner = q();
        LiveChatBinder callback = new LiveChatBinder(this, 3);
        eventStream.d(eventsOwner, new ObserverAdapter(callback, 4));
    }

    public final LiveChatViewModel getViewModel() {
        return (LiveChatViewModel) viewModel.getValue();
    }

    public final boolean isFeatureEnabled() {
        return ((Boolean) isFeatureEnabled.getValue()).booleanValue();
    }

    /**
     * screenLocale must be set before super.onAttach, because the inflater override reads it. The
     * base class receives a context already switched to that locale.
     */
    @Override
    public final void onAttach(Context context) {
        LiveChatSettingsDataArgs liveChatSettingsDataArgs;
        i_2.e(context, "context");
        Bundle bundle = r;
        if (bundle != null) {
            liveChatSettingsDataArgs = (LiveChatSettingsDataArgs) bundle.getParcelable("key_user_data");
        } else {
            liveChatSettingsDataArgs = null;
        }
        // Locale.forLanguageTag throws on a null languageTag, so args without a tag fail here
        // rather than falling back.
        Locale screenLocale = liveChatSettingsDataArgs != null ? Locale.forLanguageTag(liveChatSettingsDataArgs.languageTag) : currentLocale(context);
        this.screenLocale = screenLocale;
        i_2.b(screenLocale);
        super.onAttach(withLocale(context, screenLocale));
    }

    /**
     * When enabled, LiveChatComponentHolder.instance must already be set, or this throws
     * IllegalStateException. The view model factory has to be injected here, before the lazy view
     * model is first read.
     */
    @Override
    public final void z(Bundle bundle) {
        super.z(bundle);
        if (isFeatureEnabled()) {
            LiveChatComponent component = LiveChatComponentHolder.component;
            if (component == null) {
                throw new IllegalStateException("LiveChatComponent not initialized yet");
            }
            Context context = (Context) component.context;
            SettingsOwner settingsOwner = (SettingsOwner) ((dagger.internal.DoubleCheck) component.liveChatRepositoryProvider).get();
            LiveChatLiveRepository liveRepository = (LiveChatLiveRepository) ((dagger.internal.DoubleCheck) component.liveChatLiveRepositoryProvider).get();
            i_2.e(settingsOwner, "liveChatRepository");
            i_2.e(liveRepository, "liveChatLiveRepository");
            CacheOwner cacheOwner = new CacheOwner(context, settingsOwner, liveRepository);
            LiveChatAnalyticEffect analyticEffect = (LiveChatAnalyticEffect) component.analyticEffect;
            LiveChatSettingsDataArgs settingsArgs = (LiveChatSettingsDataArgs) component.settingsArgs;
            i_2.e(analyticEffect, "liveChatAnalyticEffect");
            AnalyticEffectHandler analyticHandler = new AnalyticEffectHandler(analyticEffect, settingsArgs);
            LiveChatDialogFragment_MembersInjector.injectViewModelFactory(this, new EffectHandlerViewModelFactory(cacheOwner, analyticHandler));
            X(2131755171);
        } else {
            V(true, false);
        }
    }
}
