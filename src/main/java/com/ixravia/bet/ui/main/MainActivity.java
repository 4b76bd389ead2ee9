/*
 * Hosts the main screen. onCreate takes the view-model factory and fragment host from the app
 * component, pads the main container for system bars, builds the view model and feeds it the
 * launch intent, then subscribes two navigation handlers to NavigationEventBus streams. On a fresh
 * start it sends the initial navigation event; on recreation it rebuilds the navigation stack from
 * the bundle. onSaveInstanceState writes the stack's entries under the same key restoreNavigation
 * reads. onStart and onStop push Started and Stopped into the view model's countriesState, and
 * onNewIntent forwards later intents to the view model once it exists.
 */
package com.ixravia.bet.ui.main;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;

import kotlin.collections.EmptyList;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import navstack.NavigationStack;

import continuations.GetUserDataContinuation;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;

import app.countrypicker.ObserverAdapter;
import androidx.fragment.app.FragmentResultListener;
import kotlin.Unit;
import app.ui.binding.ConstraintLayoutBinding;
import app.ui.main.AttachStateListener;
import app.ui.main.MainBackCallback;
import app.ui.main.MainViewModelFactory;
import app.ui.main.NavigationEventHandler;
import app.ui.main.NotificationViewModel;
import app.ui.main.TimeMode;

import handlers.InitialStackHandler;

import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ralvivio.core.presentation.ui.BaseActivity;
import component.AppComponentHolder;

import windows.WindowUtils;

import component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import fragments.FragmentHostHolder;

import event.EventStream;

public class MainActivity extends BaseActivity<ConstraintLayoutBinding> {

