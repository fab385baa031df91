/*
 * Supplies one of three fixed byte arrays, chosen by the id set at construction. Each call encodes
 * its string literal again as UTF-8.
 */
package app.config

class ByteKeyLambda(private val id: Int) : Function0<ByteArray> {

    /**
     * Ids 0 to 2 match the three companion instances. Any other id throws NullPointerException on
     * every call.
     */
    override fun invoke(): ByteArray = when (id) {
        0 -> "ENCRYPTION_KEY_PLACEHOLDER".toByteArray()
        1 -> "SALT_PLACEHOLDER".toByteArray()
        2 -> "KEY_PREFIX_PLACEHOLDER".toByteArray()
        else -> throw NullPointerException()
    }

    companion object {
        val ByteKeyInstance = ByteKeyLambda(0)
        val ByteKeySecondInstance = ByteKeyLambda(1)
        val ByteKeyThirdInstance = ByteKeyLambda(2)
    }
}
