/*
 * Ties one image request to its view target and an optional lifecycle. start registers this
 * delegate, and the target when it is a LifecycleObserver, with the lifecycle, then makes itself
 * the delegate held by the view's attach listener, disposing whichever one was there.
 * checkAttached repeats that handover for a detached view and aborts with a CancellationException,
 * leaving ViewTargetAttachListener to re-execute the request on attach. dispose cancels the job
 * and unregisters the observers, and onDestroy replaces the attach listener's pending job under
 * that listener's lock.
 */
package app.image.target;

import imaging.Continuation;
import imaging.ImageLoader;

import app.image.target2.AnimatedImageTarget;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CancellationException;

import coroutines.ActiveJob;
import coroutines.AnalyticsLogger;
import coroutines.CancellableJob;
import coroutines.Dispatchers;
import coroutines.SessionHost;
import dispatch.MainDispatcherHolder;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import scheduling.CoroutineContext;
import tasks.SuspendTask;
import util.MessageRequest;

public final class ViewTargetRequestDelegate implements RequestDelegate, DefaultLifecycleObserver {

    public final ImageLoader imageLoader;

    /**
     * The {@link ImageRequest} that launched this request.
     */
    public final ImageRequest request;

    public final AnimatedImageTarget target;

    public final Lifecycle lifecycle;

    public final ActiveJob job;

    public ViewTargetRequestDelegate(ImageLoader imageLoader, ImageRequest request, AnimatedImageTarget target, Lifecycle lifecycle, ActiveJob job) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.target = target;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public void restart() {}

    @Override
    public void checkAttached() {
        // When the view is attached nothing happens and the request continues.
        if (!target.view.isAttachedToWindow()) {
            ViewTargetAttachListener viewTargetAttachListener = MessageRequest.getAttachListener(target.view);
            ViewTargetRequestDelegate currentRequestDelegate = viewTargetAttachListener.requestDelegate;
            if (currentRequestDelegate != null) {
                // The earlier delegate is disposed before being replaced so its job is cancelled
                // and its lifecycle observers removed.
                currentRequestDelegate.dispose();
            }
            viewTargetAttachListener.requestDelegate = this;
            // Thrown after the handover so the current run stops while this delegate stays
            // registered for the next attach.
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public Object await(Continuation continuation) {
        // Without a lifecycle the method returns Unit at once and the caller continues without
        // waiting.
        if (lifecycle != null) {
            Object awaitStarted = com.google.android.play.core.appupdate.b_2.b(lifecycle, continuation);
            // The suspended marker is passed straight up so the caller suspends; any other result
            // falls through to Unit.
            if (awaitStarted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return awaitStarted;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancels the job first, then removes the target observer when the target is one, and this
     * delegate; with a null lifecycle only the cancel happens.
     */
    public void dispose() {
        job.cancel(null);
        AnimatedImageTarget target = this.target;
        if (target instanceof LifecycleObserver) {
            if (lifecycle != null) {
                lifecycle.removeObserver((LifecycleObserver)target);
                lifecycle.removeObserver(this);
            }
        } else if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        ViewTargetAttachListener viewTargetAttachListener = MessageRequest.getAttachListener(target.view);
        // Locks the attach listener so its job and jobHolder fields change together with respect
        // to other code that synchronizes on it.
        synchronized (viewTargetAttachListener) {
            CancellableJob lastJob = viewTargetAttachListener.job;
            if (lastJob != null) {
                // Cancels the previously launched job so at most one such job per listener stays
                // pending.
                lastJob.cancel(null);
            }
            Dispatchers dispatcher = Dispatchers.Main;
            CoroutineContext coroutineContext = SessionHost.DEFAULT_CONTEXT;
            // Replace the pending job with a new one started on the immediate main dispatcher.
            viewTargetAttachListener.job = AnalyticsLogger.launch(dispatcher, MainDispatcherHolder.dispatcher.immediate, new SuspendTask(viewTargetAttachListener, null, 3), 2);
            // Cleared after the new job is stored, so no holder refers to the replaced job.
            viewTargetAttachListener.jobHolder = null;
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void start() {
        // This delegate is added before the target so that the target's re-registration below
        // places it after this delegate.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }

        AnimatedImageTarget target = this.target;
        if (target instanceof LifecycleObserver && lifecycle != null) {
            LifecycleObserver lifecycleTarget = (LifecycleObserver)target;
            // Removing before adding registers the target anew even when it was already observing
            // this lifecycle.
            lifecycle.removeObserver(lifecycleTarget);
            lifecycle.addObserver(lifecycleTarget);
        }

        ViewTargetAttachListener viewTargetAttachListener = MessageRequest.getAttachListener(target.view);
        ViewTargetRequestDelegate currentRequestDelegate = viewTargetAttachListener.requestDelegate;
        if (currentRequestDelegate != null) {
            currentRequestDelegate.dispose();
        }
        // Done last, after the lifecycle setup, so the attach listener only refers to a fully
        // started delegate.
        viewTargetAttachListener.requestDelegate = this;
    }
}
