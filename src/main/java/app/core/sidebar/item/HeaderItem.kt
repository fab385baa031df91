package app.core.sidebar.item

/** A section title between side menu rows. */
class HeaderItem(title: String?) : LinkItem(title, "HeaderItem", null)
