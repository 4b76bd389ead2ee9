/*
 * Bundles the init screen's two buttons, two texts and two groups in final fields that are set
 * once and never replaced. getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_init: the two buttons, the error and progress groups and their texts.
 */
public final class InitBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button primaryButton;
    public final Button secondaryButton;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references. errorGroup and
     * progressGroup can therefore each show or hide a whole block at once, rather than one child
     * at a time.
     */
    public final Group errorGroup;
    public final Group progressGroup;
    public final TextView errorText;
    public final TextView progressText;

    /**
     * Arguments are stored in the order given, and nothing is checked.
     */
    public InitBinding(ConstraintLayout root, Button primaryButton, Button secondaryButton, Group errorGroup, Group progressGroup, TextView errorText, TextView progressText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.errorGroup = errorGroup;
        this.progressGroup = progressGroup;
        this.errorText = errorText;
        this.progressText = progressText;
    }

    @Override  // ViewBinding
    public View getRoot() {
        return this.root;
    }
}
