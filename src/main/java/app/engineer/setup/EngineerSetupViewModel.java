package app.engineer.setup;

import flow.ResourceGuard;
import app.common.ConstantLambda;
import app.livechat.sender.ChatCoroutine;
import app.DynamicFeatureAvailability;
import app.SetupItem;

import a6.i_2;

import analytics2.BetAnalytics;
import analytics.AnalyticsSetup;

import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.M_2;

import java.util.ArrayList;

import flow.G_2;
import flow.a0;

import viewmodel.BaseViewModel;

/**
 * Builds the setup item list with every item off and logs the screen opening once per instance.
 */
public final class EngineerSetupViewModel extends BaseViewModel {
    public final DynamicFeatureAvailability dynamicFeatureAvailability;
    public final B_2 mutableSetupItems;
    public final B_2 setupItems;

    public EngineerSetupViewModel(final BetAnalytics betAnalytics, final DynamicFeatureAvailability dynamicFeatureAvailability) {
        i_2.e(betAnalytics, "betAnalytics");
        i_2.e(dynamicFeatureAvailability, "dynamicFeatureAvailability");
        super();
        this.dynamicFeatureAvailability = dynamicFeatureAvailability;
        this.mutableSetupItems = new B_2();
        // Both fields refer to the same object.
        this.setupItems = this.mutableSetupItems;
        final AnalyticsSetup analytics = betAnalytics.analytics;
        final Bundle empty = Bundle.EMPTY;
        i_2.d(empty, "EMPTY");
        // Logged once, with no parameters, each time this view model is constructed.
        analytics.logEvent("engineer_screen_setup_opened", empty);
        final SetupItem[] values = SetupItem.values();
        // Every item starts out disabled
        final ArrayList collection = new ArrayList<>(values.length);
        for (int length = values.length, i = 0; i < length; ++i) {
            collection.add(new L5.h(values[i], Boolean.FALSE));
        }
        // The initial all-false list is wrapped in ConstantLambda variant 8 and given to
        // ResourceGuard.
        final ConstantLambda initialItems = new ConstantLambda(8, collection);
        final ResourceGuard resourceGuard = new ResourceGuard(initialItems, this, 4);
        final ChatCoroutine chatCoroutine = new ChatCoroutine(this, null, 3);
        // The combined flow is started during construction, so it runs from the moment the view
        // model exists.
        a0.r(new G_2(1, chatCoroutine, resourceGuard), M_2.e(this));
    }
}
