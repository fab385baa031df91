package app.config.data

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads a config value from [primary]; when that yields null or a blank string, the value of
 * [fallback] is used instead. Both are asked once per read; the primary is a Lazy, so it is
 * computed once.
 */
class ConfigDelegate<T>(
    private val primary: Lazy<T?>,
    private val fallback: (() -> T)? = null
) : ReadOnlyProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value = primary.value
        val missing = value == null || (value is String && value.isBlank())
        if (missing && fallback != null) {
            return fallback.invoke()
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
}
