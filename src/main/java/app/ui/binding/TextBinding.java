/*
 * Builds and holds a chat text row. inflate creates the live_chat_text_row layout and looks up its
 * text and two icons by id. The constructor then keeps them in final fields, and getRoot returns
 * the inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ixravia.bet.R;

/**
 * A text row of the chat list (dates and status texts), with two icons beside the text.
 */
public final class TextBinding implements ViewBinding {
    public final View root;
    public final TextView text;
    public final AppCompatImageView secondaryIcon;
    public final AppCompatImageView tertiaryIcon;

    public TextBinding(View root, TextView text, AppCompatImageView secondaryIcon, AppCompatImageView tertiaryIcon) {
        this.root = root;
        this.text = text;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
    }

    public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to false, parent only supplies layout parameters; whoever receives
        // the view adds it to a parent.
        View view = inflater.inflate(R.layout.live_chat_text_row, parent, false);
        // findViewById returns null for an id the layout lacks, and the constructor stores that
        // null without a check.
        return new TextBinding(view, view.findViewById(R.id.txtRow), view.findViewById(R.id.imvRowStart), view.findViewById(R.id.imvRowEnd));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
