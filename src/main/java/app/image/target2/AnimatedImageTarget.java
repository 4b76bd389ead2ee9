/*
 * Shows images in an ImageView and keeps any animated drawable running only while the observed
 * lifecycle is started. showImage swaps the drawable and stops the old animation first.
 * updateAnimation then starts or stops the new one according to the started flag, which onStart
 * and onStop set. Equality and hash code follow the wrapped ImageView, so two targets over the
 * same view count as one.
 */
package app.image.target2;

import a1.l_2;
import a1.p_2;

import a6.Intrinsics;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.d_2;

public final class AnimatedImageTarget implements DefaultLifecycleObserver {
    public final ImageView imageView;
    /**
     * False until onStart, so a drawable shown before the lifecycle starts stays stopped.
     */
    public boolean started;

    public AnimatedImageTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Does nothing when the drawable is null or not Animatable, since instanceof is false for
     * null.
     */
    public final void updateAnimation() {
        ImageView imageView = this.imageView;
        Drawable drawable = imageView.getDrawable();
        Animatable animatable = null;
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        if (animatable == null) return;
        if (this.started) {
            animatable.start();
        } else {
            animatable.stop();
        }
    }

    public final void showImage(l_2 image) {
        ImageView imageView = this.imageView;
        // A null image clears the view.
        Drawable newDrawable = image != null ? p_2.b(image, imageView.getResources()) : null;
        Drawable drawable = imageView.getDrawable();
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        // Stopping the outgoing drawable keeps it from animating after it leaves the view.
        if (animatable != null) {
            animatable.stop();
        }
        imageView.setImageDrawable(newDrawable);
        updateAnimation();
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AnimatedImageTarget)) return false;
        if (Intrinsics.areEqual(this.imageView, ((AnimatedImageTarget) obj).imageView)) return true;
        return false;
    }

    public final int hashCode() {
        return this.imageView.hashCode();
    }

    public final void onCreate(LifecycleOwner owner) {
        d_2.a(this, owner);
    }

    public final void onDestroy(LifecycleOwner owner) {
        d_2.b(this, owner);
    }

    public final void onPause(LifecycleOwner owner) {
        d_2.c(this, owner);
    }

    public final void onResume(LifecycleOwner owner) {
        d_2.d(this, owner);
    }

    public final void onStart(LifecycleOwner owner) {
        this.started = true;
        updateAnimation();
    }

    public final void onStop(LifecycleOwner owner) {
        this.started = false;
        updateAnimation();
    }

    public final String toString() {
        return "ImageViewTarget(view=" + this.imageView + ')';
    }
}
