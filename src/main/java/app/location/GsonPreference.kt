/*
 * Property delegate that stores a value as JSON through another String delegate. It serialises
 * with Gson on write and parses with the given Type on read.
 */
package app.location

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class GsonPreference<T>(
    private val readWriteDelegate: ReadWriteProperty<Any?, String>,
    private val type: Type
) : ReadWriteProperty<Any?, T> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val s = Gson().toJson(value)
        readWriteDelegate.setValue(thisRef, property, s)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val s = readWriteDelegate.getValue(thisRef, property)
        // type has to carry the full generic type, because T is erased at runtime.
        return Gson().fromJson<T>(s, type)
    }
}
