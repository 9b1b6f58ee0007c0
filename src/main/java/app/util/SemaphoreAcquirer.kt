/*
 * Wraps coil's bitmap decoding so that no more decodes run at once than the given semaphore has
 * permits.
 */
package app.util

import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ExifOrientationPolicy
import coil.decode.ImageSource
import coil.request.Options
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.runInterruptible

internal class SemaphoreAcquirer(
    val scope: ImageSource,
    val bridge: Options,
    val semaphore: Semaphore,
    val owner: ExifOrientationPolicy,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // Suspends until a permit is free; the finally block returns it even when decoding throws
        // or is cancelled.
        semaphore.acquire()
        return try {
            // The decoding itself is coil's bitmap decoder, run while the permit is held.
            BitmapFactoryDecoder(scope, bridge, Semaphore(1), owner).decode()
        } finally {
            semaphore.release()
        }
    }
}
