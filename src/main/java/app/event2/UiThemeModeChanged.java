/*
 * User-action event carrying one boolean, isLight; instances are equal exactly when the flags
 * match.
 */
package app.event2;

public final class UiThemeModeChanged extends UserAction {

    public final boolean isLight;

    public UiThemeModeChanged(boolean isLight) {
        this.isLight = isLight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof UiThemeModeChanged))
            return false;
        UiThemeModeChanged that = (UiThemeModeChanged) other;
        return this.isLight == that.isLight;
    }

    @Override
    public int hashCode() {
        // Mirrors Boolean.hashCode: 1231 for true and 1237 for false.
        return isLight ? 1231 : 1237;
    }

    @Override
    public String toString() {
        return "UiThemeModeChanged(isLight=" + this.isLight + ')';
    }
}
