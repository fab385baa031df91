package app.support.common.report

/** Text comparison of a typed value with an expected one. */
object ErrorReporter {

    /** Whether [input] equals [expected]; a null input never matches. */
    @JvmStatic
    fun matches(input: String?, expected: String): Boolean = input == expected
}
