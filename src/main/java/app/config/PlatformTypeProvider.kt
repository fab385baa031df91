/*
 * Maps the configured memberType, lowercased, to a level: "Family" gives FAMILY, "px" gives PX,
 * and null or other text NONE.
 */
package app.config

import java.util.Locale

object PlatformTypeProvider : () -> MemberTypeLevel {
    override fun invoke(): MemberTypeLevel {
        return when (AppConfig.getSettingsHolder().memberType?.lowercase(Locale.getDefault())) {
            "px" -> MemberTypeLevel.PX
            "family" -> MemberTypeLevel.FAMILY
            else -> MemberTypeLevel.NONE
        }
    }
}
