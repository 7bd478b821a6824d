/*
 * Serializable request body where only device is required; ext and request can be reassigned after
 * construction.
 */
package ad.payload

import kotlinx.serialization.Serializable

@Serializable
data class CommonRequestBody(
    val device: DeviceInfo,
    val app: ClipLoadingLambda? = null,
    val user: AudioViewModel? = null,
    var ext: ExtInfo? = null,
    var request: RequestInfo? = null
)
