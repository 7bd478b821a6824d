/*
 * Returns the list given at construction, the same reference on every call.
 */
package okhttp3

import wg.Block0
import java.security.cert.Certificate

class y_2(
    private val peerCertificatesCopy: List<Certificate>
) : Block0 {
    override operator fun invoke(): List<Certificate> {
        return peerCertificatesCopy
    }
}
