/*
 * Holds the four views of the browser screen's layout in final fields, set once through the
 * constructor. getRoot hands back the ConstraintLayout root to code that works with a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_browser: the WebView container, the loading logo and the progress bar.
 */
public final class FragmentBrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout browserContainer;
    public final AppCompatImageView ivLoadingLogo;
    public final ProgressBar pbLoading;

    /**
     * Each view is stored exactly as given, with no null check, so a missing view surfaces only
     * when its field is used.
     */
    public FragmentBrowserBinding(ConstraintLayout root, FrameLayout browserContainer, AppCompatImageView ivLoadingLogo, ProgressBar pbLoading) {
        this.root = root;
        this.browserContainer = browserContainer;
        this.ivLoadingLogo = ivLoadingLogo;
        this.pbLoading = pbLoading;
    }

    @Override  // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
