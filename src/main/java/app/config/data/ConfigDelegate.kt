/*
 * A read/write property delegate whose reads check the assigned value, then the primary, then the
 * fallback, in that order.
 */
package app.config.data

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads a config value from [primary]; when that yields null or a blank string, the value of
 * [fallback] is used instead. Both are asked once per read; the primary is a Lazy, so it is
 * computed once. A value assigned to the property (the QA environment switch) replaces both.
 */
class ConfigDelegate<T>(
    private val primary: Lazy<T?>,
    private val fallback: (() -> T)? = null
) : ReadWriteProperty<Any?, T> {

    private var assigned: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Assigning null clears the override, since a null assigned value falls through to the
        // primary again.
        assigned?.let { return it }
        val value = primary.value
        // Example: a primary of "  " counts as missing and yields the fallback's value, while "0"
        // or false is kept as it is.
        val missing = value == null || (value is String && value.isBlank())
        if (missing && fallback != null) {
            return fallback.invoke()
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        assigned = value
    }
}
