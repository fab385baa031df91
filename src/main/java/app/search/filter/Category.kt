package app.search.filter

import com.torlanix.data.model.category.ICategory

/**
 * This class holds the data of a category
 *
 * @param id the id of this category
 * @param categoryName the name of this category
 * @param childCategories a list of the child categories under this category
 */
data class Category(
    private val id: Int,
    private val categoryName: String,
    private val childCategories: List<Category>
) : ICategory {

    override fun getCategoryId(): Int = id

    override fun getName(): String = categoryName

    override fun getChildList(): List<ICategory> = childCategories

    /**
     * The count is the number of direct children, not all descendants.
     */
    override fun getCount(): Int = childCategories.size

    /**
     * A category counts as a parent only when it has at least one child.
     */
    override fun isParent(): Boolean = childCategories.isNotEmpty()
}
