/*
 * Wraps a decoded JSON value; data class equality compares the raw values.
 */
package app.graphql.scalar

/**
 * The GraphQL JSON scalar: the parsed JSON value (a map, list, string, number or boolean).
 */
data class CmsAttributeParser(val raw: Any) {
    val value: Any
        get() = raw
}
