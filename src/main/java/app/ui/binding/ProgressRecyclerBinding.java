/*
 * Holds a view binding for a FrameLayout root that contains a LinearLayout, a ProgressBar and a
 * RecyclerView, and returns the frame as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressRecyclerBinding implements ViewBinding {
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FrameLayout rootView;

    /**
     * All four views are stored as passed; getRoot returns only the FrameLayout, and the others
     * are read through their fields.
     */
    public ProgressRecyclerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override  // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
