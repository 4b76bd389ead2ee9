/*
 * A zero-argument function reference whose kind picks the action: kind 0 asks the view model to
 * load older history, and any other kind opens the system media picker limited to images. The
 * constructor's receiver must match the kind, a LiveChatViewModel for 0 and a
 * LiveChatDialogFragment otherwise, or invoke throws ClassCastException.
 */
package livechat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import app.chat.events.LoadHistory;
import app.effects.LiveChatViewModel;

public final class LiveChatClickAction extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public LiveChatClickAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // tryEmit sends the LoadHistory singleton without suspending.
            case 0:
                ((LiveChatViewModel) this.receiver).effectFlow.tryEmit(LoadHistory.LoadHistory);
                return Unit.INSTANCE;
            default:
                LiveChatDialogFragment liveChatDialogFragment = (LiveChatDialogFragment) this.receiver;
                liveChatDialogFragment.getClass();
                PickVisualMediaRequest pickRequest = new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                // The picked image arrives through the callback registered with pickerLauncher,
                // not through this return value.
                liveChatDialogFragment.pickerLauncher.launch(pickRequest);
                return Unit.INSTANCE;
        }
    }
}
