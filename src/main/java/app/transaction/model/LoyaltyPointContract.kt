/*
 * Presenter actions that the points page triggers.
 */
package app.transaction.model

/**
 * What the member's points page asks of its presenter.
 */
interface LoyaltyPointContract {
    /** Shows the exchange-for-coupon button when the member's campaign group allows it. */
    fun refreshExchangeECouponVisibility(campaignGroupId: Int)

    /**
     * The error dialog's reload calls this with isRefresh false.
     */
    fun loadLoyaltyPoints(isRefresh: Boolean)
}
