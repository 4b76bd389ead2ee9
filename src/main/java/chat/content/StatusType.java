package chat.content;

/**
 * Kind of a status row in the chat; the row's text format, typeface and icons follow the order
 * (Normal plain, Assigning italic, the others bold with icons).
 */
public enum StatusType {
    Normal,
    Assigning,
    ChatEnded,
    Feedback
}
