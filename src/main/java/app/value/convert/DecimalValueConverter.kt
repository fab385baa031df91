/*
 * Maps a GraphQL custom scalar to and from BackInStockSubscription. Decoding requires a BigDecimal
 * value. Encoding picks a CustomTypeValue wrapper by the runtime type of value().
 */
package app.value.convert

import app.graphql.scalar.BackInStockSubscription
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.math.BigDecimal

class DecimalValueConverter : CustomTypeAdapter<BackInStockSubscription> {
    /**
     * Any non-BigDecimal value, a String for example, throws ClassCastException.
     */
    override fun decode(value: CustomTypeValue<*>): BackInStockSubscription {
        return BackInStockSubscription(value.value as BigDecimal)
    }

    override fun encode(value: BackInStockSubscription): CustomTypeValue<*> {
        val rawValue: Any = value.value()
        // There is no string branch, so any raw value that is not a Map, List or Boolean must be a
        // Number, or the final cast throws ClassCastException.
        return when (rawValue) {
            is Map<*, *> -> CustomTypeValue.GraphQLJsonObject(rawValue as Map<String, Any>)
            is List<*> -> CustomTypeValue.GraphQLJsonList(rawValue as List<Any>)
            is Boolean -> CustomTypeValue.GraphQLBoolean(rawValue)
            else -> CustomTypeValue.GraphQLNumber(rawValue as Number)
        }
    }
}
