/*
 * An immutable snapshot of the chat screen: a load flag, content items, status items and the
 * screen content, with value equality over all four.
 */
package livechat.ui;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LiveChatUiState {
    public final boolean canContentBeLoaded;
    public final Object contentItems;
    public final List statusItems;
    public final LiveChatUiScreenContent screenContent;

    public LiveChatUiState(boolean canContentBeLoaded, List contentItems, List statusItems, LiveChatUiScreenContent screenContent) {
        // Only statusItems is null-checked here, though equals and hashCode also call methods on
        // contentItems and screenContent directly.
        Intrinsics.checkNotNullParameter(statusItems, "statusItems");
        this.canContentBeLoaded = canContentBeLoaded;
        this.contentItems = contentItems;
        this.statusItems = statusItems;
        this.screenContent = screenContent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LiveChatUiState) {
            LiveChatUiState liveChatUiState = (LiveChatUiState) obj;
            // The state is equal only when all four parts are equal; statusItems is compared
            // null-safely and the other two with their own equals.
            if (this.canContentBeLoaded == liveChatUiState.canContentBeLoaded && this.contentItems.equals(liveChatUiState.contentItems) && Intrinsics.areEqual(this.statusItems, liveChatUiState.statusItems) && this.screenContent.equals(liveChatUiState.screenContent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field in turn is folded in with a factor of 31. With the flag false, the first step
        // is 1237*31 = 38347, to which contentItems' hash is added.
        return this.screenContent.hashCode() + ((this.statusItems.hashCode() + ((this.contentItems.hashCode() + ((this.canContentBeLoaded ? 1231 : 1237) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, each using its own toString.
        return "LiveChatUiState(canContentBeLoaded=" + this.canContentBeLoaded + ", contentItems=" + this.contentItems + ", statusItems=" + this.statusItems + ", screenContent=" + this.screenContent + ")";
    }
}
