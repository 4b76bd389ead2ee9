package app.engineer.setup;

import L5.k_2;

import a6.i_2;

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
import app.observers.ObserverLambda;
import app.stomp.FetchLambda;
import app.ui.binding.FragmentEngineerSetupBinding;
import di.AppComponent;
import ui.base.BaseBindingFragment;
import viewmodel.ViewModelFactory;

/**
 * Lists the setup items: the view model is created in z, and the list is wired and observed in
 * onViewCreated.
 */
public final class EngineerSetupFragment extends BaseBindingFragment {
    public final k_2 adapter;
    public EngineerSetupViewModelFactory vmFactory;
    public EngineerSetupViewModel viewModel;
    
    public EngineerSetupFragment() {
        super(EngineerSetupBindingInflater.INFLATER);
        final FetchLambda fetchLambda = new FetchLambda(3, this);
        this.adapter = new k_2(fetchLambda);
    }

    @Override
    public void z(final Bundle bundle) {
        final AppComponent appComponent = com.google.android.play.core.appupdate.b_2.b;
        // The app component must be set before this fragment is created, or creation stops here.
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        // vmFactory is injected before super.z and read right after it; if it is still unset, the
        // failure names the field.
        EngineerSetupFragment_MembersInjector.injectVmFactory(this, new EngineerSetupViewModelFactory((BetAnalytics) appComponent.betAnalyticsProvider.get(), (DynamicFeatureAvailability) appComponent.dynamicFeatureAvailabilityProvider.get()));
        super.z(bundle);
        final ViewModelFactory vmFactory = this.vmFactory;
        if (vmFactory == null) {
            i_2.i("vmFactory");
            throw null;
        }
        this.viewModel = (EngineerSetupViewModel) vmFactory.get(this);
    }

    @Override
    public void C() {
        ((FragmentEngineerSetupBinding) this.requireBinding()).recyclerView.setAdapter(null);
        super.C();
    }

    @Override
    public void onViewCreated(final View view) {
        i_2.e(view, "view");
        final RecyclerView recyclerView = ((FragmentEngineerSetupBinding) this.requireBinding()).recyclerView;
        this.P();
        recyclerView.setLayoutManager(new LinearLayoutManager());
        ((FragmentEngineerSetupBinding) this.requireBinding()).recyclerView.setAdapter((EngineerSetupAdapter) this.adapter.getValue());
        ((FragmentEngineerSetupBinding) this.requireBinding()).layout.setOnClickListener(new ClickActionListener(3, this));
        final EngineerSetupViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            i_2.i("viewModel");
            throw null;
        }
        // setupItems is observed with this.q() as the owner, and each update goes to
        // ChatDispatchLambda variant 6.
        viewModel.setupItems.d(this.q(), new ObserverLambda(new ChatDispatchLambda(6, this), 1));
    }
}
