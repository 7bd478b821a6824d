/*
 * Wraps another block that yields peer certificates and returns its list, or an empty list when
 * that block throws SSLPeerUnverifiedException.
 */
package okhttp3

import wg.Block0
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException

class a0_2(
    private val peerCertificatesFn: Block0
) : Block0 {
    override operator fun invoke(): List<Certificate> {
        return try {
            peerCertificatesFn() as List<Certificate>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList()
        }
    }
}
