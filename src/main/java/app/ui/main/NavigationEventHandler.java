/*
 * Callback for navigation events sent to the main activity, with variant choosing the event type.
 * Both variants first restore navigation from the saved bundle and require the activity's
 * navigation stack to be set. Screen events are pushed onto the stack, which is cleared first for
 * REPLACE transitions, and the navigator is told the old and new stacks. Dialog events show a
 * no-internet or country picker dialog tagged with the event name.
 */
package app.ui.main;

import transition.NavigationAction;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixravia.bet.ui.common.navigation.DialogNavigationEvent;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.main.MainActivity;

import kotlin.Pair;
import kotlin.Unit;

import app.countrypicker.CountryPickerDialogFragment;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.nointernet.NoInternetFragment;

import navstack.NavigationStack;

import java.util.ArrayList;

public final class NavigationEventHandler implements Function1 {
    // 0 handles screen events, any other value handles dialog events
    public final int variant;
    public final MainActivity activity;
    public final Bundle bundle;

    public NavigationEventHandler(MainActivity mainActivity, Bundle bundle, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        MainActivity activity = this.activity;
        Bundle bundle = this.bundle;
        switch (this.variant) {
            case 0: {
                NavigationEvent screenEvent = (NavigationEvent) obj;
                int i = MainActivity.initialState;
                // Restoring runs on every event with the same bundle, before the stack is read.
                activity.restoreNavigation(bundle);
                NavigationStack navigationStack = activity.navigationStack;
                // An unset stack throws UninitializedPropertyAccessException naming navi, so the
                // throw null after it is never reached.
                if (navigationStack == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navi");
                    throw null;
                }
                Intrinsics.checkNotNull(screenEvent);
                ArrayList list = (ArrayList) navigationStack.entries;
                // The copy taken before the change lets onStackChanged compare both stacks. For
                // example, [A, B] with a REPLACE event C becomes [C], and with any other
                // transition becomes [A, B, C].
                ArrayList previous = new ArrayList<>(list);
                if (screenEvent.getTransition() == NavigationAction.REPLACE) {
                    list.clear();
                }
                list.add(screenEvent);
                navigationStack.onStackChanged(previous, list);
                return Unit.INSTANCE;
            }
            default: {
                DialogNavigationEvent dialogEvent = (DialogNavigationEvent) obj;
                int i = MainActivity.initialState;
                // Dialog events restore navigation in the same way before the stack is read.
                activity.restoreNavigation(bundle);
                NavigationStack navigationStack = activity.navigationStack;
                if (navigationStack == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navi");
                    throw null;
                }
                Intrinsics.checkNotNull(dialogEvent);
                FragmentManager fragmentManager = (FragmentManager) navigationStack.fragmentManager;
                // Only show the dialog when none with the same tag is already shown
                if (fragmentManager.findFragmentByTag(dialogEvent.getEventName()) == null) {
                    DialogFragment dialog;
                    // NoInternet is a singleton and is matched with equals; CountrySelector
                    // carries data, so it is matched by type.
                    if (dialogEvent.equals(DialogNavigationEvent.NoInternet.INSTANCE)) {
                        dialog = new NoInternetFragment();
                    } else {
                        if (!(dialogEvent instanceof DialogNavigationEvent.CountrySelector)) {
                            // Any other dialog event type throws NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        }
                        boolean canBeClosed = ((DialogNavigationEvent.CountrySelector) dialogEvent).canBeClosed;
                        CountryPickerDialogFragment countryPicker = new CountryPickerDialogFragment();
                        Boolean canBeClosedValue = canBeClosed;
                        // canBeClosed travels in the fragment arguments under KEY_CAN_BE_CLOSED,
                        // which keeps it when the fragment is re-created.
                        countryPicker.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair("KEY_CAN_BE_CLOSED", canBeClosedValue)));
                        dialog = countryPicker;
                    }
                    // Using the event name as the tag is what lets the lookup above find this
                    // dialog and skip showing a duplicate.
                    dialog.show(fragmentManager, dialogEvent.getEventName());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
