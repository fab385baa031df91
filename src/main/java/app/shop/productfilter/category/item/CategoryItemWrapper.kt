/*
 * Adapts a SearchCategory to the ICategory interface that the filter list reads, wrapping it once
 * at construction.
 */
package app.shop.productfilter.category.item

import app.search.filter.SearchCategory
import com.torlanix.data.model.category.ICategory

/**
 * A search result category shown as a filter list entry.
 */
class CategoryItemWrapper(private val category: SearchCategory) : CategoryItem {

    private val wrapped: ICategory = Wrapped(category)

    override fun getCategory(): ICategory = wrapped

    private class Wrapped(private val category: SearchCategory) : ICategory {
        override fun getCategoryId(): Int = category.id

        override fun getName(): String = category.name

        override fun getCount(): Int = category.children.size

        /**
         * Builds a fresh list of new wrappers on every call, recursing as deep as the children go;
         * count and isParent look only at direct children.
         */
        override fun getChildList(): List<ICategory> = category.children.map { Wrapped(it) }

        override fun isParent(): Boolean = category.children.isNotEmpty()
    }
}
