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
        a6.i_2.e(this.items, "$items");
        Integer lastVisiblePosition = this.lastVisiblePosition;
        // Only follow new messages when the user was already near the end of the list.
        boolean shouldScrollToBottom = lastVisiblePosition != null && lastVisiblePosition.intValue() != -1 && this.itemCount - lastVisiblePosition.intValue() < 5;
        if (this.recyclerView.E && shouldScrollToBottom) {
            LinearLayoutManager linearLayoutManager = this.fragment.layoutManager;
            if (linearLayoutManager != null) {
                linearLayoutManager.w = this.items.size() - 1;
                linearLayoutManager.x = 0;
                LinearLayoutManager.SavedState savedState = linearLayoutManager.y;
                if (savedState != null) {
                    savedState.m = -1;
                }
                linearLayoutManager.h0();
            }
        }
    }
}
