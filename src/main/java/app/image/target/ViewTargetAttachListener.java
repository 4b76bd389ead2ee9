/*
 * Reacts to a view's attach state on behalf of the request delegate registered on it. Attaching
 * marks the listener attached and re-executes that delegate's request through its image loader,
 * and detaching disposes the delegate. Both callbacks do nothing while no delegate is set.
 */
package app.image.target;

import android.view.View;

import coroutines.LaunchedJob;
import imaging.ImageLoader;

public final class ViewTargetAttachListener implements android.view.View.OnAttachStateChangeListener {
    public boolean isAttached;
    public ViewTargetRequestDelegate requestDelegate;
    public LaunchedJob job;
    public JobHolder jobHolder;

    @Override
    public void onViewAttachedToWindow(View v) {
        // Read once into a local so the null check and the following uses see the same delegate.
        ViewTargetRequestDelegate requestDelegate = this.requestDelegate;
        if (requestDelegate == null) {
            return;
        }
        isAttached = true;
        ImageLoader imageLoader = requestDelegate.imageLoader;
        ImageRequest request = requestDelegate.request;
        imageLoader.execute(request);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ViewTargetRequestDelegate requestDelegate = this.requestDelegate;
        if (requestDelegate != null) {
            requestDelegate.dispose();
        }

    }
}
