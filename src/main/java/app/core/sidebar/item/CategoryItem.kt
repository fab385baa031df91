package app.core.sidebar.item

import android.os.Bundle
import com.torlanix.data.model.category.Category

/** A side menu row of one shop category; it opens the category's product list. */
class CategoryItem(val category: Category) : LinkItem(category.Name, "Category", Bundle())
