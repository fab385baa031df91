/*
 * Holds a filter's type code and display name; either may be null.
 */
package app.search.filter

/**
 * A payment or shipping type offered as a search filter: its type code and its display name.
 */
class SearchTypeItem(value: String?, name: String?) {
    val typeDef: String? = value
    val typeDesc: String? = name
}
