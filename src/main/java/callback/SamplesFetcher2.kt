package callback

import android.util.Log
import com.google.android.exoplayer2.upstream.cache.CacheWriter

/**
 * The progress listener of a cache writer; kind 16 is the preview video pre-cache (its progress is
 * logged at verbose level).
 */
class SamplesFetcher2(private val owner: Any, private val kind: Int) : CacheWriter.ProgressListener {
    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        if (Log.isLoggable("VideoCacheUtil", Log.VERBOSE)) {
            Log.v("VideoCacheUtil", "cache progress ($kind): $bytesCached / $requestLength, new $newBytesCached")
        }
    }
}
