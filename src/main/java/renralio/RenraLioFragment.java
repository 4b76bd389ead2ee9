/*
 * Fragment for the gambling risks acceptance screen. onCreate builds the dependencies by hand from
 * the app component, injects a view model factory and obtains the view model. onViewCreated then
 * wires the checkbox so that ticking it passes the country from the fragment arguments to the view
 * model. viewModel must already be set by onCreate before the box is ticked, because the listener
 * reads it.
 */
package renralio;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.ixravia.bet.R;

import analytics.CountryCatalog;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;
import com.ixravia.bet.ui.renralio.RenraLioFragment_MembersInjector;

import language.GetSelectedLanguageUseCase;
import acceptance.SetGamblingRisksAcceptedUseCase;
import component.AppComponent;
import component.AppComponentHolder;
import model.Country;
import preferences.PrefsHolder;
import ui.base.BaseBindingFragment;
import viewmodel.ViewModelFactory;

/**
 * Screen showing the gambling risks text with an acceptance checkbox. Its view binding comes from
 * RenraLioBindingFactory.
 */
public final class RenraLioFragment extends BaseBindingFragment {

    /**
     * Set by the members injector inside onCreate, before super.onCreate runs.
     */
    public RenraLioViewModelFactory vmFactory;
    /**
     * Assigned at the end of onCreate and read by the checkbox listener.
     */
    public RenraLioViewModel viewModel;

    public RenraLioFragment() {
        super(RenraLioBindingFactory.INSTANCE);
    }

    @Override // ui.base.BaseBindingFragment
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // Without arguments no listener is attached, so ticking the box has no effect. The country
        // is read under the key COUNTRY_ARG and is null if the bundle lacks it. That value is
        // passed to accept unchecked.
        if (arguments != null) {
            Country country = (Country) arguments.getSerializable("COUNTRY_ARG");
            // Ticking the box accepts the risks for the screen's country
            ((CheckBox) view.findViewById(R.id.acceptedCheckbox)).setOnCheckedChangeListener((box, checked) -> { if (checked) viewModel.accept(country); });
        }
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The app component must be set up before this fragment is created; otherwise this throws
        // IllegalStateException.
        AppComponent appComponent = AppComponentHolder.component;
        if (appComponent == null) {
            throw new IllegalStateException("AppComponent not initialized");
        }
        Application application = appComponent.application;
        // The prefs provider is read twice: once for the acceptance use case and once for the
        // language use case.
        PrefsHolder generalSharedPrefs = (PrefsHolder) appComponent.generalSharedPrefsProvider.get();
        Intrinsics.checkNotNullParameter(generalSharedPrefs, "generalSharedPrefs");
        SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase = new SetGamblingRisksAcceptedUseCase(generalSharedPrefs);
        NavigationEventBus navigationManager = (NavigationEventBus) appComponent.navigationManagerProvider.get();
        PrefsHolder generalSharedPrefs2 = (PrefsHolder) appComponent.generalSharedPrefsProvider.get();
        CountryCatalog betCountriesConfig = (CountryCatalog) appComponent.betCountriesConfigProvider.get();
        Intrinsics.checkNotNullParameter(generalSharedPrefs2, "generalSharedPrefs");
        Intrinsics.checkNotNullParameter(betCountriesConfig, "betCountriesConfig");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Injection happens before super.onCreate, and the view model is fetched only after
        // super.onCreate returns.
        RenraLioFragment_MembersInjector.injectVmFactory(this, new RenraLioViewModelFactory(application, setRenraLioAcceptedUseCase, navigationManager, new GetSelectedLanguageUseCase(generalSharedPrefs2, betCountriesConfig, applicationContext)));
        super.onCreate(bundle);
        ViewModelFactory factory = this.vmFactory;
        // throwUninitializedPropertyAccessException always throws, so the throw after it is never
        // reached.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        // The fragment is passed as owner. The cast holds because RenraLioViewModelFactory.create
        // always builds a RenraLioViewModel.
        viewModel = (RenraLioViewModel) factory.getViewModel(this);
    }
}
