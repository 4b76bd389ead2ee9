/*
 * Startup result recording whether the country risks were accepted, compared and hashed by that
 * flag alone.
 */
package app.startup.state;

public final class CountryRisksAcceptedResult extends Result {

    public final boolean isAccepted;

    public CountryRisksAcceptedResult(boolean isAccepted) {
        super();
        this.isAccepted = isAccepted;
    }


    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CountryRisksAcceptedResult)) {
            return false;
        } else {
            CountryRisksAcceptedResult that = (CountryRisksAcceptedResult)other;
            return this.isAccepted == that.isAccepted;
        }
    }


    public int hashCode() {
        // Matches Boolean.hashCode, giving 1231 for true and 1237 for false.
        return this.isAccepted ? 1231 : 1237;
    }


    public String toString() {
        return "CountryRisksAcceptedResult(isAccepted=" + this.isAccepted + ")";
    }
}
