/*
 * Resume state for the static NotificationViewModel.navigateFromIntent. On resume it saves the
 * result, sets the resume flag and calls navigateFromIntent again with a null middle argument,
 * passing itself so the call picks up where it stopped.
 */
package app.ui.main;

import continuations.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public NotificationViewModel pendingViewModel;
    public Object result;
    public int stateBits;
    public final NotificationViewModel viewModel;

    public LoadContinuation(final NotificationViewModel viewModel, final ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return NotificationViewModel.navigateFromIntent(this.viewModel, null, this);
    }
}
