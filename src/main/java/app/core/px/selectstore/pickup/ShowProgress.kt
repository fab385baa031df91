package app.core.px.selectstore.pickup

/**
 * Shows or hides the store screen's progress bar.
 */
data class ShowProgress(val visible: Boolean)
