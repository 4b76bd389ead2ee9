/*
 * A horizontal LinearLayout that inflates a two-label language layout into itself, fails fast if
 * either label is absent, then styles itself as a padded rounded card and sends its clicks through
 * a ClickActionListener built with kind 4 and this view. A caller supplies the toggle callback
 * through setOnToggleClicked, which stores it in a public field.
 */
package com.ixravia.bet.ui.language;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixravia.bet.R;

import app.chat.listeners.ClickActionListener;
import androidx.viewbinding.ViewBindings;

public final class LanguageSwitcherView extends LinearLayout {

    // Read before a click is handled (ClickActionListener kind 4)
    public static final int DEFAULT_FLAG = 0;

    /**
     * Stays null until setOnToggleClicked runs; the setter rejects a null listener.
     */
    public Function0 onToggleClickedListener;

    public LanguageSwitcherView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyleAttr, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public final void setOnToggleClicked(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.onToggleClickedListener = listener;
    }

    public LanguageSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this view as the root attaches the layout's children directly to it, which is
        // why the lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_language_switcher, this);
        // Each label is looked up only to prove it exists and is not kept; first_language is
        // checked before second_language, so a layout missing both reports only first_language.
        if (((TextView) ViewBindings.findChildViewById(this, R.id.first_language)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.first_language)));
        }
        if (((TextView) ViewBindings.findChildViewById(this, R.id.second_language)) != null) {
            // The two labels sit side by side.
            setOrientation(HORIZONTAL);
            // One pixel value is used for all four sides.
            int cardContentDefaultPadding = getResources().getDimensionPixelSize(R.dimen.lang_card_content_default_padding);
            setPadding(cardContentDefaultPadding, cardContentDefaultPadding, cardContentDefaultPadding, cardContentDefaultPadding);
            setBackground(context.getDrawable(R.drawable.xml_rounded_card));
            // The click listener is set only once both labels are known to be present.
            setOnClickListener(new ClickActionListener(4, this));
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.second_language)));
    }
}
