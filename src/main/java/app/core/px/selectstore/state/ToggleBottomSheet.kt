package app.core.px.selectstore.state

/**
 * Expands (visible) or collapses the store list sheet of the delivery tab.
 */
data class ToggleBottomSheet(val visible: Boolean)
