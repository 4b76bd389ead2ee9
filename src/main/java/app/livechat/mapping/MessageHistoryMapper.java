/*
 * Turns one chat-history response record into a typed history event, or null when the record
 * cannot be used. toMessage chooses the shape in a fixed order: a non-empty attachment list gives
 * an attachment message, a TEXT event gives a text message, a CSAT event without a message gives
 * an unfilled rating prompt, and any other record is tried as a status event. Every shape needs a
 * message id, a sender direction from toSenderType and a date from parseDate, and returns null if
 * one is missing. parseDate reads ISO-8601 instants on API 26 and up and uses the caller's
 * SimpleDateFormat below that.
 */
package app.livechat.mapping;

import android.os.Build;

import app.history.Attachment2;
import app.history.MessageHistoryAttachment;
import app.history.MessageHistoryEvent;
import app.history.MessageHistoryNotFilledCsat;
import app.history.MessageHistoryStatus;
import app.history.MessageHistoryText;

import chat.EventType;
import chat.MessageType;

import com.ralvivio.livechat.data.model.EventTypeDto;
import com.ralvivio.livechat.data.model.response.MessageHistoryResponseDto;

import kotlin.Pair;

import csat.CsatRating;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public abstract class MessageHistoryMapper {
    /**
     * A record whose id is missing in its chosen branch falls through to the final return null and
     * is never retried as another shape. Parse errors from parseDate are not caught here and reach
     * the caller.
     */
    public static MessageHistoryEvent toMessage(MessageHistoryResponseDto dto, SimpleDateFormat df) {
        Intrinsics.checkNotNullParameter(dto, "<this>");
        // Automated text messages are skipped
        if (dto.getEventType() == EventTypeDto.TEXT) {
            String text = dto.getMessage();
            // This check runs before the attachment test, so a TEXT record with this prefix is
            // dropped even if it has attachments.
            if (text != null && text.startsWith("Automated message:")) {
                return null;
            }
        }
        Collection attachments = dto.getAttachments();
        // Attachments win over the event type: a TEXT or CSAT record with at least one attachment
        // becomes an attachment message.
        if (attachments != null && !attachments.isEmpty()) {
            String remoteId = dto.getMessageId();
            if (remoteId != null) {
                MessageType type = toSenderType(dto.getType());
                if (type == null) {
                    return null;
                }
                Date date = parseDate(dto.getDate(), df);
                if (date == null) {
                    return null;
                }
                // Unlike the text and status shapes, a null message is allowed here.
                String message = dto.getMessage();
                String author = dto.getAuthor();
                Iterable attachmentDtos = dto.getAttachments();
                ArrayList<Attachment2> links = new ArrayList<>();
                for (MessageHistoryResponseDto.AttachmentDto attachment : (Iterable<MessageHistoryResponseDto.AttachmentDto>) attachmentDtos) {
                    Attachment2 transform = null;
                    String url = attachment.getUrl();
                    // Attachments without a url are left out, so the list may be empty even though
                    // the record had attachments.
                    if (url != null) {
                        transform = new Attachment2(url);
                    }
                    if (transform != null) {
                        links.add(transform);
                    }
                }
                return new MessageHistoryAttachment(remoteId, type, date, message, author, links);
            }
        } else if (dto.getEventType() == EventTypeDto.TEXT) {
            String remoteId2 = dto.getMessageId();
            if (remoteId2 != null) {
                MessageType type2 = toSenderType(dto.getType());
                if (type2 == null) {
                    return null;
                }
                Date date2 = parseDate(dto.getDate(), df);
                if (date2 == null) {
                    return null;
                }
                String message2 = dto.getMessage();
                if (message2 == null) {
                    return null;
                }
                return new MessageHistoryText(remoteId2, type2, date2, message2, dto.getAuthor());
            }
        } else if (dto.getEventType() != EventTypeDto.CSAT || dto.getMessage() != null) {
            String remoteId3 = dto.getMessageId();
            if (remoteId3 != null) {
                EventType content = null;
                EventTypeDto eventType = dto.getEventType();
                if (eventType != null) {
                    // Maps each DTO constant to the EventType of the same name; UNKNOWN leaves
                    // content null, so the record is dropped.
                    switch (eventType) {
                        case UNKNOWN:
                            break;
                        case TEXT:
                            content = EventType.TEXT;
                            break;
                        case IMAGE:
                            content = EventType.IMAGE;
                            break;
                        case CSAT:
                            content = EventType.CSAT;
                            break;
                        case FEEDBACK:
                            content = EventType.FEEDBACK;
                            break;
                        case TYPING:
                            content = EventType.TYPING;
                            break;
                        case AGENT_ASSIGNED:
                            content = EventType.AGENT_ASSIGNED;
                            break;
                        case RECEIVED:
                            content = EventType.RECEIVED;
                            break;
                        case ATTACHMENT:
                            content = EventType.ATTACHMENT;
                            break;
                        case ENDED_CHAT_MESSAGE:
                            content = EventType.ENDED_CHAT_MESSAGE;
                            break;
                        case AGENT_ASSIGNED_MESSAGE:
                            content = EventType.AGENT_ASSIGNED_MESSAGE;
                            break;
                        case RATED_MESSAGE:
                            content = EventType.RATED_MESSAGE;
                            break;
                        case FEEDBACK_MESSAGE:
                            content = EventType.FEEDBACK_MESSAGE;
                            break;
                        case TICKET_CLOSED:
                            content = EventType.TICKET_CLOSED;
                            break;
                        // Reached only for a DTO constant not listed above, so adding a constant
                        // without a case makes toMessage throw instead of returning null.
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                // A null or UNKNOWN event type ends here.
                if (content == null) {
                    return null;
                }
                MessageType type3 = toSenderType(dto.getType());
                if (type3 == null) {
                    return null;
                }
                Date date3 = parseDate(dto.getDate(), df);
                if (date3 == null) {
                    return null;
                }
                String message3 = dto.getMessage();
                if (message3 == null) {
                    return null;
                }
                return new MessageHistoryStatus(remoteId3, content, type3, date3, message3, dto.getAuthor());
            }
        } else {
            String remoteId4 = dto.getMessageId();
            if (remoteId4 != null) {
                MessageType type4 = toSenderType(dto.getType());
                if (type4 == null) {
                    return null;
                }
                Date date4 = parseDate(dto.getDate(), df);
                if (date4 == null) {
                    return null;
                }
                MessageHistoryResponseDto.CsatDto csat = dto.getCsat();
                if (csat == null) {
                    return null;
                }
                String id = csat.getId();
                if (id == null) {
                    return null;
                }
                String csatDialogText = dto.getCsat().getCsatDialogText();
                if (csatDialogText == null) {
                    return null;
                }
                String csatResultText = dto.getCsat().getCsatResultText();
                if (csatResultText == null) {
                    return null;
                }
                List list;
                Iterable csatValues = dto.getCsat().getCsatValues();
                // Missing rating values give an empty list rather than null.
                if (csatValues == null) {
                    list = EmptyList.INSTANCE;
                } else {
                    ArrayList<Pair> ratings = new ArrayList<>();
                    for (MessageHistoryResponseDto.CsatDto.ValueDto value : (Iterable<MessageHistoryResponseDto.CsatDto.ValueDto>) csatValues) {
                        Pair pair = null;
                        Integer score;
                        String label = value.getValue();
                        // A value is kept only when both its label and score are present, stored
                        // as (score, label). For example values {5, "Great"} and {null, "Bad"}
                        // give just [(5, "Great")].
                        if (label != null && (score = value.getScore()) != null) {
                            pair = new Pair(score, label);
                        }
                        if (pair != null) {
                            ratings.add(pair);
                        }
                    }
                    list = ratings;
                }
                return new MessageHistoryNotFilledCsat(remoteId4, type4, date4, new CsatRating(id, csatDialogText, csatResultText, list));
            }
        }
        return null;
    }

    /**
     * Returns null for a null string. On API 26 and up the text must be an ISO-8601 instant, and
     * Instant.parse throws its unchecked exception on bad input; below that df parses it and a
     * ParseException is rethrown unchanged, so toMessage does not turn bad dates into null.
     */
    public static Date parseDate(String value, SimpleDateFormat df) {
        if (value != null) {
            try {
                return Build.VERSION.SDK_INT >= 26 ? Date.from(Instant.parse(value)) : df.parse(value);
            } catch (ParseException e) {
                throw rethrow(e);
            }
        }
        return null;
    }

    /**
     * Case-sensitive: "OUTBOUND" maps to RECEIVED and "INBOUND" to SENT; any other value, or null,
     * gives null, which makes toMessage drop the record.
     */
    public static MessageType toSenderType(String value) {
        if (value != null) {
            if (value.equals("OUTBOUND")) {
                return MessageType.RECEIVED;
            }
            if (value.equals("INBOUND")) {
                return MessageType.SENT;
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original exception escape as it is; the declared
        // RuntimeException return only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
