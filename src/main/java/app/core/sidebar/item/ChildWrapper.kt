package app.core.sidebar.item

import app.main.sidebar.item.DebouncedClickListener

/** An expanded child row of a custom link. */
class ChildWrapper(item: DebouncedClickListener) :
    LinkItem(item.sideBarTitle, item.drawable, item.navigateName, item.bundle)
