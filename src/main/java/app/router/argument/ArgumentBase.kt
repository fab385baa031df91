/*
 * Handles one route argument type in four ways: reading it from a Bundle, writing it, writing
 * null, and parsing the default text from a route XML. The five built-in types share the private
 * Simple class, built from a name, a parse function and a put function. fromType maps a type name
 * to one of them or to a Parcelable argument class. checkSupported calls it only for its
 * exceptions.
 */
package app.router.argument

import android.os.Bundle
import android.os.Parcelable

/**
 * The type of one route argument: how a value of it is read from and written to a Bundle and
 * parsed from the default given in the route XML.
 */
abstract class ArgumentBase<T>(val acceptsNull: Boolean) {

    abstract fun getValue(bundle: Bundle, key: String): T

    abstract fun getTypeName(): String

    abstract fun parseDefault(value: String): T

    abstract fun putValue(bundle: Bundle, key: String, value: T)

    abstract fun putNull(bundle: Bundle, key: String)

    override fun toString(): String = getTypeName()

    /**
     * acceptsNull is true only for the string type, because only that name passes the check in the
     * superclass call.
     */
    private class Simple<T>(
        private val name: String,
        private val parse: (String) -> T,
        private val put: (Bundle, String, T) -> Unit,
    ) : ArgumentBase<T>(name == "string") {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(bundle: Bundle, key: String): T = bundle.get(key) as T
        override fun getTypeName(): String = name
        override fun parseDefault(value: String): T = parse(value)
        override fun putValue(bundle: Bundle, key: String, value: T) = put(bundle, key, value)
        // Null is stored as a string entry for every type; getValue then hands back null through
        // the same cast.
        override fun putNull(bundle: Bundle, key: String) = bundle.putString(key, null)
    }

    companion object {
        private val IntType: ArgumentBase<Int> = Simple("integer", {
            // Hex needs a lowercase 0x prefix: "0x1F" gives 31 and "42" gives 42, while "0X1F"
            // reaches toInt and throws NumberFormatException.
            if (it.startsWith("0x")) it.substring(2).toInt(16) else it.toInt()
        }, { b, k, v -> b.putInt(k, v) })
        private val LongType: ArgumentBase<Long> = Simple("long", {
            // A trailing uppercase L is dropped, so "10L" gives 10; "10l" keeps its l and fails to
            // parse.
            it.removeSuffix("L").toLong()
        }, { b, k, v -> b.putLong(k, v) })
        private val FloatType: ArgumentBase<Float> = Simple("float", { it.toFloat() }, { b, k, v -> b.putFloat(k, v) })
        private val BoolType: ArgumentBase<Boolean> = Simple("boolean", {
            // Only the exact lowercase words are accepted, so "True" throws.
            when (it) {
                "true" -> true
                "false" -> false
                else -> throw IllegalArgumentException("A boolean default must be true or false")
            }
        }, { b, k, v -> b.putBoolean(k, v) })
        private val StringType: ArgumentBase<String?> = Simple("string", { it }, { b, k, v -> b.putString(k, v) })

        /**
         * The argument type that a route XML names: integer, long, float, boolean, string, or a
         * Parcelable class (a leading "." is relative to packageName; "[]" makes it an array).
         */
        @JvmStatic
        fun fromType(rawType: String?, packageName: String?): ArgumentBase<*> {
            // A missing type falls back to string.
            val type = rawType ?: return StringType
            when (type) {
                "string" -> return StringType
                "integer", "int" -> return IntType
                "long" -> return LongType
                "float" -> return FloatType
                "boolean" -> return BoolType
            }
            // A leading dot becomes absolute only when packageName is given: ".Foo" with package
            // "com.x" becomes "com.x.Foo". Without a package the dot stays, and Class.forName
            // throws.
            val name = if (type.startsWith(".") && packageName != null) packageName + type else type
            if (name.endsWith("[]")) {
                // An unknown class name makes Class.forName throw ClassNotFoundException before
                // the Parcelable check.
                val clazz = Class.forName(name.removeSuffix("[]"))
                if (Parcelable::class.java.isAssignableFrom(clazz)) {
                    @Suppress("UNCHECKED_CAST")
                    return ParcelableArrayArgument(clazz as Class<Parcelable>)
                }
                throw IllegalArgumentException("$name is not supported as an array argument")
            }
            val clazz = Class.forName(name)
            if (Parcelable::class.java.isAssignableFrom(clazz)) {
                return ParcelableArgument(clazz)
            }
            throw IllegalArgumentException("$name is not a supported argument type")
        }

        /**
         * Throws when the type cannot be used for a route argument.
         */
        @JvmStatic
        fun checkSupported(type: String?, packageName: String?) {
            fromType(type, packageName)
        }
    }
}
