/*
 * Wraps an upstream flow so that collecting it routes every value through a collector chosen by
 * caseIndex. Indexes 0 to 5 and the fallback use a WrappingCollector or a ValueCollector with a
 * fixed number. Index 6 uses a RelayCollector whose abort is caught.
 */
package app.effects

import app.collectors.WrappingCollector
import app.relay.ValueCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GuardedFlow(
    private val upstream: Flow<Any?>,
    private val caseIndex: Int,
) : Flow<Any?> {

    /**
     * The one-argument constructor selects index 1, which is the WrappingCollector built without a
     * number.
     */
    constructor(upstream: Flow<Any?>) : this(upstream, 1)

    override suspend fun collect(
        collector: FlowCollector<Any?>,
    ) {
        when (caseIndex) {
            0 -> upstream.collect(WrappingCollector(collector, 5))
            1 -> upstream.collect(WrappingCollector(collector))
            2 -> upstream.collect(WrappingCollector(collector, 28))
            3 -> upstream.collect(ValueCollector(collector, 3))
            4 -> upstream.collect(ValueCollector(collector, 4))
            5 -> upstream.collect(ValueCollector(collector, 12))
            6 -> {
                // Uses a unique token so that only the abort of this collection is swallowed.
                val token: Any = Any()
                try {
                    val reset = a6.r_2()
                    upstream.collect(RelayCollector(reset, collector, token, 2))
                } catch (e: p6.a_2) {
                    // An exception whose m is a different object, such as one from a nested
                    // collection with its own token, is rethrown. Only one carrying this token
                    // ends collection quietly.
                    if (e.m !== token) throw e
                }
            }
            else -> {
                // Any index below 0 or above 6 lands here with the number 15.
                upstream.collect(ValueCollector(collector, 15))
            }
        }
    }
}
