/*
 * Failed Outcome holding its exception; ResultWrapper.exceptionOrNull hands that exception back.
 */
package app.deeplink2;

import network.Outcome;

public final class ErrorResult extends Outcome {

    public final Exception exception;

    public ErrorResult(final Exception exception) {
        this.exception = exception;
    }
}
