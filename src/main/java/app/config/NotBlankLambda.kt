/*
 * Tests whether a string holds any non-whitespace character. All ten ids from 0 to 9 run the same
 * check, so the companion instances differ only in their id.
 */
package app.config

class NotBlankLambda(private val id: Int) : Function1<String, Boolean> {

    /**
     * For example, "  " gives false and " a " gives true. An id outside 0 to 9 throws
     * NullPointerException without looking at the string.
     */
    override fun invoke(p1: String): Boolean = when (id) {
        in 0..9 -> p1.isNotBlank()
        else -> throw NullPointerException()
    }

    companion object {
        val NotBlankInstance = NotBlankLambda(0)
        val NotBlankInstance2 = NotBlankLambda(1)
        val NotBlankInstance3 = NotBlankLambda(2)
        val NotBlankInstance4 = NotBlankLambda(3)
        val NotBlankInstance5 = NotBlankLambda(4)
        val NotBlankInstance6 = NotBlankLambda(5)
        val NotBlankInstance7 = NotBlankLambda(6)
        val NotBlankInstance8 = NotBlankLambda(7)
        val NotBlankInstance9 = NotBlankLambda(8)
        val NotBlankInstance10 = NotBlankLambda(9)
    }
}
