/*
 * Returns OFFICIAL_URL_PROPS of AppConfig's official URL settings on each call.
 */
package app.config

object HolderFieldFProvider : () -> Any {
    override fun invoke(): Any {
        return AppConfig.getOfficialUrlSettings().OFFICIAL_URL_PROPS
    }
}
