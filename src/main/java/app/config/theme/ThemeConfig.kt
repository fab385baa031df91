package app.config.theme

/**
 * Theme settings of the shop: the style name ("A" for the current layout, anything else for the
 * old one) and its main and sub colours.
 */
data class ThemeConfig(
    val style: String = "A",
    val mainColor: String = "#D81B60",
    val subColor: String = "#455A64",
    val backgroundColor: String = "#F0F0F0"
)
