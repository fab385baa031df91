/*
 * Declares one named route argument whose type is resolved from a type string and package, and
 * writes its value into a Bundle.
 */
package com.torlanix.nineyirouter.routeargs

import android.os.Bundle
import android.os.Parcelable
import app.router.argument.ArgumentBase
import kotlinx.parcelize.Parcelize

@Parcelize
class RouteArgument(
    private val rawType: String?,
    private val packageName: String?,
    val nullable: Boolean,
    private val defaultValue: String?,
    val defaultValuePresent: Boolean,
    val argName: String,
) : Parcelable {

    /**
     * Rejects nullable arguments of null-refusing types, and non-nullable arguments whose present
     * default is null.
     */
    init {
        val argType: ArgumentBase<*> = ArgumentBase.fromType(rawType, packageName)
        require(!(!argType.acceptsNull && nullable)) { argType.getTypeName() + " does not allow null value" }
        require(!(!nullable && defaultValuePresent && defaultValue == null)) { "Argument type " + argType.getTypeName() + " has null value but is not nullable" }
    }

    fun getArgType() = ArgumentBase.fromType(rawType, packageName)

    fun putValue(bundle: Bundle, value: String?) {
        val realValue = value ?: if (defaultValuePresent) {
            when (defaultValue) {
                "@null" -> null
                else -> defaultValue
            }
        } else {
            null
        }

        realValue?.run {
            @Suppress("UNCHECKED_CAST")
            (getArgType() as ArgumentBase<Any?>).run {
                parseDefault(realValue).also { putValue(bundle, argName, it) }
            }?.run {
                return
            }
        }
        require(nullable && getArgType().acceptsNull) { "$argName is required" }.run {
            getArgType().putNull(bundle, argName)
        }
    }
}
