package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

/**
 * Asks for the next history page once the list is scrolled near its oldest item. The binder
 * turns it off (enabled) while no more history is expected.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    // How close to the oldest loaded item the list must come before the next page is asked for.
    public static final int THRESHOLD = 5;

    public final LinearLayoutManager layoutManager;
    public Function0 onLoadMore;
    public boolean enabled;

    public PagingScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only a scroll towards older messages (upwards) asks for more.
        if (!enabled || dy >= 0 || onLoadMore == null) {
            return;
        }
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (firstVisible != RecyclerView.NO_POSITION && firstVisible <= THRESHOLD) {
            enabled = false;
            onLoadMore.invoke();
        }
    }
}
