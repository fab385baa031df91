/*
 * A category tree node whose children field holds the given sub list itself, so the tree is as
 * deep as the caller builds it.
 */
package app.search.filter

/**
 * A search result category with its child categories, as the category filter lists them.
 */
class SearchCategory(
    @JvmField val id: Int,
    @JvmField val name: String,
    sub: List<SearchCategory>,
) {
    @JvmField
    val children: List<SearchCategory> = sub
}
