/*
 * Builds SharedPreferencesInfo from the config holder's raw preferences info on each call.
 */
package app.config

object SharedPreferencesInfoProvider : () -> Any {
    override fun invoke(): Any {
        return SharedPreferencesInfo.from(AppConfig.getConfigHolder().rawPreferencesInfo)
    }
}
