/*
 * Kotlin object with a static error logger and a static lookup of an enum constant by its exact
 * name.
 */
package core.util

import android.util.Log

/** Error logging and enum lookup by name. */
object ErrorReporter {

    @JvmStatic
    fun report(t: Throwable?) {
        // With a null throwable, or one without a message, the log line reads "error".
        Log.e("ErrorReporter", t?.message ?: "error", t)
    }

    /** The constant of [values] named [name], or null. */
    @JvmStatic
    fun <T : Enum<T>> findEnumByName(name: String?, values: Array<T>): T? = values.firstOrNull { it.name == name }
}
