/*
 * Maps the lowercased platformType to a LoginArgs value, so "PX" gives PX, while null or unknown
 * text gives NONE.
 */
package app.config

object PlatformTypeLambda : Function0<LoginArgs> {

    override fun invoke(): LoginArgs = when (AppConfig.instance.settings.platformType?.toLowerCase()) {
        "px" -> LoginArgs.PX
        "family" -> LoginArgs.FAMILY
        "cosmed" -> LoginArgs.COSMED
        else -> LoginArgs.NONE
    }
}
