/*
 * Exposes NetworkConfig's pinned host names and pin strings as static fields, captured when this
 * object is first used.
 */
package app.security

import app.network.NetworkConfig

/**
 * The certificate pins of the shop's servers and the hosts they apply to (app.network.NetworkConfig).
 */
object CertificatePins {
    @JvmStatic
    val hosts: List<String> = NetworkConfig.trustedHosts

    @JvmStatic
    val pins: List<String> = NetworkConfig.certificatePins
}
