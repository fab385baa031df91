/*
 * Ordinals follow declaration order, so the first constant is 0 and the second is 1.
 */
package app.core.base.config

/**
 * The app's home page theme: A reads the current theme file (raw/theme_json), B the old one.
 */
enum class ThemeStyle {
    A,
    B
}
