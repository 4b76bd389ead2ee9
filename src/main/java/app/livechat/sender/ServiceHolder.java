/*
 * Wraps one LiveChatClient in a public final field that only the constructor sets.
 */
package app.livechat.sender;

import app.livechat.LiveChatClient;

/**
 * Holder for the LiveChatClient service
 */
public final class ServiceHolder {
    public final LiveChatClient service;

    public ServiceHolder(LiveChatClient service) {
        this.service = service;
    }
}
