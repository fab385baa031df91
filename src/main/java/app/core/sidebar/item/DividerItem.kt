package app.core.sidebar.item

/** A thin line between side menu rows (the first row of the list). */
class DividerItem : LinkItem(null, "DividerItem", null)
