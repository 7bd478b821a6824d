/*
 * Serializable replacement entry whose url, extension and required flag each default to null when
 * absent.
 */
package ad.payload

import kotlinx.serialization.Serializable

@Serializable
data class CacheableReplacement(
    val url: String? = null,
    val extension: String? = null,
    val required: Boolean? = null
)
