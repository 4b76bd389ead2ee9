/*
 * Fades a typing dot as an animator runs. Each update divides the Integer animated value by 255,
 * so 255 gives full opacity and 0 hides the dot.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Sets a typing dot's alpha from the animated 0-255 value.
 */
public final class TypingAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final View dot;

    public TypingAlphaListener(View dot) {
        this.dot = dot;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.dot.setAlpha(((Integer) animation.getAnimatedValue()).intValue() / 255.0f);
    }
}
