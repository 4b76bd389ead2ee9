/*
 * Records window insets on a DrawerLayout and returns them with the system window insets consumed,
 * so they are not passed on.
 */
package ui.drawer;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // This listener must be set on a DrawerLayout; any other view fails this cast with a
        // ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        boolean hasTopInset = false;
        if (systemWindowInsetTop > 0) {
            hasTopInset = true;
        }
        drawerLayout.H = windowInsets;
        drawerLayout.I = hasTopInset;
        // Drawing is skipped only when there is no top inset and no background to paint.
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
