/*
 * Builds a hidden container that inflates one layout as its child, checks that three specific
 * child views exist in it, and then sets itself to GONE. If any of the three is missing, the
 * constructor throws an exception that names the missing view's resource. A layout change that
 * drops one of them therefore breaks every LogView that gets inflated.
 */
package com.ixravia.bet.ui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class LogView extends ConstraintLayout {

  public LogView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  public LogView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The layout is inflated with attachToRoot false and then added by hand, so its root becomes
    // this view's single child.
    View inflate = LayoutInflater.from(context).inflate(2131492935, this, false);
    addView(inflate);

    // Each required child view must be present in the inflated layout
    int i = 2131296474;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131296474);
    if (imageView != null) {
      // i is moved forward before each lookup so that, on failure, it holds the ID of the first
      // view that was not found.
      i = 2131296509;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131296509);
      if (relativeLayout != null) {
        i = 2131296510;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131296510);
        if (textView != null) {
          ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
          // Gone, so the view takes no layout space until it is shown.
          setVisibility(GONE);
          return;
        }
      }
    }
    String resourceName = inflate.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
