/*
 * Serializable record with a required eventId and a sessionId that can be set after construction.
 */
package ad.payload

import kotlinx.serialization.Serializable

@Serializable
data class UnclosedAd(
    val eventId: String,
    var sessionId: String = ""
)
