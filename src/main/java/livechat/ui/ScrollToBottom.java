/*
 * Runs after a new message list has been committed and scrolls to its last item when the user was
 * at or near the end of the previous list. It decides from the position and item count captured
 * before submission and scrolls through the fragment's layout manager.
 */
package livechat.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ScrollToBottom implements Runnable {

    public final Integer lastVisiblePosition;
    public final int itemCount;
    public final RecyclerView recyclerView;
    public final LiveChatDialogFragment fragment;
    public final List items;

    public ScrollToBottom(Integer num, int i, RecyclerView recyclerView, LiveChatDialogFragment liveChatDialogFragment, List list) {
        this.lastVisiblePosition = num;
        this.itemCount = i;
        this.recyclerView = recyclerView;
        this.fragment = liveChatDialogFragment;
        this.items = list;
    }

    @Override
    public final void run() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.items, "$items");
        Integer lastVisiblePosition = this.lastVisiblePosition;
        // Only follow new messages when the user was already near the end of the list.
        boolean shouldScrollToBottom = lastVisiblePosition != null && lastVisiblePosition.intValue() != -1 && this.itemCount - lastVisiblePosition.intValue() < 5;
        // Example: with 20 old items and item 17 the last fully visible, 20 - 17 = 3 < 5, so the
        // list follows; with item 10 visible the gap is 10 and it stays put. A position of -1
        // (nothing fully visible) or a detached view never scrolls.
        if (this.recyclerView.isAttachedToWindow() && shouldScrollToBottom) {
            LinearLayoutManager linearLayoutManager = this.fragment.layoutManager;
            if (linearLayoutManager != null) {
                // Targets the last index of the new list rather than the old itemCount, so newly
                // added messages are reached.
                linearLayoutManager.scrollToPositionWithOffset(this.items.size() - 1, 0);
            }
        }
    }
}
