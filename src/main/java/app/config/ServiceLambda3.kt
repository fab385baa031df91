package app.config

object ServiceLambda3 : Function0<Any?> {

    /**
     * Every call builds a new AppSettingsPrefs, so callers do not share one instance.
     */
    override fun invoke(): Any? = AppSettingsPrefs(AppConfig.instance.context)
}
