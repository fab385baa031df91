package app.core.sidebar.item

/** The message row shown where a section has no rows (an empty category list). */
class EmptyItem(title: String?) : LinkItem(title, "EmptyItem", null)
