/*
 * Maps SetupItem ordinals to case numbers. Ordinal 0 gets 1 and every other entry stays 0, so a
 * switch through this table matches only the first SetupItem.
 */
package app.engineer.setup;

import app.SetupItem;

// Ordinal lookup table for switches over SetupItem
public abstract class EngineerSetupSwitchMap {
    public static final int[] $SwitchMap$app$SetupItem;

    static {
        final int[] mapping = new int[SetupItem.values().length];
        try {
            final SetupItem[] values = SetupItem.values();
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$SetupItem = mapping;
    }
}
