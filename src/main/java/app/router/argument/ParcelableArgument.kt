/*
 * Reads and writes a Parcelable value of one class under a Bundle key. The constructor rejects any
 * class that is not Parcelable, and default values parsed from strings are not supported.
 */
package app.router.argument

import android.os.Bundle
import android.os.Parcelable

class ParcelableArgument<D>(val type: Class<D>) : ArgumentBase<D>(true) {
    override fun getValue(bundle: Bundle, key: String): D {
        return bundle.get(key) as D
    }

    override fun getTypeName(): String {
        return type.name
    }

    override fun parseDefault(value: String): D {
        throw UnsupportedOperationException("parcelable don't support default value")
    }

    override fun putValue(bundle: Bundle, key: String, value: D) {
        bundle.putParcelable(key, value as Parcelable?)
    }

    override fun putNull(bundle: Bundle, key: String) {
        bundle.putParcelable(key, null)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Equality requires the exact same runtime class, so subclasses never compare equal; after
        // that it rests only on the wrapped type, matching hashCode.
        if (o == null || this::class.java !== o::class.java) return false
        val that = o as ParcelableArgument<*>
        return type == that.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    init {
        if (!Parcelable::class.java.isAssignableFrom(type)) {
            throw IllegalArgumentException("$type does not implement parcelable")
        }
    }
}
