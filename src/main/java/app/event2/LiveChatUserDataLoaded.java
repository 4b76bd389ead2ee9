/*
 * Loaded-state event holding a user id, a token and a language; toString also prints a fixed base
 * URL that has no field of its own.
 */
package app.event2;

public final class LiveChatUserDataLoaded extends LoadedState {

    public final String userUuid;

    public final String token;

    public final String language;

    public LiveChatUserDataLoaded(String userUuid, String token, String language) {
        this.userUuid = userUuid;
        this.token = token;
        this.language = language;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other instanceof LiveChatUserDataLoaded)) {
            LiveChatUserDataLoaded that = (LiveChatUserDataLoaded) other;
            // Plain String.equals is used on each field, so all three fields must be non-null on
            // this side; the check stops at the first mismatch.
            return this.userUuid.equals(that.userUuid)
                    && this.token.equals(that.token)
                    && this.language.equals(that.language);
        } else
            return false;
    }

    /**
     * The fixed term sits where the base URL sits in toString, between token and language; it
     * shifts every hash by the same amount and never separates two instances.
     */
    @Override
    public int hashCode() {
        // 常量项对应固定的 baseUrl
        return ((((
                this.userUuid.hashCode() * 31)
                + this.token.hashCode()) * 31)
                + 632538899) * 31
                + this.language.hashCode();
    }

    @Override
    public String toString() {
        return "LiveChatUserDataLoaded(userUuid="
                + this.userUuid
                + ", token="
                + this.token
                + ", baseUrl=https://api.sportsbook.example/, language="
                + this.language
                + ')';
    }
}
