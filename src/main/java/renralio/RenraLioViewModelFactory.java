/*
 * Holds the dependencies for RenraLioViewModel and passes them to a new instance on each create
 * call. The fragment builds this factory in onCreate and asks it for the model through
 * getViewModel.
 */
package renralio;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import acceptance.SetGamblingRisksAcceptedUseCase;
import language.GetSelectedLanguageUseCase;
import viewmodel.ViewModelFactory;

/**
 * Builds RenraLioViewModel from the four dependencies it holds. The superclass is told which
 * model class it produces.
 */
public final class RenraLioViewModelFactory extends ViewModelFactory {
    /**
     * These four fields are kept only to be handed to each model this factory creates.
     */
    public final Application application;
    public final NavigationEventBus navigationManager;
    public final GetSelectedLanguageUseCase getSelectedLanguageUseCase;
    public final SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase;

    /**
     * The superclass gets the model class first, and then all four dependencies are checked for
     * null.
     */
    public RenraLioViewModelFactory(Application application, SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase, NavigationEventBus navigationManager, GetSelectedLanguageUseCase getSelectedLanguageUseCase) {
        super(RenraLioViewModel.class);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(setRenraLioAcceptedUseCase, "setRenraLioAcceptedUseCase");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        Intrinsics.checkNotNullParameter(getSelectedLanguageUseCase, "getSelectedLanguageUseCase");
        this.application = application;
        this.setRenraLioAcceptedUseCase = setRenraLioAcceptedUseCase;
        this.navigationManager = navigationManager;
        this.getSelectedLanguageUseCase = getSelectedLanguageUseCase;
    }

    @Override // viewmodel.ViewModelFactory
    public final ViewModel create(Class modelClass) {
        Application application = this.application;
        SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase = this.setRenraLioAcceptedUseCase;
        NavigationEventBus navigationManager = this.navigationManager;
        GetSelectedLanguageUseCase getSelectedLanguageUseCase = this.getSelectedLanguageUseCase;
        return new RenraLioViewModel(application, setRenraLioAcceptedUseCase, navigationManager, getSelectedLanguageUseCase);
    }
}