    public static int initialState;
    public NotificationViewModel viewModel;
    public MainViewModelFactory vmFactory;
    public NavigationStack navigationStack;
    public FragmentHostHolder fragmentProvider;
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires; the callback ignores whether the
     * permission was granted.
     */
    public final ActivityResultLauncher permissionLauncher =
        this.registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            granted -> { }
        );

    @Override
    public final AssetManager getAssets() {
        // Assets come through Resources; a null result throws rather than being returned.
        final AssetManager assets = getResources().getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        return assets;
    }

    public final void restoreNavigation(final Bundle savedInstanceState) {
        // A stack that already exists is kept, so later calls do nothing.
        if (this.navigationStack != null) return;
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        final FragmentHostHolder fragmentHostHolder = this.fragmentProvider;
        // fragmentProvider must already be injected, as onCreate does before calling this;
        // otherwise this throws.
        if (fragmentHostHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentProvider");
            throw null;
        }
        Intrinsics.checkNotNullParameter(fragmentHostHolder, "fragmentProvider");
        final NavigationStack stack = new NavigationStack();
        stack.fragmentManager = supportFragmentManager;
        stack.fragmentProvider = fragmentHostHolder;
        final ArrayList arrayList = new ArrayList();
        stack.entries = arrayList;
        // A temporary change callback used while entries are loaded; it is replaced below once the
        // back callback exists.
        stack.onChanged = new InitialStackHandler(1);
        // The key must match the one used in onSaveInstanceState; a null bundle or missing key
        // gives an empty list, so the stack starts empty.
        List list = ((savedInstanceState == null) ? null : savedInstanceState.getParcelableArrayList("MainActivityNavi_Stack_old"));
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        arrayList.addAll(list);
        // restoreEntries runs only for a non-empty saved list and receives it after it has already
        // been copied into entries.
        if (!list.isEmpty()) {
            stack.restoreEntries(list, arrayList);
        }
        this.navigationStack = stack;
        // The back callback is told whether the restored stack holds any entries.
        final MainBackCallback closeContract = new MainBackCallback(stack, this, !((ArrayList) stack.entries).isEmpty());
        stack.onChanged = new GetUserDataContinuation(closeContract, 1, stack);
        // Tying the callback to this activity's lifecycle lets the dispatcher drop it when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, closeContract);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        final AppComponent app2 = AppComponentHolder.component;
        // The app must set AppComponentHolder.component before any MainActivity is created.
        if (app2 == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        final MainViewModelFactory viewModelFactory = app2.mainViewModelFactory();
        // Both fields are injected before super.onCreate, so they are set before anything the
        // superclass runs during creation.
        MainActivity_MembersInjector.injectVmFactory(this, viewModelFactory);
        final FragmentHostHolder fragmentHostHolder = (FragmentHostHolder) app2.fragmentHostHolderProvider.get();
        MainActivity_MembersInjector.injectFragmentProvider(this, fragmentHostHolder);
        super.onCreate(savedInstanceState);
        WindowUtils.applyEdgeToEdge(getWindow());
        final View viewsToApplyInsets = this.findViewById(R.id.includedMainContainer);
        if (viewsToApplyInsets != null) {
            // Root insets are unavailable until the view is attached, so the unattached case is
            // handed to AttachStateListener.
            if (!viewsToApplyInsets.isAttachedToWindow()) {
                viewsToApplyInsets.addOnAttachStateChangeListener(new AttachStateListener(0, viewsToApplyInsets));
            } else {
                // Type 1 is the status bars, type 2 the navigation bars
                final WindowInsetsCompat view = ViewCompat.getRootWindowInsets(viewsToApplyInsets);
                final Insets systemBars = view != null ? view.getInsets(1) : null;
                final WindowInsetsCompat view2 = ViewCompat.getRootWindowInsets(viewsToApplyInsets);
                final Insets navigationBars = view2 != null ? view2.getInsets(2) : null;
                // Left, top and right come from the first insets and bottom from the second, with
                // missing insets counting as 0; for top 24 and bottom 48 the padding becomes (0,
                // 24, 0, 48).
                final int left = systemBars != null ? systemBars.left : 0;
                final int top = systemBars != null ? systemBars.top : 0;
                final int right = systemBars != null ? systemBars.right : 0;
                final int bottom = navigationBars != null ? navigationBars.bottom : 0;
                viewsToApplyInsets.setPadding(left, top, right, bottom);
            }
        }
        final MainViewModelFactory vmFactory = this.vmFactory;
        if (vmFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // The view model is kept in the field for the lifecycle methods and handles the launch
        // intent straight away.
        final NotificationViewModel viewModel = this.viewModel = (NotificationViewModel) vmFactory.create(this);
        final Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        viewModel.handleIntent(intent);

        final NotificationViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // getClass only dereferences navigator, throwing if it is null; the stream itself is read
        // from a static field of NavigationEventBus.
        viewModel2.navigator.getClass();
        final EventStream navigationEvents = NavigationEventBus.navigationEvents;
        // Both handlers receive this activity and the saved bundle and differ only by kind 0 or 1;
        // each is observed with this activity as lifecycle owner.
        final NavigationEventHandler navigationEventHandler = new NavigationEventHandler(this, savedInstanceState, 0);
        (navigationEvents).observe(this, new ObserverAdapter(navigationEventHandler, 2));

        final NotificationViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel3.navigator.getClass();
        final EventStream navigationEventsBackup = NavigationEventBus.navigationEventsBackup;
        final NavigationEventHandler navigationEventHandler2 = new NavigationEventHandler(this, savedInstanceState, 1);
        (navigationEventsBackup).observe(this, new ObserverAdapter(navigationEventHandler2, 2));

        final FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        final MainActivity listener = this;
        // A fragment result under key_no_internet_closed emits Unit into pendingCountries; whether
        // tryEmit succeeds is ignored.
        final FragmentResultListener consumer = (requestKey, result) -> this.viewModel.pendingCountries.tryEmit(Unit.INSTANCE);
        supportFragmentManager.setFragmentResultListener("key_no_internet_closed", listener, consumer);
        // Only a fresh start sends the init event; after recreation the stack is rebuilt from the
        // bundle instead.
        if (savedInstanceState == null) {
            final NotificationViewModel viewModel4 = this.viewModel;
            if (viewModel4 != null) {
                viewModel4.navigator.getClass();
                NavigationEventBus.sendInit();
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {this.restoreNavigation(savedInstanceState);}
        // From API 33, posting notifications needs a runtime grant, and 0 is
        // PackageManager.PERMISSION_GRANTED, so the request repeats on each create until granted.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    @Override
    public final void onNewIntent(Intent intent){
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest one.
        this.setIntent(intent);
        // Before onCreate builds the view model, a new intent only updates getIntent.
        if (this.viewModel != null) {
            final NotificationViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                final Intent input = intent;
                viewModel.handleIntent(input);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        NavigationStack navigationStack = this.navigationStack;
        // If no stack was built, nothing is saved and the next restore starts from an empty list.
        if (navigationStack != null) {
            final String str = "MainActivityNavi_Stack_old";
            // The cast relies on restoreNavigation having set entries to an ArrayList.
            ArrayList stack = (ArrayList) navigationStack.entries;
            outState.putParcelableArrayList(str, stack);
        }

    }



    @Override
    public final void onStart() {
        super.onStart();
        final NotificationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Assumes onCreate has already created the view model; otherwise this throws.
            viewModel.countriesState.setState(TimeMode.Started);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        final NotificationViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.countriesState.setState(TimeMode.Stopped);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
