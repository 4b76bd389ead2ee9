package state;

/**
 * Whether the page being loaded clears the WebView's history when it finishes: value is the load's
 * needClearCache, handed out once (AppWebViewClient.onPageFinished sets resetPending).
 */
public final class PageHistoryState {
    public boolean resetPending;
    public final Object value;

    public PageHistoryState(Object value) {
        this.value = value;
    }
}
