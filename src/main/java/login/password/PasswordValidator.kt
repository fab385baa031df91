/*
 * Length is checked before any scan, so null or too short or too long input fails at once. abc123
 * passes; abcdef fails for lacking a digit.
 */
package login.password

/**
 * The member password rule: 6 to 20 characters, with at least one letter and one digit.
 */
object PasswordValidator {
    private const val MIN_LENGTH = 6
    private const val MAX_LENGTH = 20

    @JvmStatic
    fun isValid(password: CharSequence?): Boolean {
        if (password == null || password.length < MIN_LENGTH || password.length > MAX_LENGTH) {
            return false
        }
        // Unicode letters and digits count, not only ASCII ones.
        return password.any { it.isLetter() } && password.any { it.isDigit() }
    }
}
