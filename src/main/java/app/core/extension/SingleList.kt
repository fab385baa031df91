package app.core.extension

/**
 * Wraps one value in a read-only list of that value alone.
 */
fun <T> T.toSingleList(): List<T> = listOf(this)
