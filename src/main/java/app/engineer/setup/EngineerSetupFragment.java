/*
 * Shows setup entries in a RecyclerView fed by EngineerSetupViewModel. Lifecycle order matters:
 * onCreate needs the app component and builds the view model, onViewCreated needs that view model,
 * and onDestroyView detaches the long-lived adapter.
 */
package app.engineer.setup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravia.bet.ui.engineer.setup.EngineerSetupFragment_MembersInjector;

import analytics2.BetAnalytics;
import app.DynamicFeatureAvailability;
import app.chat.listeners.ClickActionListener;
import app.engineer.setup.adapter.EngineerSetupAdapter;
import app.livechat.ChatDispatchLambda;
import app.countrypicker.ObserverAdapter;
import app.stomp.FetchLambda;
import app.ui.binding.FragmentEngineerSetupBinding;
import component.AppComponent;
import component.AppComponentHolder;
import ui.base.BaseBindingFragment;
import viewmodel.ViewModelFactory;

/**
 * Lists the setup items: the view model is created in onCreate, and the list is wired and observed in
 * onViewCreated.
 */
public final class EngineerSetupFragment extends BaseBindingFragment {
    /**
     * Built on first getValue from FetchLambda variant 3 with this fragment, then reused across
     * view recreations. That is why onDestroyView unhooks it from the RecyclerView.
     */
    public final Lazy adapter;
    /**
     * Assigned through the members injector during onCreate; onCreate throws, naming this field,
     * if it is still null afterwards.
     */
    public EngineerSetupViewModelFactory vmFactory;
    /**
     * Set at the end of onCreate. onViewCreated throws an uninitialized-property error naming it
     * if onCreate has not set it.
     */
    public EngineerSetupViewModel viewModel;
    
    public EngineerSetupFragment() {
        super(EngineerSetupBindingInflater.INFLATER);
        final FetchLambda fetchLambda = new FetchLambda(3, this);
        this.adapter = LazyKt.lazy(fetchLambda);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        // Creation fails with IllegalStateException while the component holder is still empty, so
        // the component must be set before this fragment is created.
        final AppComponent appComponent = AppComponentHolder.component;
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        // vmFactory is injected before super.onCreate and read right after it; if it is still unset, the
        // failure names the field.
        EngineerSetupFragment_MembersInjector.injectVmFactory(this, new EngineerSetupViewModelFactory((BetAnalytics) appComponent.betAnalyticsProvider.get(), (DynamicFeatureAvailability) appComponent.dynamicFeatureAvailabilityProvider.get()));
        super.onCreate(bundle);
        final ViewModelFactory vmFactory = this.vmFactory;
        if (vmFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // The cast expects the factory to yield EngineerSetupViewModel, the class the injected
        // factory passes to its base.
        this.viewModel = (EngineerSetupViewModel) vmFactory.get(this);
    }

    /**
     * The adapter is detached before super runs, while requireBinding can still reach the view, so
     * the old RecyclerView stops referencing the lazily held adapter.
     */
    @Override
    public void onDestroyView() {
        ((FragmentEngineerSetupBinding) this.requireBinding()).recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final RecyclerView recyclerView = ((FragmentEngineerSetupBinding) this.requireBinding()).recyclerView;
        final Context context = this.requireContext();
        // A new LinearLayoutManager is created for each view, whereas the adapter set next is the
        // same instance every time.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ((FragmentEngineerSetupBinding) this.requireBinding()).recyclerView.setAdapter((EngineerSetupAdapter) this.adapter.getValue());
        ((FragmentEngineerSetupBinding) this.requireBinding()).layout.setOnClickListener(new ClickActionListener(3, this));
        final EngineerSetupViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // setupItems is observed with the view's lifecycle as the owner, and each update goes to
        // ChatDispatchLambda variant 6.
        viewModel.setupItems.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ChatDispatchLambda(6, this), 1));
    }
}
