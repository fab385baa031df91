/*
 * A single callback that takes the selected page's position.
 */
package promotion.detail.presenter.selection

/**
 * Told which page of the promotion's sale page tabs is now selected.
 */
interface PromoteSelectionListener {
    fun onPageSelected(position: Int)
}
