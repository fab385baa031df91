/*
 * Holds one filter tag's id, display name and whether it is selected.
 */
package app.productfilter.model

data class FilterTag(
    val tagId: String,
    val tagName: String,
    val isSelected: Boolean,
)
