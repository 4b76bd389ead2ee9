/*
 * Shows a dialog that cannot be cancelled while there is no connection, and reports back to its
 * parent through fragment results. onCreate injects a view-model factory built from the app
 * component, creates the view model and locks the dialog open. onViewCreated then wires the reload
 * button and observes the view model's recovered event and reload visibility through
 * NoInternetCallback. The dialog closes itself once recovery is reported, and each dismissal posts
 * key_no_internet_closed. onCreate must run before onViewCreated, because the view model is
 * assigned only there.
 */
package app.nointernet;

import app.ui.binding.ConstraintMessageBinding;

import app.countrypicker.ObserverAdapter;

import app.webview.ui.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ixravia.bet.ui.main.nointernet.NoInternetFragment_MembersInjector;

import component.AppComponent;
import component.AppComponentHolder;

import connectivity.ConnectionChecker;

import ui.base.BaseBindingDialogFragment;

import viewmodel.ViewModelFactory;

import event.EventStream;

public final class NoInternetFragment extends BaseBindingDialogFragment {
    public NoInternetViewModelFactory vmFactory;
    public NoInternetViewModel viewModel;

    public NoInternetFragment() {
        // Supplies the binding inflater to the base class; requireBinding below is cast to the
        // type that inflater produces.
        super(NoInternetBindingInflater.INFLATER);
    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ConstraintMessageBinding) requireBinding()).messageView.setOnClickListener(new ClickDispatcher(4, this));

        NoInternetViewModel noInternetViewModel = this.viewModel;
        if (noInternetViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        EventStream eventStream = noInternetViewModel.recovered;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        NoInternetCallback noInternetCallback = new NoInternetCallback(this, 0);
        // Observers are tied to the view's lifecycle owner, so they stop when the view is
        // destroyed even if the fragment lives on.
        eventStream.observe(viewLifecycleOwner, new ObserverAdapter(noInternetCallback, 6));

        NoInternetViewModel noInternetViewModel2 = this.viewModel;
        if (noInternetViewModel2 != null) {
            MutableLiveData reloadVisible = noInternetViewModel2.reloadVisible;
            LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
            NoInternetCallback noInternetCallback2 = new NoInternetCallback(this, 1);
            reloadVisible.observe(viewLifecycleOwner2, new ObserverAdapter(noInternetCallback2, 6));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Bundle bundle = Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(bundle, "EMPTY");
        // Sent before the base dismissal runs, on every close, including the self-dismiss after
        // recovery.
        getParentFragmentManager().setFragmentResult("key_no_internet_closed", bundle);
        super.onDismiss(dialog);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AppComponent appComponent = AppComponentHolder.component;
        if (appComponent != null) {
            // Injection happens before super.onCreate; if the component holder is still empty,
            // this throws IllegalStateException instead.
            NoInternetFragment_MembersInjector.injectVmFactory(this, new NoInternetViewModelFactory((ConnectionChecker) appComponent.connectionCheckerProvider.get(), (NavigationEventBus) appComponent.navigationManagerProvider.get()));
            super.onCreate(bundle);
            ViewModelFactory viewModelFactory = this.vmFactory;
            if (viewModelFactory != null) {
                this.viewModel = (NoInternetViewModel) viewModelFactory.provide(this);
                // Style 0 is STYLE_NORMAL, and the style must be set before the dialog is created.
                setStyle(0, 2131755170);
                setCancelable(false);
                // The dialog may not exist yet at this point, so the fragment-level
                // setCancelable(false) above is what stops back presses and outside taps from
                // closing it.
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        throw new IllegalStateException("AppComponent not initialized");
    }
}
