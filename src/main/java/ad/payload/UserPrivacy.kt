/*
 * Serializable privacy holder; gdpr and iab are both optional and decode to null when absent.
 */
package ad.payload

import kotlinx.serialization.Serializable

@Serializable
data class UserPrivacy (
    val gdpr: GdprConsent? = null,
    val iab: CreateProjectFragment? = null
)
