/*
 * Read-only accessors shared by the request bodies that send a chat message.
 */
package com.ralvivio.livechat.data.model.request;

public interface SendMessageBaseRequestDto {

    String getBrandIdentifier();

    String getPhoneNumber();

    String getClientUuid();

    String getMessageId();

    String getMessage();
}
