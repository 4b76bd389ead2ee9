package app.update

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads the update APK with [client]. */
class FileDownloader(private val client: OkHttpClient) {

    /**
     * Writes [url] to [file] on the IO dispatcher and emits the progress as a 0..1 fraction (each
     * whole percent once, 1 at the end). An HTTP error status or a broken transfer throws.
     */
    fun download(url: String, file: File): Flow<Float> = flow {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("No body for $url")
            val total = body.contentLength()
            var written = 0L
            var percent = -1
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        // Without a content length only the final 1 is emitted.
                        if (total > 0 && (written * 100 / total).toInt() != percent) {
                            percent = (written * 100 / total).toInt()
                            emit(written.toFloat() / total)
                        }
                    }
                }
            }
            emit(1f)
        }
    }.flowOn(Dispatchers.IO)
}
