package app.value.convert

import app.graphql.scalar.CmsAttributeParser
import i.d.a.h.b
import i.d.a.h.c

/**
 * Converts between the raw value wrapper c and CmsAttributeParser.
 */
class AnyValueConverter : b<CmsAttributeParser> {
    override fun a(value: c<*>): CmsAttributeParser {
        // Throws if the wrapped value is null.
        return CmsAttributeParser(value.a!!)
    }

    override fun encode(value: CmsAttributeParser): c<*> {
        val rawValue = value.value
        // Wraps the raw value in the matching value type
        return when (rawValue) {
            is Map<*, *> -> c.c(rawValue)
            is List<*> -> c.b(rawValue)
            is Boolean -> c.a(rawValue)
            is Number -> c.d(rawValue)
            else -> c.e(rawValue.toString())
        }
    }
}
