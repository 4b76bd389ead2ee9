/*
 * Startup action reporting whether WebView initialization left it available, with equality and
 * hashing based on that flag.
 */
package app.startup.state;

public final class WebViewInitialized extends Action {

    public final boolean isAvailable;

    public WebViewInitialized(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebViewInitialized)) {
            return false;
        } else {
            return this.isAvailable == ((WebViewInitialized)other).isAvailable;
        }
    }

    public int hashCode() {
        // Same 1231 and 1237 values as Boolean.hashCode.
        return this.isAvailable ? 1231 : 1237;
    }

    public String toString() {
        return "WebViewInitialized(isAvailable=" + this.isAvailable + ")";
    }
}
