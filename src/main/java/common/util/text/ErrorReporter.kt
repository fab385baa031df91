package common.util.text

/**
 * Text helpers of the free gift detail.
 */
object ErrorReporter {
    /** The non-blank lines of a text, trimmed; none for a null text. */
    @JvmStatic
    fun splitLines(text: String?): List<String> =
        text?.split("\r\n", "\n", "\r")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
}
