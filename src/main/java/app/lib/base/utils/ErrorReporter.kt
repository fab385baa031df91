package app.lib.base.utils

/**
 * Helpers of the promotion lists.
 */
object ErrorReporter {
    /** The enum value whose name is the given return code, or null for an unknown code. */
    @JvmStatic
    fun <T : Enum<T>> findByCode(code: String?, values: Array<T>): T? =
        values.firstOrNull { it.name == code }
}
