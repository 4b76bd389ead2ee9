/*
 * Handles two callbacks for LiveChatDialogFragment. An activity result carrying a content Uri is
 * turned into an AttachmentAdded event on the fragment's view model, and inset changes pad the
 * chat layout around the system bars and lift the input above the keyboard. Both reach into the
 * fragment through requireActivity or requireBinding, so they must run while the fragment is
 * attached and has its binding.
 */
package livechat.ui;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.chat.events.AttachmentAdded;
import app.effects.LiveChatViewModel;
import app.ui.binding.FragmentLiveChatBinding;
import livechat2.AttachmentInfo;

import kotlin.jvm.internal.Intrinsics;

import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvivio.livechat.presentation.component.input.ChatMessageInputView;

public final class AttachmentResultHandler implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final LiveChatDialogFragment fragment;

    public AttachmentResultHandler(LiveChatDialogFragment liveChatDialogFragment) {
        this.fragment = liveChatDialogFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        // A null result ends here and no event is sent.
        Uri uri = (Uri) obj;
        if (uri != null) {
            LiveChatDialogFragment liveChatDialogFragment = this.fragment;
            // Queries every column of the provider row; only _display_name and _size are read, and
            // each is optional because getColumnIndex returns -1 when a column is absent.
            Cursor cursorQuery = liveChatDialogFragment.requireActivity().getContentResolver().query(uri, null, null, null, null);
            String string = null;
            Long lValueOf;
            if (cursorQuery != null) {
                try {
                    int columnIndex = cursorQuery.getColumnIndex("_display_name");
                    int columnIndex2 = cursorQuery.getColumnIndex("_size");
                    // Only the first row counts; an empty cursor leaves both name and size null.
                    if (cursorQuery.moveToFirst()) {
                        if (columnIndex != -1) {
                            string = cursorQuery.getString(columnIndex);
                        }
                        if (columnIndex2 != -1) {
                            lValueOf = Long.valueOf(cursorQuery.getLong(columnIndex2));
                        } else {
                            lValueOf = null;
                        }
                    } else {
                        lValueOf = null;
                    }
                } catch (Throwable t) {
                    // The catch rethrows the original error after closing the cursor in finally,
                    // so the cursor is closed on the normal path and the failing path alike.
                    try {
                        throw t;
                    } finally {
                        cursorQuery.close();
                    }
                }
                cursorQuery.close();
            } else {
                lValueOf = null;
            }
            // An attachment is sent only when both name and size were found; a provider without a
            // _size column, for example, yields no event.
            if (string != null && lValueOf != null) {
                LiveChatViewModel liveChatViewModel = liveChatDialogFragment.getViewModel();
                long size = lValueOf.longValue();
                AttachmentInfo attachmentInfo = new AttachmentInfo(uri, size, string);
                liveChatViewModel.effectFlow.tryEmit(new AttachmentAdded(attachmentInfo));
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat g0_2Var) {
        Intrinsics.checkNotNullParameter(v, "v");
        WindowInsetsCompat statuses = g0_2Var;
        // Mask 7 combines status bars, navigation bars and caption bar (the system bars); mask 8
        // below is the IME.
        Insets cVarF = statuses.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(cVarF, "getInsets(...)");
        ((FragmentLiveChatBinding) this.fragment.requireBinding()).rootView.setPadding(0, cVarF.top, 0, cVarF.bottom);
        ChatMessageInputView chatMessageInputView = ((FragmentLiveChatBinding) this.fragment.requireBinding()).chatMessageInput;
        // Bottom system-bar inset, subtracted from the IME inset so that space the root padding
        // already covers is not counted twice.
        int i = cVarF.bottom;
        // Keyboard height above the system bar inset.
        int iF = statuses.getInsets(8).bottom - i;
        // Clamped so a hidden keyboard gives 0: IME bottom 0 minus a 48px bar is -48, which
        // becomes 0. With IME bottom 900 and the same bar, the input moves up 852 and the history
        // list gets 852 of bottom padding.
        if (iF < 0) {
            iF = 0;
        }
        chatMessageInputView.setTranslationY(-iF);
        RecyclerView recyclerView = ((FragmentLiveChatBinding) this.fragment.requireBinding()).messagesHistory;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), iF);
        // The insets are returned unchanged rather than consumed.
        return g0_2Var;
    }
}
