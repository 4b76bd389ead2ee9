/*
 * Supplies the engineer screen's setup list. The constructor logs an opened event, builds a list
 * pairing each SetupItem with false, and starts a flow that posts each list ResourceGuard emits
 * into mutableSetupItems.
 */
package app.engineer.setup;

import flow.ResourceGuard;
import app.common.ConstantLambda;
import app.DynamicFeatureAvailability;
import app.SetupItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import analytics2.BetAnalytics;
import analytics.AnalyticsSetup;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import viewmodel.BaseViewModel;

public final class EngineerSetupViewModel extends BaseViewModel {
    public final DynamicFeatureAvailability dynamicFeatureAvailability;
    public final MutableLiveData mutableSetupItems;
    public final MutableLiveData setupItems;

    public EngineerSetupViewModel(final BetAnalytics betAnalytics, final DynamicFeatureAvailability dynamicFeatureAvailability) {
        super();
        Intrinsics.checkNotNullParameter(betAnalytics, "betAnalytics");
        Intrinsics.checkNotNullParameter(dynamicFeatureAvailability, "dynamicFeatureAvailability");
        this.dynamicFeatureAvailability = dynamicFeatureAvailability;
        this.mutableSetupItems = new MutableLiveData();
        this.setupItems = this.mutableSetupItems;
        final AnalyticsSetup analytics = betAnalytics.getAnalytics();
        final Bundle empty = Bundle.EMPTY;
        Intrinsics.checkNotNullExpressionValue(empty, "EMPTY");
        // Logged on every construction, so each view model the factory builds logs the event once.
        analytics.logEvent("engineer_screen_setup_opened", empty);
        final SetupItem[] values = SetupItem.values();
        // Every item starts out disabled
        final ArrayList collection = new ArrayList<>(values.length);
        for (int length = values.length, i = 0; i < length; ++i) {
            collection.add(new Pair(values[i], Boolean.FALSE));
        }
        // The starting list is handed over inside a ConstantLambda; whatever ResourceGuard then
        // emits is what setupItems receives.
        final ConstantLambda initialItems = new ConstantLambda(8, collection);
        final ResourceGuard resourceGuard = new ResourceGuard(initialItems, this, 4);
        // ChatCoroutine kind 3's body: each mapped list goes to mutableSetupItems (ChatCoroutine stays
        // out: its other kinds are lambdas of Kotlin sources and libraries).
        final Function2 chatCoroutine = (items, continuation) -> {
            // postValue works from any thread. If several lists are posted before the main thread
            // runs, observers see only the last one.
            this.mutableSetupItems.postValue((List) items);
            return Unit.INSTANCE;
        };
        // Collection starts in the constructor and stops when viewModelScope is cancelled, which
        // happens as the view model is cleared.
        FlowKt.launchIn(FlowKt.onEach(resourceGuard, chatCoroutine), ViewModelKt.getViewModelScope(this));
    }
}
