package app.core.base.config.env

/**
 * The server hosts of one test environment, as the QA environment switch applies them.
 */
data class EnvConfig(
    val api2Server: String,
    val apiServer: String,
    val webServer: String,
    val appDomainServer: String,
    val cdnServer: String,
    val cmsServerHostName: String,
    val ecouponServer: String,
    val graphQLHostName: String,
    val trackDomain: String,
    val webApiServer: String,
)
