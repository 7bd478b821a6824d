@file:JvmName("DataSpecs")
package pa

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec

/** A DataSpec with every field given (ExoPlayer's full constructor, which is private: built here). */
fun m_2(
    uri: Uri,
    uriPositionOffset: Long,
    httpMethod: Int,
    httpBody: ByteArray?,
    httpRequestHeaders: Map<String, String>,
    position: Long,
    length: Long,
    key: String?,
    flags: Int,
    customData: Any?
): DataSpec = DataSpec.Builder()
    .setUri(uri)
    .setUriPositionOffset(uriPositionOffset)
    .setHttpMethod(httpMethod)
    .setHttpBody(httpBody)
    .setHttpRequestHeaders(httpRequestHeaders)
    .setPosition(position)
    .setLength(length)
    .setKey(key)
    .setFlags(flags)
    .setCustomData(customData)
    .build()
