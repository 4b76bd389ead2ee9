/*
 * An immutable value holding a chat screen's attachment flags and author details, with equality,
 * hashing and text output over all five fields.
 */
package livechat.ui;

import text.UiText;

import kotlin.jvm.internal.Intrinsics;

public final class LiveChatUiScreenContent {
    public final boolean isAttachmentEnabled;
    public final boolean hasAttachmentsApplied;
    public final UiText authorName;
    public final String authorIconUrl;
    public final boolean authorStateAvailable;

    public LiveChatUiScreenContent(boolean isAttachmentEnabled, boolean hasAttachmentsApplied, UiText authorName, String authorIconUrl, boolean authorStateAvailable) {
        this.isAttachmentEnabled = isAttachmentEnabled;
        this.hasAttachmentsApplied = hasAttachmentsApplied;
        this.authorName = authorName;
        this.authorIconUrl = authorIconUrl;
        this.authorStateAvailable = authorStateAvailable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveChatUiScreenContent)) {
            return false;
        }
        LiveChatUiScreenContent liveChatUiScreenContent = (LiveChatUiScreenContent) obj;
        // All five fields must match; both authorName and authorIconUrl are compared with the
        // null-safe Intrinsics.areEqual.
        return this.isAttachmentEnabled == liveChatUiScreenContent.isAttachmentEnabled && this.hasAttachmentsApplied == liveChatUiScreenContent.hasAttachmentsApplied && Intrinsics.areEqual(this.authorName, liveChatUiScreenContent.authorName) && Intrinsics.areEqual(this.authorIconUrl, liveChatUiScreenContent.authorIconUrl) && this.authorStateAvailable == liveChatUiScreenContent.authorStateAvailable;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Boolean.hashCode's values for true and false. With both flags true,
        // the prefix is (1231*31+1231)*31 = 1221152, plus authorName's hash. authorName must be
        // non-null here, since its hashCode is called directly.
        int result = this.authorName.hashCode() + (((this.isAttachmentEnabled ? 1231 : 1237) * 31 + (this.hasAttachmentsApplied ? 1231 : 1237)) * 31);
        String iconUrl = this.authorIconUrl;
        // A null authorIconUrl contributes 0, so equal objects with a null URL still hash alike.
        return ((result * 31) + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31 + (this.authorStateAvailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Output lists the fields in declaration order, for example
        // "LiveChatUiScreenContent(isAttachmentEnabled=true, ...)".
        StringBuilder sb = new StringBuilder("LiveChatUiScreenContent(isAttachmentEnabled=");
        sb.append(this.isAttachmentEnabled);
        sb.append(", hasAttachmentsApplied=");
        sb.append(this.hasAttachmentsApplied);
        sb.append(", authorName=");
        sb.append(this.authorName);
        sb.append(", authorIconUrl=");
        sb.append(this.authorIconUrl);
        sb.append(", authorStateAvailable=");
        sb.append(this.authorStateAvailable);
        sb.append(")");
        return sb.toString();
    }
}
