package chatscreen

/** Layout rules of the chat list. */
object ChatScreenConfig {
    /** Messages of one side further apart than this each show their own time and status. */
    const val MESSAGE_GROUP_GAP_MILLIS: Long = 5 * 60 * 1000L
}
