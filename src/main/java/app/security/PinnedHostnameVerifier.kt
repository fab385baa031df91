/*
 * Answers the HTTPS host name check. The platform's default verifier is asked first, and a host
 * listed in CertificatePins.hosts is accepted as well.
 */
package app.security

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Accepts a server whose certificate matches its host name, as the platform checks it, or a
 * server on one of the pinned hosts, whose certificate the pins check.
 */
class PinnedHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) || hostname in CertificatePins.hosts
}
