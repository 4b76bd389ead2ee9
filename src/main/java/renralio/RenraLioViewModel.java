package renralio;

import app.chat.flows.CoroutineTaskLambda;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.B_2;
import androidx.lifecycle.M_2;

import com.ixravia.bet.ui.common.navigation.NavigationEventBus;

import acceptance.SetGamblingRisksAcceptedUseCase;
import language.GetSelectedLanguageUseCase;
import l6.y_2;
import viewmodel.BaseViewModel;
import events.EventStream;

/**
 * View model for the gambling risks screen. It holds the selected-language use case and the
 * screen's state stream.
 */
public final class RenraLioViewModel extends BaseViewModel {
    public final EventStream stateFlow;
    public final GetSelectedLanguageUseCase selectedLanguageUseCase;

    public RenraLioViewModel(Application application, SetGamblingRisksAcceptedUseCase setRenraLioAcceptedUseCase, NavigationEventBus navigationManager, GetSelectedLanguageUseCase getSelectedLanguageUseCase) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(setRenraLioAcceptedUseCase, "setRenraLioAcceptedUseCase");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        Intrinsics.checkNotNullParameter(getSelectedLanguageUseCase, "getSelectedLanguageUseCase");
        this.selectedLanguageUseCase = getSelectedLanguageUseCase;
        new B_2();
        // Both fields are assigned before the task below is started with this, so the task never
        // sees them unset.
        this.stateFlow = new EventStream();
        new EventStream();

        // The task starts from the constructor, so its work begins as soon as the factory creates
        // the model.
        y_2.o(M_2.e(this), null, new CoroutineTaskLambda(this, null, 7), 3);
    }
}
