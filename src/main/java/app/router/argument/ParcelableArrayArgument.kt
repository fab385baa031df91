/*
 * Stores arrays of one Parcelable class in a Bundle and reports the JVM array class as its type
 * name. The constructor checks the element class and resolves the matching array class, which
 * equals and hashCode then compare.
 */
package app.router.argument

import android.os.Bundle
import android.os.Parcelable

 class ParcelableArrayArgument<D: Parcelable>(val type: Class<D>) : ArgumentBase<Array<D>?>(true) {
    var arrayType: Class<Array<D>?>
    override fun getValue(bundle: Bundle, key: String): Array<D>? {
        return null
    }

    override fun getTypeName(): String {
        return arrayType.name
    }

    override fun parseDefault(value: String): Array<D>? {
        throw UnsupportedOperationException("parcelable array don't support default value")
    }

    override fun putValue(bundle: Bundle, key: String, value: Array<D>?) {
        // The cast throws ClassCastException when the value is not an instance of the resolved
        // array class, before anything is written to the bundle; null passes.
        arrayType.cast(value)
        bundle.putParcelableArray(key, value)
    }

    override fun putNull(bundle: Bundle, key: String) {
        bundle.putParcelableArray(key, null as Array<Parcelable?>?)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || this::class.java !== o::class.java) return false
        val that = o as ParcelableArrayArgument<*>
        return arrayType == that.arrayType
    }

    override fun hashCode(): Int {
        return arrayType.hashCode()
    }

    init {
        if (!Parcelable::class.java.isAssignableFrom(type)) {
            throw IllegalArgumentException("$type does not implement parcelable")
        }
        // JVM array class names are "[L" plus the element name plus ";", so for an element class
        // a.B this loads the Class of Array<B>; a lookup failure is rethrown unchecked.
        arrayType = try {
            @Suppress("UNCHECKED_CAST")
            Class.forName("[L" + type.name + ";") as Class<Array<D>?>
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
