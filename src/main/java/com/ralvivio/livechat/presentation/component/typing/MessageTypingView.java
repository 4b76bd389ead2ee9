/*
 * Shows a three-dot typing indicator. The constructor inflates the layout, finds the three dots
 * and builds one AnimatorSet in which every dot bobs up and fades, each starting 200 ms after the
 * previous one. The set runs only while the view is attached: it starts on attach and is cancelled
 * on detach. createDotAnimator reads translationDistance, so that field must be set before any dot
 * animator is built.
 */
package com.ralvivio.livechat.presentation.component.typing;

import animation.TypingAlphaListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvivio.livechat.R;

import androidx.viewbinding.ViewBindings;

public final class MessageTypingView extends LinearLayout {
    public final AnimatorSet typingAnimator;
    /**
     * Negative so the dots move upward; it is 2 dp converted to pixels, for example -6 px at
     * density 3.
     */
    public final float translationDistance;

    public static final int DEFAULT_VALUE = 0;

    public MessageTypingView(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_VALUE);
    }

    public MessageTypingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.live_chat_message_typing_view, this);

        int i = R.id.dot1;
        View view = ViewBindings.findChildViewById(this, R.id.dot1);
        if (view != null) {
            i = R.id.dot2;
            View view2 = ViewBindings.findChildViewById(this, R.id.dot2);
            if (view2 != null) {
                i = R.id.dot3;
                View view3 = ViewBindings.findChildViewById(this, R.id.dot3);
                if (view3 != null) {
                    // Set before createDotAnimator is called below, because each dot animator
                    // takes this value when it is built.
                    this.translationDistance = (-2) * getResources().getDisplayMetrics().density;
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Start delays of 0, 200 and 400 ms with equal 1000 ms cycles keep the dots
                    // offset, so the motion runs from the first dot to the third.
                    animatorSet.playTogether(createDotAnimator(view, 0L), createDotAnimator(view2, 200L), createDotAnimator(view3, 400L));
                    this.typingAnimator = animatorSet;
                    // Starts the set here only when the view is already attached; otherwise
                    // onAttachedToWindow starts it.
                    if (isAttachedToWindow()) {
                        animatorSet.start();
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final AnimatorSet createDotAnimator(View dot, long delay) {
        // Moves from rest to translationDistance and back within each 1000 ms cycle and repeats
        // without end.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(dot, View.TRANSLATION_Y, 0.0f, this.translationDistance, 0.0f);
        translateY.setDuration(1000L);
        translateY.setRepeatCount(ObjectAnimator.INFINITE);
        translateY.setRepeatMode(ObjectAnimator.RESTART);
        translateY.setStartDelay(delay);

        // Alpha goes from 255 down to 51, about 20 percent opacity, and back up, and
        // TypingAlphaListener receives each value for this dot.
        ValueAnimator alphaLoaderAnimator = ValueAnimator.ofInt(255, 51, 255);
        alphaLoaderAnimator.setDuration(1000L);
        alphaLoaderAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaLoaderAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaLoaderAnimator.setStartDelay(delay);
        alphaLoaderAnimator.addUpdateListener(new TypingAlphaListener(dot));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateY, alphaLoaderAnimator);
        return animatorSet;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        AnimatorSet animatorSet = this.typingAnimator;
        if (animatorSet != null) {
            animatorSet.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        AnimatorSet animatorSet = this.typingAnimator;
        if (animatorSet != null) {
            // Cancelling ends the infinitely repeating animators when the view leaves the window.
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }
}
