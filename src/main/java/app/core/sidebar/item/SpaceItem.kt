package app.core.sidebar.item

/** An empty gap between side menu rows. */
class SpaceItem : LinkItem(null, "SpaceItem", null)
