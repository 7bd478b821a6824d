/*
 * Picks certificates for hostname through selectByKey on owner.b. When b is null or selectByKey
 * returns null, it uses peerCertificates instead, then casts each certificate to X509Certificate.
 */
package okhttp3

import wg.Block0
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class m_2(
    private val owner: n_2,
    private val peerCertificates: List<Certificate>,
    private val hostname: String
) : Block0 {
    override operator fun invoke(): List<X509Certificate> {
        val temp = owner.b
        val certificates = temp?.selectByKey(peerCertificates, hostname) ?: peerCertificates
        return certificates.map {
            (it as X509Certificate)
        }
    }
}
