package app.core.retail.selectstore.pickup

/**
 * Whether a part of the store list screen is shown.
 */
data class VisibilityState(val isVisible: Boolean)
