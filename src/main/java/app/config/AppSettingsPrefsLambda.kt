/*
 * A no-argument factory, typed to return Any?, that makes app settings prefs on AppConfig's
 * context.
 */
package app.config

object AppSettingsPrefsLambda : Function0<Any?> {

    /**
     * Every call builds a new AppSettingsPrefs, so callers do not share one instance.
     */
    override fun invoke(): Any? = AppSettingsPrefs(AppConfig.instance.context)
}
