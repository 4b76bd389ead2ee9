/*
 * Produces a decode result by running a FetchLambda block interruptibly, so cancellation can
 * interrupt its thread, while holding a shared semaphore permit.
 */
package app.image

import app.image.target.BitmapPool
import app.stomp.FetchLambda
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class ImageFetcher(
    val source: FetchSource,
    val pool: BitmapPool,
    val mutex: Semaphore,
    val params: FetchParams,
) : Decoder {

    override suspend fun decode(): FetchResult {
        // Holds a permit while the decode block runs interruptibly
        mutex.withPermit {
            // A result of any other type throws ClassCastException.
            return runInterruptible(block = FetchLambda(6, this)) as FetchResult
        }
    }
}
