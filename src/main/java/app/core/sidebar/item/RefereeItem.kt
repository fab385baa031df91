package app.core.sidebar.item

/** The side menu's referee row: it checks the member's referee setting. */
class RefereeItem : LinkItem(null, "RefereeItem", null)
