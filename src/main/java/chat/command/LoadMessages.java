/*
 * Chat command asking for a page of messages, holding a page number and a skip count; two
 * instances are equal, and hash alike, whenever both numbers match.
 */
package chat.command;

public final class LoadMessages extends ChatCommand {

    public final int page;
    public final int skip;

    public LoadMessages(int page, int skip) {
        this.page = page;
        this.skip = skip;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadMessages)) {
            return false;
        } else {
            LoadMessages that = (LoadMessages)other;
            if (this.page != that.page) {
                return false;
            } else {
                return this.skip == that.skip;
            }
        }
    }

    public final int hashCode() {
        // Combines the two ints as page*31+skip, so page 2 with skip 5 gives 67; overflow simply
        // wraps.
        return this.page * 31 + this.skip;
    }

    public final String toString() {
        int page = this.page;
        int skip = this.skip;
        StringBuilder builder = new StringBuilder("LoadMessages(page=");
        builder.append(page);
        builder.append(", skip=");
        builder.append(skip);
        builder.append(")");
        return builder.toString();
    }
}
