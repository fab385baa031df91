package app.search.filter

/**
 * A search result category with its child categories, as the category filter lists them.
 */
class Category2(
    @JvmField val id: Int,
    @JvmField val name: String,
    sub: List<Category2>,
) {
    @JvmField
    val children: List<Category2> = sub
}
