/*
 * Successful Outcome holding its payload, which ResultWrapper.getOrNull returns.
 */
package app.deeplink2;

import network.Outcome;

public final class SuccessResult extends Outcome {

    public final Object data;

    public SuccessResult(final Object data) {
        this.data = data;
    }
}
