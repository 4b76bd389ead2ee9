package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the update screen (layout fragment_update): the download button, the loading
 * overlay with its progress bar and title, and the content with the update text.
 */
public final class FragmentUpdateBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView actionLayout;
    public final ConstraintLayout loadingOverlay;
    public final ConstraintLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView progressTitle;

    public FragmentUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionLayout,
            @NonNull ConstraintLayout loadingOverlay, @NonNull ConstraintLayout contentLayout,
            @NonNull ProgressBar progressBar, @NonNull TextView progressTitle) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.loadingOverlay = loadingOverlay;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.progressTitle = progressTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
