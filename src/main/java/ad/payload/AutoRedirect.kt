/*
 * Serializable redirect settings; absent fields decode as disabled, with afterClickDuration at
 * Long.MAX_VALUE.
 */
package ad.payload

import kotlinx.serialization.Serializable

@Serializable
data class AutoRedirect(
    val allowAutoRedirect: Boolean? = false,
    val afterClickDuration: Long? = Long.MAX_VALUE
)
