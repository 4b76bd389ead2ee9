/*
 * Holds the suspended state for AnalyticsSetup.initAnalytics. On resumption it records the result,
 * sets the sign bit of label as the Kotlin coroutine resume marker, and calls initAnalytics again
 * with itself.
 */
package analytics;

import R5.ContinuationImpl;

public final class CountryListContinuation extends ContinuationImpl {
    public AnalyticsSetup catalog;
    public final AnalyticsSetup repository;
    public Object result;
    public int label;

    public CountryListContinuation(AnalyticsSetup analyticsSetup, ContinuationImpl continuation) {
        super(continuation);
        this.repository = analyticsSetup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.initAnalytics(this);
    }
}
