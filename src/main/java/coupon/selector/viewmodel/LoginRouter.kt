/*
 * As a Runnable it can be handed to an Executor. reload is always called before next, in that
 * order.
 */
package coupon.selector.viewmodel

/**
 * After the member's coupons changed: reloads the cart screen behind the selector, then runs the
 * next step.
 */
class LoginRouter(
    private val repository: CouponSelectorRepository,
    private val next: () -> Unit
) : Runnable {
    override fun run() {
        repository.shoppingCartController.reload()
        next()
    }
}
