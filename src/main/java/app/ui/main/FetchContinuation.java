/*
 * Resume state for NotificationViewModel.parseNotification. On resume it saves the result, sets
 * the resume flag and re-enters parseNotification with a null first argument, passing itself so
 * the call continues from its stored state.
 */
package app.ui.main;

import continuations.ContinuationImpl;

import app.deeplink2.DeepLink;

public final class FetchContinuation extends ContinuationImpl {
    /**
     * DeepLink kept across the suspension; nothing in this class sets it.
     */
    public DeepLink loadState;
    public Object result;
    public int stateBits;
    public final NotificationViewModel viewModel;

    public FetchContinuation(NotificationViewModel notificationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = notificationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return this.viewModel.parseNotification(null, this);
    }
}
