package windows;

import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window helpers of the main activity.
 */
public final class WindowUtils {

    /** The content is laid out behind the system bars; views pad themselves by the insets. */
    public static void applyEdgeToEdge(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
