package app.telremex

/** Asks the screen to show the sub-categories of [categoryId]. */
data class SubCategoryEvent(val categoryId: Int)

/** A message telling that the requested category is not in the chosen service. */
data class NotMatchMessage(val message: String)
