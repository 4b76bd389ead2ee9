package attachmentpreview

import android.net.Uri
import chat.ContentItem
import livechat2.AttachmentType
import text.UiText

/** An attachment error above the input ([error] is what dismissing it removes). */
data class AttachmentErrorItem(@JvmField val text: UiText, @JvmField val error: AttachmentType) : ContentItem {
    override fun key(): Any = error
}

/** A picked attachment above the input, with its size text. */
data class AttachmentPreviewItem(@JvmField val id: String, @JvmField val size: UiText, @JvmField val uri: Uri) : ContentItem {
    override fun key(): Any = id
}
