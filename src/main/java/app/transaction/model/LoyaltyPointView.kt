package app.transaction.model

/**
 * The member's loyalty point page as its presenter knows it; the presenter works with
 * [LoyaltyPointViewImpl].
 */
interface LoyaltyPointView
