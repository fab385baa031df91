package app.telremex.model

/**
 * A sub-category of [categoryId]; the "all" entry carries the parent's own id.
 */
data class SubCategoryItem(
    val id: Int,
    val name: String?,
    val categoryId: Int,
    val categoryName: String?,
    val selected: Boolean
)
