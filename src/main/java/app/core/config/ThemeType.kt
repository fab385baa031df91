/*
 * Two home page templates, chosen from a config string by from.
 */
package app.core.config

/**
 * The home page layout template the shop uses. THEME_A is the alternative template reported
 * separately in analytics; DEFAULT is every other shop.
 */
enum class ThemeType {
    DEFAULT,
    THEME_A;

    companion object {
        /** The template for a config value such as "ThemeA"; DEFAULT for anything else. */
        @JvmStatic
        fun from(value: String?): ThemeType {
            // Underscores are removed and the case is folded, so "Theme_A" and "THEMEA" both
            // match; null returns DEFAULT at once.
            val normalized = value?.replace("_", "")?.lowercase() ?: return DEFAULT
            return if (normalized == "themea") THEME_A else DEFAULT
        }
    }
}
