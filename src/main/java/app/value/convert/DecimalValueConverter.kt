package app.value.convert

import app.graphql.scalar.BackInStockSubscription
import i.d.a.h.b
import i.d.a.h.c
import java.math.BigDecimal

/**
 * Decoding assumes the wrapped value is a BigDecimal; another type throws ClassCastException.
 */
class DecimalValueConverter : b<BackInStockSubscription> {
    override fun a(value: c<*>): BackInStockSubscription {
        return BackInStockSubscription(value.a as BigDecimal)
    }

    override fun encode(value: BackInStockSubscription): c<*> {
        val rawValue: Any = value.value()
        return when (rawValue) {
            is Map<*, *> -> c.c(rawValue)
            is List<*> -> c.b(rawValue)
            is Boolean -> c.a(rawValue)
            else -> c.d(rawValue as Number)
        }
    }
}
