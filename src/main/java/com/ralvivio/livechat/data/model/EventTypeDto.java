package com.ralvivio.livechat.data.model;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * Every named constant maps to a wire string equal to its own name. UNKNOWN is the only constant
 * with no serialized-name annotation.
 */
public enum EventTypeDto {

    @SerializedName("TEXT") TEXT,
    @SerializedName("IMAGE") IMAGE,
    @SerializedName("CSAT") CSAT,
    @SerializedName("FEEDBACK") FEEDBACK,
    @SerializedName("TYPING") TYPING,
    @SerializedName("AGENT_ASSIGNED") AGENT_ASSIGNED,
    @SerializedName("RECEIVED") RECEIVED,
    @SerializedName("ATTACHMENT") ATTACHMENT,
    @SerializedName("AGENT_ASSIGNED_MESSAGE") AGENT_ASSIGNED_MESSAGE,
    @SerializedName("ENDED_CHAT_MESSAGE") ENDED_CHAT_MESSAGE,
    @SerializedName("RATED_MESSAGE") RATED_MESSAGE,
    @SerializedName("FEEDBACK_MESSAGE") FEEDBACK_MESSAGE,
    @SerializedName("TICKET_CLOSED") TICKET_CLOSED,
    UNKNOWN;

    // The chat state mapping names the wire types as another version of the server did: texts
    // and attachments by their direction, delivery and read receipts. This server has one text
    // type, one attachment type and one receipt (RECEIVED), and no read receipt (UNKNOWN never
    // comes off the wire).
    public static final EventTypeDto MESSAGE_TEXT_CLIENT_TO_OPERATOR = TEXT;
    public static final EventTypeDto MESSAGE_TEXT_MANAGER_TO_CLIENT = TEXT;
    public static final EventTypeDto MESSAGE_TEXT_OPERATOR_TO_CLIENT = TEXT;
    public static final EventTypeDto MESSAGE_ATTACHMENT_CLIENT_TO_OPERATOR = ATTACHMENT;
    public static final EventTypeDto MESSAGE_CSAT = CSAT;
    public static final EventTypeDto MESSAGE_FEEDBACK = FEEDBACK;
    public static final EventTypeDto MESSAGE_DELIVERED = RECEIVED;
    public static final EventTypeDto MESSAGE_READ = UNKNOWN;

    /**
     * Built once from values(). values() returns a fresh array copy on every call, so getEntries()
     * always hands back this same shared instance instead.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
