/*
 * A UI action for the web view crash error, carrying whether the open-in-browser button is shown.
 * Instances compare by that flag alone.
 */
package app.event;

public final class ShowWebViewCrashedError extends UiAction {
    public final boolean showOpenInBrowserBtn;

    public ShowWebViewCrashedError(boolean showOpenInBrowserBtn) {
        this.showOpenInBrowserBtn = showOpenInBrowserBtn;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ShowWebViewCrashedError)) return false;
        ShowWebViewCrashedError constructor = (ShowWebViewCrashedError) object;
        return this.showOpenInBrowserBtn == constructor.showOpenInBrowserBtn;
    }

    @Override
    public final int hashCode() {
        // This returns 1231 when the button is shown and 1237 when it is not, the same values
        // Boolean.hashCode gives.
        return this.showOpenInBrowserBtn ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ShowWebViewCrashedError(showOpenInBrowserBtn=" + this.showOpenInBrowserBtn + ")";
    }
}
