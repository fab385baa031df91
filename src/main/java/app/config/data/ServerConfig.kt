package app.config.data

/**
 * The host names (host or host:port, no scheme) of the servers the app talks to.
 */
data class ServerConfig(
    val apiHost: String = "",
    val api2Host: String = "",
    val webHost: String = "",
    val cdnHost: String = "",
    val imageHost: String = "",
    val mobileHost: String = "",
    val shopHost: String = "",
    val memberHost: String = "",
    val paymentHost: String = "",
    val trackingHost: String = "",
    val staticHost: String = "",
    val ecouponHost: String = "",
    val cmsHost: String = "",
    val graphQLHost: String = "",
    val appCdnHost: String = "",
    val appHost: String = ""
)
