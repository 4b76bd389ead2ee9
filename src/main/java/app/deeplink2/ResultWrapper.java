/*
 * Serializable holder for an Outcome that unpacks it by subtype: an ErrorResult yields its
 * exception, and a SuccessResult yields its data.
 */
package app.deeplink2;

import java.io.Serializable;

import network.Outcome;

public final class ResultWrapper implements Serializable {

    public static final ResultWrapperCompanion Companion = new ResultWrapperCompanion();
    public final Outcome result;

    public ResultWrapper(final Outcome result) {
        this.result = result;
    }

    public final Throwable exceptionOrNull() {
        Outcome value = result;
        if (value instanceof ErrorResult) {
            return ((ErrorResult) value).exception;
        }

        return null;
    }

    /**
     * A null return can mean a failed outcome, a null result, or a success whose data is itself
     * null.
     */
    public final Object getOrNull() {
        Outcome value = result;
        if (value instanceof SuccessResult) {
            return ((SuccessResult) value).data;
        }

        return null;
    }
}
