/*
 * Shows a live chat dialog whose screen language can differ from the device's. onAttach picks the
 * screen locale from the "key_user_data" arguments or the context, and passes a localized context
 * up. onCreate either builds the view model factory from LiveChatComponentHolder and sets the
 * dialog style, or dismisses when the feature is off. onGetLayoutInflater reads screenLocale, so
 * onAttach must run first. onViewCreated wires two lists, the input view and four observers, and
 * start, resume and stop push SyncMessages or LoadHistory into the view model's effect flow.
 */
package livechat.ui;

import app.effects.AnalyticEffectHandler;
import app.effects.EffectHandlerViewModelFactory;
import app.effects.LiveChatViewModel;
import app.effects.CacheOwner;

import adapter.DelegationAdapter;
import app.analytics.LiveChatAnalyticsApi;
import app.browser.BrowserReducer;
import app.browser.CallbackAdapter;
import app.chat.listeners.ClickActionListener;
import app.chat.events.LoadHistory;
import app.chat.events.SyncMessages;
import app.connect.LiveChatLiveRepository;
import app.connect.SettingsOwner;
import app.countrypicker.ObserverAdapter;
import app.ui.binding.FragmentLiveChatBinding;
import app.livechat.di.LiveChatComponent;
import app.livechat.di.LiveChatComponentHolder;
import event.EventStream;
import paging.PagingScrollListener;
import ui.base.BaseBindingDialogFragment;
import androidx.lifecycle.MutableLiveData;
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
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvivio.livechat.api.LiveChatSettingsDataArgs;
import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;
import com.ralvivio.livechat.presentation.screen.ui.LiveChatDialogFragment_MembersInjector;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LiveChatDialogFragment extends BaseBindingDialogFragment {

    /**
     * Nothing is created until getViewModel first reads it; later reads return the same instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Holds the PagingScrollListener attached to the messages list; set in onViewCreated and
     * cleared in onDestroyView.
     */
    public PagingScrollListener messageHistoryAdapter;
    /**
     * The stack-from-end manager of the messages list, kept only while a view exists.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Registered in the constructor because the activity result API requires registration before
     * the fragment is created; picked media goes to AttachmentResultHandler.
     */
    public final ActivityResultLauncher pickerLauncher;
    public final Lazy statusAdapter;
    public final Lazy messagesAdapter;
    /**
     * Every lifecycle override gates its work on this flag, which is computed once on first read.
     */
    public final Lazy isFeatureEnabled;
    /**
     * Set in onAttach; reading it earlier makes onGetLayoutInflater throw.
     */
    public Locale screenLocale;
    /**
     * Injected in onCreate only when the feature is enabled, so it stays null otherwise.
     */
    public EffectHandlerViewModelFactory viewModelFactory;

    public LiveChatDialogFragment() {
        super(LiveChatBindingInflater.INFLATER);

        // the view model is resolved lazily from a store owner that is itself created lazily
        LiveChatFactories factoryProducer = new LiveChatFactories(this, 0);
        // The store owner is this fragment itself.
        Lazy lazyStoreOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        // Both providers share one lazy owner and differ only in their index; they serve as the
        // store producer and the extras producer.
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(lazyStoreOwner, 0);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(lazyStoreOwner, 1);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LiveChatViewModel.class), storeProducer, factoryProducer, extrasProducer);

        // Registration here, rather than in a later callback, avoids the failure the activity
        // result API raises after the fragment is created.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new AttachmentResultHandler(this));

        // Kotlin's single-argument lazy uses synchronized mode, so each of these three values is
        // built once even if read from several threads.
        statusAdapter = LazyKt.lazy(new LiveChatFactories(this, 1));
        messagesAdapter = LazyKt.lazy(new LiveChatFactories(this, 2));
        isFeatureEnabled = LazyKt.lazy(new LiveChatFactories(this, 3));
    }

    /**
     * On API 24 and above the first entry of the locale list is used; older versions read the
     * single locale field, and a null result fails at checkNotNull.
     */
    public static Locale currentLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        Intrinsics.checkNotNull(locale);
        return locale;
    }

    /**
     * The configuration is copied before setLocale, so the passed context keeps its own locale and
     * a new context carries the change.
     */
    public static Context withLocale(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(locale, "locale");
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "createConfigurationContext(...)");
        return localizedContext;
    }

    /**
     * Mirrors onStart(). The superclass runs whether or not the feature is enabled.
     */
    @Override
    public final void onResume() {
        if (isFeatureEnabled()) {
            getViewModel().effectFlow.tryEmit(SyncMessages.SyncMessages);
        }
        super.onResume();
    }

    /**
     * Drops the adapters and the layout manager and scroll listener fields, so onViewCreated builds fresh
     * ones for a new view. The list cleared here is the one onViewCreated adds the paging listener to.
     */
    @Override
    public final void onDestroyView() {
        ((FragmentLiveChatBinding) requireBinding()).messagesHistory.setAdapter(null);
        ((FragmentLiveChatBinding) requireBinding()).messages.setAdapter(null);
        layoutManager = null;
        messageHistoryAdapter = null;
        ((FragmentLiveChatBinding) requireBinding()).messages.clearOnScrollListeners();
        // The binding is read before super.onDestroyView runs.
        super.onDestroyView();
    }

    /**
     * Only the language is compared, so en-US against en-GB keeps the default inflater. When the
     * languages differ, views inflate through a localized context wrapped in the same theme that
     * onCreate passes to setStyle.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater;
        String language = currentLocale(requireContext()).getLanguage();
        Locale locale = screenLocale;
        // throwUninitializedPropertyAccessException always throws, so the following throw null is
        // never reached.
        if (locale == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenLocale");
            throw null;
        }
        // For example, a device in "en" and a screenLocale of "de" take the cloned inflater, while
        // two English regions take the plain one.
        if (!Intrinsics.areEqual(language, locale.getLanguage())) {
            Context contextWithLocale = withLocale(requireContext(), screenLocale);
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(contextWithLocale, 2131755171);
            // cloneInContext gives an inflater bound to the localized, themed context instead of
            // the default one.
            inflater = super.onGetLayoutInflater(bundle).cloneInContext(themeWrapper);
            Intrinsics.checkNotNull(inflater);
        } else {
            inflater = super.onGetLayoutInflater(bundle);
            Intrinsics.checkNotNull(inflater);
        }
        return inflater;
    }

    @Override
    public final void onStart() {
        // The sync request is emitted before super.onStart, and onResume emits it again.
        if (isFeatureEnabled()) {
            getViewModel().effectFlow.tryEmit(SyncMessages.SyncMessages);
        }
        super.onStart();
    }

    /**
     * The superclass runs before the early return, so it runs even with the feature off.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (!isFeatureEnabled()) {
            return;
        }
        // LoadHistory is emitted only after the superclass has stopped.
        getViewModel().effectFlow.tryEmit(LoadHistory.LoadHistory);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // With the feature off, onCreate has already called dismissAllowingStateLoss, so nothing
        // on the view is wired.
        if (!isFeatureEnabled()) {
            return;
        }

        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Turning off decor fitting lets content draw behind the system bars, which is why the
            // root gets its own insets listener below.
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setSoftInputMode(48);
        }

        ConstraintLayout root = ((FragmentLiveChatBinding) requireBinding()).rootView;
        AttachmentResultHandler listener = new AttachmentResultHandler(this);
        // A second AttachmentResultHandler instance, separate from the picker callback, receives
        // the root's window insets.
        ViewCompat.setOnApplyWindowInsetsListener(root, listener);

        RecyclerView rvEvents = ((FragmentLiveChatBinding) requireBinding()).messagesHistory;
        // The history list gets a fresh vertical manager that no field keeps.
        rvEvents.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((FragmentLiveChatBinding) requireBinding()).messagesHistory.setAdapter((DelegationAdapter) statusAdapter.getValue());

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Stacking from the end fills the messages list from the bottom upward.
        layoutManager.setStackFromEnd(true);
        RecyclerView rvMessages = ((FragmentLiveChatBinding) requireBinding()).messages;
        // Clearing first means a recreated view never holds two paging listeners.
        rvMessages.clearOnScrollListeners();
        PagingScrollListener scrollListener = new PagingScrollListener(layoutManager);
        LiveChatViewModel viewModel = getViewModel();
        // The load-more callback is bound to the view model instance read just above, targeting
        // its loadMessageHistory method.
        scrollListener.onLoadMore = new LiveChatClickAction(0, viewModel, LiveChatViewModel.class, "loadMessageHistory", "loadMessageHistory()V", 0, 0, 0);
        // Both the listener and the manager are stored so onDestroyView can drop them.
        messageHistoryAdapter = scrollListener;
        rvMessages.setLayoutManager(layoutManager);
        this.layoutManager = layoutManager;
        rvMessages.addOnScrollListener(scrollListener);
        rvMessages.setAdapter((DelegationAdapter) messagesAdapter.getValue());

        ((FragmentLiveChatBinding) requireBinding()).btnScrollDown.setOnClickListener(new ClickActionListener(5, this));

        ChatMessageInputView chatInputView = ((FragmentLiveChatBinding) requireBinding()).chatMessageInput;
        LiveChatViewModel viewModel2 = getViewModel();
        // Send clicks forward the typed text to the view model's sendMessage(String).
        chatInputView.setOnSendClicked(new CallbackAdapter(1, viewModel2, LiveChatViewModel.class, "sendMessage", "sendMessage(Ljava/lang/String;)V", 0, 0, 11));

        ((FragmentLiveChatBinding) requireBinding()).chatMessageInput.setOnAttachClicked(
                new LiveChatClickAction(0, this, LiveChatDialogFragment.class, "handleAttachmentClick", "handleAttachmentClick()V", 0, 0, 1));

        // Any fragment result posted under "key_refresh_chat" reaches BrowserReducer while this
        // fragment is registered.
        FragmentKt.setFragmentResultListener(this, "key_refresh_chat", new BrowserReducer(1, this));

        // The four observers below follow the same pattern, each tied to the view's lifecycle owner.
        MutableLiveData banners = getViewModel().banners;
        // With the view's owner instead of the fragment, LiveData drops these observers when the
        // view is destroyed, so a recreated view does not collect duplicates.
        LifecycleOwner bannersOwner = getViewLifecycleOwner();
        LiveChatBinder clickActionListener = new LiveChatBinder(this, 0);
        banners.observe(bannersOwner, new ObserverAdapter(clickActionListener, 4));

        MutableLiveData typing = getViewModel().typing;
        LifecycleOwner typingOwner = getViewLifecycleOwner();
        LiveChatBinder setOnTrophiesLoadedListener = new LiveChatBinder(this, 1);
        typing.observe(typingOwner, new ObserverAdapter(setOnTrophiesLoadedListener, 4));

        MutableLiveData dialogs = getViewModel().dialogs;
        LifecycleOwner dialogsOwner = getViewLifecycleOwner();
        LiveChatBinder dialogClicked = new LiveChatBinder(this, 2);
        dialogs.observe(dialogsOwner, new ObserverAdapter(dialogClicked, 4));

        EventStream eventStream = getViewModel().events;
        LifecycleOwner eventsOwner = getViewLifecycleOwner();
        LiveChatBinder callback = new LiveChatBinder(this, 3);
        eventStream.observe(eventsOwner, new ObserverAdapter(callback, 4));
    }

    public final LiveChatViewModel getViewModel() {
        // The first call creates or fetches the view model through ViewModelLazy; later calls
        // return the cached one.
        return (LiveChatViewModel) viewModel.getValue();
    }

    public final boolean isFeatureEnabled() {
        // The boxed flag is unboxed on each call, but its lazy value is computed only once.
        return ((Boolean) isFeatureEnabled.getValue()).booleanValue();
    }

    @Override
    public final void onAttach(Context context) {
        LiveChatSettingsDataArgs liveChatSettingsDataArgs;
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = getArguments();
        // Missing arguments, or arguments without "key_user_data", leave the settings null.
        if (bundle != null) {
            liveChatSettingsDataArgs = (LiveChatSettingsDataArgs) bundle.getParcelable("key_user_data");
        } else {
            liveChatSettingsDataArgs = null;
        }
        // The settings language wins when present, so a language of "fr" gives a French screen
        // locale even on an English device; otherwise the context's locale is used.
        Locale screenLocale = liveChatSettingsDataArgs != null ? Locale.forLanguageTag(liveChatSettingsDataArgs.language) : currentLocale(context);
        this.screenLocale = screenLocale;
        Intrinsics.checkNotNull(screenLocale);
        // The superclass is attached with the localized context, not the one passed in.
        super.onAttach(withLocale(context, screenLocale));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFeatureEnabled()) {
            LiveChatComponent component = LiveChatComponentHolder.component;
            // The component holder must be filled before this fragment is created; otherwise
            // onCreate throws IllegalStateException.
            if (component == null) {
                throw new IllegalStateException("LiveChatComponent not initialized yet");
            }
            Context context = (Context) component.context;
            // Dagger's DoubleCheck returns the same cached instance on each get, so these
            // repositories are shared, not built per fragment.
            SettingsOwner settingsOwner = (SettingsOwner) ((dagger.internal.DoubleCheck) component.liveChatRepositoryProvider).get();
            LiveChatLiveRepository liveRepository = (LiveChatLiveRepository) ((dagger.internal.DoubleCheck) component.liveChatLiveRepositoryProvider).get();
            Intrinsics.checkNotNullParameter(settingsOwner, "liveChatRepository");
            Intrinsics.checkNotNullParameter(liveRepository, "liveChatLiveRepository");
            CacheOwner cacheOwner = new CacheOwner(context, settingsOwner, liveRepository);
            LiveChatAnalyticsApi analyticEffect = (LiveChatAnalyticsApi) component.analyticEffect;
            LiveChatSettingsDataArgs settingsArgs = (LiveChatSettingsDataArgs) component.settingsArgs;
            Intrinsics.checkNotNullParameter(analyticEffect, "liveChatAnalyticEffect");
            AnalyticEffectHandler analyticHandler = new AnalyticEffectHandler(analyticEffect, settingsArgs);
            // The factory combines the cache owner and the analytics handler and is injected into
            // viewModelFactory.
            LiveChatDialogFragment_MembersInjector.injectViewModelFactory(this, new EffectHandlerViewModelFactory(cacheOwner, analyticHandler));
            // The style must be set in onCreate so that the dialog created afterwards uses it.
            setStyle(DialogFragment.STYLE_NORMAL, 2131755171);
        } else {
            // The state-loss variant does not throw if the host's state has already been saved.
            dismissAllowingStateLoss();
        }
    }
}
