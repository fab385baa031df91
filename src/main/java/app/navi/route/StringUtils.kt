package app.navi.route

/**
 * String helpers of the link routes.
 */
object StringUtils {
    /** Whether both are equal, null equal to null. */
    @JvmStatic
    fun areEqual(first: String?, second: String?): Boolean = first == second
}
