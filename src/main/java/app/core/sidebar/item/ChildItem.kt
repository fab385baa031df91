/*
 * Copies the title, icon, destination and bundle of another menu row, plus its badge, and adds a
 * nesting level.
 */
package app.core.sidebar.item

import app.main.sidebar.item.DebouncedClickListener

/** An expanded child row under its parent, with the parent's child's badge; level 0 is the first level below a category. */
class ChildItem(item: DebouncedClickListener, val level: Int) :
    LinkItem(item.sideBarTitle, item.drawable, item.navigateName, item.bundle) {
    /**
     * A row created without a level gets level 1.
     */
    constructor(item: DebouncedClickListener) : this(item, 1)

    init {
        badge = item.badge
    }
}
