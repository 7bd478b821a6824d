/*
 * Serializable width and height pair; both values are required because neither has a default.
 */
package ad.payload

import kotlinx.serialization.Serializable

@Serializable
data class AdSizeParam(
    val width: Int,
    val height: Int
)
