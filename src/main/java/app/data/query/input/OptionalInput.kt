/*
 * Wraps an optional query argument so that a value given as null differs from one left out, in
 * text, equality and hashing.
 */
package app.data.query.input

/**
 * A query argument that is either given (with a value, possibly null) or left out. Its text form
 * is the value, or "absent".
 */
class OptionalInput<T> private constructor(val value: T?, val isPresent: Boolean) {

    /**
     * present(null) prints "null", not "absent".
     */
    override fun toString(): String = if (isPresent) value.toString() else "absent"

    override fun equals(other: Any?): Boolean =
        other is OptionalInput<*> && other.isPresent == isPresent && other.value == value

    /**
     * absent() hashes to 0 and present(null) to 1, so the two stay apart.
     */
    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + if (isPresent) 1 else 0

    companion object {
        @JvmStatic
        fun <T> present(value: T?): OptionalInput<T> = OptionalInput(value, true)

        @JvmStatic
        fun <T> absent(): OptionalInput<T> = OptionalInput(null, false)
    }
}
