package app;

import com.ixravia.bet.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The switches of the engineer setup screen; the list shows them in this order and a switch is
 * named by its ordinal.
 */
public enum SetupItem {
    TEST_FEATURE(R.string.engineer_setup_item_test_feature);

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    // Label shown next to the switch
    public final int titleRes;

    SetupItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
