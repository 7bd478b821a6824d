package com.synerix.android.mvmaker.mveditor.template.preview

import com.google.android.exoplayer2.upstream.cache.CacheSpan
import java.io.File

// A cache span's fields under the short names CacheSpanMergeCoroutine reads.

/** The file that holds the span's bytes (null when the range is not cached). */
internal val CacheSpan.g: File?
    get() = file

/** Whether the span's range is cached. */
internal val CacheSpan.f: Boolean
    get() = isCached
