/*
 * Property delegate that maps a Kotlin property onto one SharedPreferences key. A write dispatches
 * on the runtime type of the value, and a read dispatches on the type of the default. The
 * supported types are Long, String, Int, Boolean, Float and non-empty String sets; any other type
 * throws IllegalArgumentException. Writes use commit or apply according to the CommitStrategy.
 */
package app.location

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate backed by shared preferences.
 *
 * @param prefs The shared preferences of caller
 * @param key The key to store value in [SharedPreferences]
 * @param defaultValue A default value when preference does not exist, provide by caller
 */
class PreferenceProperty<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: () -> T,
    private val strategy: CommitStrategy
) : ReadWriteProperty<Any?, T> {

    /**
     * Constructor for [PreferenceProperty] taking the default value directly.
     */
    constructor(prefs: SharedPreferences, key: String, defaultVal: T, strategy: CommitStrategy = CommitStrategy.SYNC) : this(prefs, key, { defaultVal }, strategy)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> {
                // Only the first element is checked. An empty set has no element to check, so it
                // is rejected in the same way as a set whose first element is not a String.
                if (!value.isEmpty() && value.iterator().next() is String) {
                    editor.putStringSet(key, value as Set<String>)
                } else {
                    throw IllegalArgumentException("This type cannot be saved into Preferences")
                }
            }
            else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
        }
        // SYNC blocks until the write finishes and ignores the Boolean that commit returns; ASYNC
        // returns at once.
        when (strategy) {
            CommitStrategy.SYNC -> editor.commit()
            CommitStrategy.ASYNC -> editor.apply()
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // defaultValue() runs on every read, and its runtime type picks the getter. For example,
        // an Int default calls getInt, so it must match the type written under the key. A null
        // default falls into else and throws.
        return when (val defaultVal = this.defaultValue()) {
            is Long -> prefs.getLong(key, defaultVal)
            is String -> prefs.getString(key, defaultVal) ?: ""
            is Int -> prefs.getInt(key, defaultVal)
            is Boolean -> prefs.getBoolean(key, defaultVal)
            is Float -> prefs.getFloat(key, defaultVal)
            is Set<*> -> prefs.getStringSet(key, defaultVal as Set<String>) ?: HashSet<String>()
            else -> throw IllegalArgumentException("This type cannot be saved into Preferences")
        } as T
    }
}
