/*
 * Immutable pair of nullable typeDef and typeDesc strings with value equality.
 */
package app.search.filter

data class TypeForSearch(val typeDef: String?, val typeDesc: String?)
