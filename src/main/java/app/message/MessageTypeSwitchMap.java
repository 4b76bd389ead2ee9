/*
 * Lookup table from MessageStatusType positions to switch case numbers, built once when the class
 * is first loaded; slot i holds i + 1 for the first four slots.
 */
package app.message;

public abstract class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$app$message$MessageStatusType;

    static {
        // Sized by the enum's current value count, and any slot not assigned below stays 0.
        int[] iArr = new int[MessageStatusType.values().length];
        // Each slot is filled in its own try, so a NoSuchFieldError there leaves that slot 0 while
        // the later slots are still filled.
        try {
            MessageStatusType type = MessageStatusType.Read;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MessageStatusType type = MessageStatusType.Read;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            MessageStatusType type = MessageStatusType.Read;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            MessageStatusType type = MessageStatusType.Read;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$app$message$MessageStatusType = iArr;
    }
}
