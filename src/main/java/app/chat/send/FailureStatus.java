/*
 * Marks a message send as failed and keeps the request that failed, so equality, hashing and
 * printing all depend on that request alone. Two failures for equal requests compare equal.
 */
package app.chat.send;


import requests.MessageRequest;

/**
 * Message failed to send.
 */
public final class FailureStatus extends MessageSendStatus {
    public final MessageRequest request;

    /**
     * @param request the initial request
     */
    public FailureStatus(MessageRequest request) {
        super();
        this.request = request;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailureStatus)) {
            return false;
        } else {
            FailureStatus that = (FailureStatus)other;
            // Intrinsics.areEqual is null-safe: two null requests count as equal, and otherwise
            // request.equals decides.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.request, that.request);
        }
    }

    public int hashCode() {
        return this.request.hashCode();
    }

    public String toString() {
        return "Failure(request=" + this.request + ')';
    }
}
