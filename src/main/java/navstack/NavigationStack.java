package navstack;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixravia.bet.R;
import com.ixravia.bet.ui.common.navigation.NavigationEvent;

import fragments.FragmentHostHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * The main activity's screen stack. Each entry is shown by a fragment in R.id.fragmentContainer,
 * tagged with the entry's event name; only the top one is visible.
 */
public final class NavigationStack {
    public FragmentManager fragmentManager;
    public FragmentHostHolder fragmentProvider;
    public List entries;
    public Function2 onChanged;

    /**
     * Called with the entries saved in the activity's state. The fragment manager restores their
     * fragments itself, so only the change handler hears of them.
     */
    public final void restoreEntries(List saved, List entries) {
        this.onChanged.invoke(saved, entries);
    }

    /**
     * Removes the fragments of entries that left the stack, hides the ones below the top and shows
     * (or adds) the top one.
     */
    public final void onStackChanged(List previous, List current) {
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        Set<Fragment> removed = new HashSet<>();
        for (Object item : previous) {
            Fragment fragment = this.fragmentManager.findFragmentByTag(((NavigationEvent) item).getEventName());
            if (fragment != null && !current.contains(item) && removed.add(fragment)) {
                transaction.remove(fragment);
            }
        }
        Object top = current.isEmpty() ? null : current.get(current.size() - 1);
        for (Object item : current) {
            NavigationEvent event = (NavigationEvent) item;
            Fragment fragment = this.fragmentManager.findFragmentByTag(event.getEventName());
            if (item != top) {
                if (fragment != null && !removed.contains(fragment)) {
                    transaction.hide(fragment);
                }
            } else if (fragment != null && previous.contains(item)) {
                transaction.show(fragment);
            } else {
                // A new top entry gets a new fragment, also when one with the same tag was shown.
                if (fragment != null && removed.add(fragment)) {
                    transaction.remove(fragment);
                }
                transaction.add(R.id.fragmentContainer, this.fragmentProvider.create(event), event.getEventName());
            }
        }
        transaction.commitNowAllowingStateLoss();
        this.onChanged.invoke(previous, current);
    }
}
