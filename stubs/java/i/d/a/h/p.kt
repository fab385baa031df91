// Thin stand-in for the R8-shortened name i.d.a.h.p: com.apollographql.apollo.api.ResponseField (Apollo 2.5 is
// served); real is the served field that the readers and writers take.
package i.d.a.h

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType

open class p(
    type: d,
    responseName: String,
    fieldName: String,
    arguments: Map<String, Any?>,
    optional: Boolean,
    conditions: List<ResponseField.Condition>
) {
    @JvmField
    val real: ResponseField = when (type) {
        d.STRING -> ResponseField.forString(responseName, fieldName, arguments, optional, conditions)
        d.INT -> ResponseField.forInt(responseName, fieldName, arguments, optional, conditions)
        d.LONG -> ResponseField.forLong(responseName, fieldName, arguments, optional, conditions)
        d.DOUBLE -> ResponseField.forDouble(responseName, fieldName, arguments, optional, conditions)
        d.BOOLEAN -> ResponseField.forBoolean(responseName, fieldName, arguments, optional, conditions)
        d.ENUM -> ResponseField.forEnum(responseName, fieldName, arguments, optional, conditions)
        d.OBJECT -> ResponseField.forObject(responseName, fieldName, arguments, optional, conditions)
        d.LIST -> ResponseField.forList(responseName, fieldName, arguments, optional, conditions)
        d.FRAGMENT, d.FRAGMENTS -> ResponseField.forFragment(responseName, fieldName, conditions)
        d.CUSTOM -> throw IllegalArgumentException("custom fields are built with p.c")
    }

    /** ResponseField.Type. */
    enum class d { STRING, INT, LONG, DOUBLE, BOOLEAN, ENUM, OBJECT, LIST, CUSTOM, FRAGMENT, FRAGMENTS }

    /** ResponseField.CustomTypeField. */
    class c(
        responseName: String,
        fieldName: String,
        arguments: Map<String, Any?>,
        optional: Boolean,
        conditions: List<ResponseField.Condition>,
        scalarType: ScalarType
    ) : p(d.STRING, responseName, fieldName, arguments, optional, conditions) {
        @JvmField
        val custom: ResponseField.CustomTypeField =
            ResponseField.forCustomType(responseName, fieldName, arguments, optional, scalarType, conditions)
    }

    companion object {
        /** ResponseField.Condition.typeCondition. */
        @JvmStatic
        fun e(typeNames: List<String>): ResponseField.Condition =
            ResponseField.Condition.typeCondition(typeNames.toTypedArray())
    }
}
