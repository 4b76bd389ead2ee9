/*
 * User-action event with no fields, so all instances are equal; the shared static instance lets
 * callers reuse one object.
 */
package app.event2;

public final class SiteReady extends UserAction {

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SiteReady))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash fits a type whose instances are all equal.
        return -33625288;
    }

    @Override
    public String toString() {
        return "SiteReady";
    }

    public static final SiteReady instance = new SiteReady();
}
