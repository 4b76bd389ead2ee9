/*
 * Holds a view binding for a LinearLayout form with a title, an editable input field and a submit
 * button, and returns the layout as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

public final class LinearInputBinding implements ViewBinding {
    public final AppCompatEditText inputField;
    public final Button submitButton;
    public final TextView titleView;
    public final LinearLayout rootView;

    /**
     * The arguments come in a different order from the fields: the button, then the input field,
     * then the title.
     */
    public LinearInputBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton, @NonNull AppCompatEditText inputField, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.titleView = titleView;
    }

    @Override  // ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
