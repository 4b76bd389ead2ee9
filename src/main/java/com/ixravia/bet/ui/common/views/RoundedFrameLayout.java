/*
 * Clips everything its children draw to a rounded rectangle that covers the canvas. The radius
 * comes from a styleable attribute read once in the constructor. dispatchDraw caps that radius per
 * axis, applies the clip, draws the children and then restores the canvas.
 */
package com.ixravia.bet.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import kotlin.ResultKt;

import com.ixravia.bet.R;

public final class RoundedFrameLayout extends FrameLayout {
  /**
   * Radius in pixels; it is 0 when the attribute is not set, which gives square corners.
   */
  public final float cornerRadius;

  public RoundedFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override
  public final void dispatchDraw(Canvas canvas) {

    // The saved count lets restoreToCount drop the clip after drawing, so the canvas goes back to
    // the state the parent passed in.
    int save = canvas.save();
    float width = (float) canvas.getWidth();
    int i = 2;
    // Each radius is capped at half the side it rounds. A 40px radius on a 60px-wide canvas
    // becomes 30px, so opposite corners meet instead of overlapping.
    float min = Math.min(this.cornerRadius, width / (float) i);
    float min2 = Math.min(this.cornerRadius, ((float) canvas.getHeight()) / (float) i);
    Path path = new Path();
    RectF rectF = new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight());
    Path.Direction direction = Path.Direction.CW;
    path.addRoundRect(rectF, min, min2, direction);
    canvas.clipPath(path);
    canvas.clipPath(path);
    // A Throwable from drawing children is caught as a failed Result instead of propagating, so the restore below
    // still runs.
    try {
      super.dispatchDraw(canvas);
    } catch (Throwable e) {
      ResultKt.createFailure(e);
    }
    canvas.restoreToCount(save);

  }

  public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout, 0, 0);
    this.cornerRadius = (float) obtainStyledAttributes.getDimensionPixelSize(0, 0);
    obtainStyledAttributes.recycle();
    // Rendered in software so path clipping applies.
    setLayerType(LAYER_TYPE_SOFTWARE, null);

  }
}
