/*
 * Gives Java callers a static emptiness check that is true for null or zero-length text and false
 * for whitespace.
 */
package app.ext.kit.text

/** Text checks. */
object StringUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
