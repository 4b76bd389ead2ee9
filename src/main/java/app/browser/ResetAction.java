/*
 * Reapplies the fragment's night mode, dark whenever lightMode is false, then its theme colors;
 * the current page URL is passed as a one-element list, or null when the fragment has none.
 */
package app.browser;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetAction extends Lambda implements Function0 {
    public final BrowserFragment fragment;
    public final boolean lightMode;

    public ResetAction(BrowserFragment fragment, boolean lightMode) {
        super(0);
        this.fragment = fragment;
        this.lightMode = lightMode;
    }

    @Override
    public final Object invoke() {
        boolean isDark = !this.lightMode;
        BrowserFragment fragment = this.fragment;
        String pageUrl = fragment.currentText;
        BrowserFragment.applyNightModeToActivity(fragment, isDark, pageUrl != null ? CollectionsKt.listOf(pageUrl) : null);
        BrowserFragment.applyThemeColors(fragment);
        return Unit.INSTANCE;
    }
}
