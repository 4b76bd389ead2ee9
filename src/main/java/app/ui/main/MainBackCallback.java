/*
 * Handles the system back press using the navigation stack. The fragment of the top screen, found
 * by its event name, gets the first chance to consume the press. Otherwise a stack of one entry or
 * none finishes the activity, and a longer stack drops its top entry and reports the old and new
 * stacks to the navigator.
 */
package app.ui.main;

import androidx.activity.OnBackPressedCallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ui.base.BaseBindingFragment;

import kotlin.collections.CollectionsKt;

import com.ixravia.bet.ui.common.navigation.NavigationEvent;
import com.ixravia.bet.ui.main.MainActivity;

import navstack.NavigationStack;

import java.util.ArrayList;

public final class MainBackCallback extends OnBackPressedCallback {
    public final NavigationStack navigator;
    public final MainActivity activity;

    public MainBackCallback(NavigationStack navigationStack, MainActivity mainActivity, boolean enabled) {
        super(enabled);
        this.navigator = navigationStack;
        this.activity = mainActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        ArrayList list = (ArrayList) this.navigator.entries;
        NavigationEvent navigationEvent = (NavigationEvent) CollectionsKt.lastOrNull(list);
        if (navigationEvent != null) {
            FragmentManager fragmentManager = (FragmentManager) this.navigator.fragmentManager;
            String eventName = navigationEvent.getEventName();
            Fragment fragment = fragmentManager.findFragmentByTag(eventName);
            // The top fragment may consume the back press itself
            if (fragment != null && ((BaseBindingFragment) fragment).consumesBackPress()) {
                return;
            }
        }
        if (list.size() <= 1) {
            this.activity.finish();
            return;
        }
        // The copy is taken before removal so onStackChanged sees the stack as it was. For
        // example, [A, B, C] is reported as before and [A, B] as after.
        ArrayList previous = new ArrayList<>(list);
        list.remove(list.size() - 1);
        this.navigator.onStackChanged(previous, list);
    }
}
