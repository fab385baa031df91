/*
 * Returns one of three config values by id: the country code, or the remote config's fetch
 * interval or cache expiration. Other ids throw NullPointerException.
 */
package app.config

class ConfigFlagLambda(private val id: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (id) {
        0 -> AppConfig.instance.basicSettings.countryCode
        1 -> AppConfig.instance.remoteConfig.fetchInterval
        2 -> AppConfig.instance.remoteConfig.cacheExpiration
        else -> throw NullPointerException()
    }

    /**
     * The companion instances fix ids 0 to 2 in declaration order.
     */
    companion object {
        val FlagFirstInstance = ConfigFlagLambda(0)
        val FlagSecondInstance = ConfigFlagLambda(1)
        val FlagThirdInstance = ConfigFlagLambda(2)
    }
}
