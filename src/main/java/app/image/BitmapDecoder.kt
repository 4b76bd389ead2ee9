/*
 * Decodes the source into a bitmap while holding a semaphore permit, then wraps it together with
 * field m of a holder passed to the decode listener.
 */
package app.image

import a6.q_2
import android.graphics.ImageDecoder
import app.image.target.BitmapPool
import bitmap.BitmapWrapper
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class BitmapDecoder(
    val source: ImageDecoder.Source,
    val resource: AutoCloseable,
    val pool: BitmapPool,
    val mutex: Semaphore,
) : Decoder {

    override suspend fun decode(): FetchResult {
        mutex.withPermit {
            // use closes resource even when decoding throws.
            return resource.use {
                val holder = q_2()
                val bitmap = ImageDecoder.decodeBitmap(source, SessionObserver(this, holder))
                FetchResult(BitmapWrapper(bitmap), holder.m)
            }
        }
    }
}
