package app.core.sidebar.item

/** The title of the category section of the side menu. */
class SectionItem(title: String?) : LinkItem(title, "SectionItem", null)
