/*
 * Text view that shows a fixed version label, "v" plus a hard-coded string.
 */
package com.ixravia.bet.ui.common.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

@SuppressLint("SetTextI18n")
public final class VersionTextView extends AppCompatTextView {
  public VersionTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VersionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // This runs after the superclass has applied the XML attributes, so it replaces any text set
    // in the layout.
    setText("v" + "1.14.7 (77)");
  }
}
