/*
 * Gives Java callers Kotlin's null-or-empty check as a static method.
 */
package app.support.base.text

object StringUtils {
    @JvmStatic
    fun isNullOrEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
