/*
 * Fixed set of theme colour slots; each constant's name doubles as its storage key.
 */
package app.ui.theme

/**
 * Colour entries of the shop's CMS theme; CmsContext stores the values under these names.
 */
enum class CmsColorKey {
    mainThemeColor,
    subThemeColor,
    regularColor,
    titleColor,
    tabIndicatorColor,
    backgroundColor,
    textColor
}
