/*
 * Generic view contract; P is whatever presenter type the view is given.
 */
package app.coupon

/**
 * A view that is handed its presenter.
 */
interface BaseView<P> {
    fun setPresenter(presenter: P)
}
