package qa

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheWriter

/**
 * ExoPlayer's CacheWriter over a music cache source; a() = cache() (writes the range into the
 * cache). Setting canceled stops the writing at its next progress report.
 */
class j_2(
    dataSource: d_2,
    dataSpec: DataSpec,
    buffer: ByteArray?,
    listener: CacheWriter.ProgressListener?
) : mediacache.CacheWriter() {
    private lateinit var writer: CacheWriter

    init {
        writer = CacheWriter(dataSource.source, dataSpec, buffer) { requestLength, bytesCached, newBytesCached ->
            listener?.onProgress(requestLength, bytesCached, newBytesCached)
            if (canceled) writer.cancel()
        }
    }

    fun a() {
        if (canceled) return
        writer.cache()
    }

    fun b() {
        canceled = true
        writer.cancel()
    }
}
