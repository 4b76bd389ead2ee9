/*
 * View model for the gambling risks screen. It holds the use cases for the selected language and
 * for storing acceptance, and starts a coroutine as soon as it is built. On accept, it records
 * acceptance for a country and asks navigation to run the init flow again.
 */
package renralio;

import app.chat.flows.CoroutineTaskLambda;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import acceptance.SetGamblingRisksAcceptedUseCase;
import language.GetSelectedLanguageUseCase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.Country;
import viewmodel.BaseViewModel;
import event.EventStream;

public final class RenraLioViewModel extends BaseViewModel {
    public final EventStream stateFlow;
    public final GetSelectedLanguageUseCase selectedLanguageUseCase;
    public final SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase;

    public RenraLioViewModel(Application application, SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase, NavigationEventBus navigationManager, GetSelectedLanguageUseCase getSelectedLanguageUseCase) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(setRenraLioAcceptedUseCase, "setRenraLioAcceptedUseCase");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        Intrinsics.checkNotNullParameter(getSelectedLanguageUseCase, "getSelectedLanguageUseCase");
        this.selectedLanguageUseCase = getSelectedLanguageUseCase;
        this.setRenraLioAcceptedUseCase = setRenraLioAcceptedUseCase;
        new MutableLiveData();
        this.stateFlow = new EventStream();
        new EventStream();

        // Launched immediately in viewModelScope, so the task is cancelled when the view model is
        // cleared. The lambda receives this model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new CoroutineTaskLambda(this, null, 7));
    }

    // Accepting stores the country's flag and starts the init flow again, which then goes past this screen
    public final void accept(Country country) {
        // The use case is called before the init event is sent. country can be null when the
        // fragment argument was missing, and it is passed on unchecked.
        setRenraLioAcceptedUseCase.execute(country);
        NavigationEventBus.sendInit();
    }
}
