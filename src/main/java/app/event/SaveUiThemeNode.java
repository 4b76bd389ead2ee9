/*
 * A data action carrying one light/dark flag, compared by that flag alone.
 */
package app.event;

public final class SaveUiThemeNode extends DataAction {
    public final boolean isLight;

    public SaveUiThemeNode(boolean isLight) {
        this.isLight = isLight;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SaveUiThemeNode)) return false;
        SaveUiThemeNode constructor = (SaveUiThemeNode) object;
        return this.isLight == constructor.isLight;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false are the same values Boolean.hashCode returns, so
        // exactly two hash values occur.
        return this.isLight ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "SaveUiThemeNode(isLight=" + this.isLight + ")";
    }
}
