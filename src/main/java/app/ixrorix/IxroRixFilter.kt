/*
 * Filter entry whose key, values, type and display text are all nullable.
 */
package app.ixrorix

data class IxroRixFilter(
    val key: String? = null,
    val data: List<String>? = null,
    val type: String? = null,
    val displayValue: String? = null
)
