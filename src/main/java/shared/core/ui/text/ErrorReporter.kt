package shared.core.ui.text

/**
 * Text helpers for views.
 */
object ErrorReporter {
    /** One entry per line, in order. */
    @JvmStatic
    fun joinLines(lines: List<String>): String = lines.joinToString("\n")
}
