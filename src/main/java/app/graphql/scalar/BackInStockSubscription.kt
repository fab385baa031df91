/*
 * Wraps a numeric scalar; both long getters truncate it, and equality and hashing use that long
 * form.
 */
package app.graphql.scalar

/**
 * The GraphQL TimeStamp scalar: milliseconds since the Unix epoch, as the server sent them.
 */
class BackInStockSubscription(private val raw: Number) {

    val timeLong: Long
        get() = raw.toLong()

    val time: Long
        get() = raw.toLong()

    fun value(): Any = raw

    /**
     * An Int 5 and a Long 5 compare equal, because only the long value counts.
     */
    override fun equals(other: Any?): Boolean = other is BackInStockSubscription && other.timeLong == timeLong

    override fun hashCode(): Int = timeLong.hashCode()

    override fun toString(): String = timeLong.toString()
}
