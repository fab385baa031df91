/*
 * Base side menu row. It stores a fixed title, icon, destination and arguments, plus a changeable
 * expanded state, badge and list of children. Subclasses add children in their init blocks through
 * the protected list.
 */
package app.core.sidebar.item

import android.os.Bundle
import app.main.sidebar.item.DebouncedClickListener

/**
 * A side menu row that opens a screen: its title, icon (0 for none), the class name of the screen
 * (or a named destination) and the screen's arguments.
 */
open class LinkItem(
    private val title: String?,
    private val drawableRes: Int,
    private val destination: String,
    private val arguments: Bundle?
) : DebouncedClickListener {

    /**
     * Short form with no icon (0).
     */
    constructor(title: String?, navigateName: String, bundle: Bundle?) : this(title, 0, navigateName, bundle)

    /**
     * Rows start collapsed.
     */
    private var expanded = false
    private var badgeText: String? = null
    /**
     * getNextList returns this same list, not a copy, so callers holding it see later additions.
     */
    protected val children: ArrayList<DebouncedClickListener> = ArrayList()

    override fun getNavigateName(): String = destination
    override fun getExpend(): Boolean = expanded
    override fun setExpend(expend: Boolean) {
        expanded = expend
    }
    override fun getSideBarTitle(): String? = title
    override fun getBundle(): Bundle? = arguments
    override fun getNextList(): List<DebouncedClickListener> = children
    override fun getDrawable(): Int = drawableRes
    override fun getBadge(): String? = badgeText
    override fun setBadge(badge: String?) {
        badgeText = badge
    }
}
