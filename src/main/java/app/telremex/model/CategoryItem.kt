package app.telremex.model

/**
 * A top-level category of the official shop's category tabs, with its sub-categories ("all"
 * first) and whether it is the chosen one.
 */
data class CategoryItem(
    val id: Int,
    val name: String?,
    val subCategories: List<SubCategoryItem>,
    var selected: Boolean
)
