package attachment

/** An image of an own message still on the device (its content Uri); single when it is the message's only one. */
data class LocalImageAttachment(@JvmField val uri: Any, @JvmField val single: Boolean) : AttachmentItem()
