package chat.input

import android.net.Uri
import chat.ContentItem
import livechat2.AttachmentType
import text.UiText

/** An attachment error above the input ([error] is what dismissing it removes). */
data class StatusItem(@JvmField val text: UiText, @JvmField val error: AttachmentType) : ContentItem {
    override fun key(): Any = error
}

/** A picked attachment above the input: its name, its size text and its uri. */
data class AttachmentItem(@JvmField val title: String, @JvmField val caption: UiText, @JvmField val imageUri: Uri) : ContentItem {
    override fun key(): Any = title
}
