package app.value.convert

import app.graphql.scalar.CmsAttributeParser
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

/**
 * Converts between CustomTypeValue and CmsAttributeParser.
 */
class AnyValueConverter : CustomTypeAdapter<CmsAttributeParser> {
    /**
     * Throws NullPointerException when the incoming value wraps null.
     */
    override fun decode(value: CustomTypeValue<*>): CmsAttributeParser {
        return CmsAttributeParser(value.value!!)
    }

    override fun encode(value: CmsAttributeParser): CustomTypeValue<*> {
        // Map is tested before List and both before the scalar types. Anything unmatched falls
        // back to its toString text: a Char 'x' becomes GraphQLString("x"), while 3.5 becomes
        // GraphQLNumber.
        val rawValue = value.value
        // Wraps the raw value in the matching value type
        return when (rawValue) {
            is Map<*, *> -> CustomTypeValue.GraphQLJsonObject(rawValue as Map<String, Any>)
            is List<*> -> CustomTypeValue.GraphQLJsonList(rawValue as List<Any>)
            is Boolean -> CustomTypeValue.GraphQLBoolean(rawValue)
            is Number -> CustomTypeValue.GraphQLNumber(rawValue)
            else -> CustomTypeValue.GraphQLString(rawValue.toString())
        }
    }
}
