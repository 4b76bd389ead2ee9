/*
 * User-action event carrying the chosen language string; two selections are equal when the strings
 * are equal.
 */
package app.event2;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelected extends UserAction {

    public final String language;

    public LanguageSelected(String language) {
        this.language = language;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LanguageSelected))
            return false;
        LanguageSelected that = (LanguageSelected) other;
        // areEqual accepts two nulls, but hashCode calls language.hashCode() and so requires a
        // non-null language.
        if (!Intrinsics.areEqual(this.language, that.language))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.language.hashCode();
    }

    @Override
    public String toString() {
        return "LanguageSelected(language=" + this.language + ')';
    }
}
