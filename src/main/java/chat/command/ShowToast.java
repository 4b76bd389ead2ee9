/*
 * UI command with no fields, so every ShowToast equals every other and all share one fixed hash
 * code, which toString also prints.
 */
package chat.command;

public final class ShowToast extends UiCommand {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ShowToast;
        }
    }

    // the string resource id of the toast text
    public final int hashCode() {
        return 2131689518;
    }

    public final String toString() {
        return "ShowToast(textRes=2131689518)";
    }
}
