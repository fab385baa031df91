package app.promotion.list.ui

/**
 * What a promotion discount row hands its taps to (PromotionDiscountAdapter.Callback is this kind);
 * the row's click listener casts it to the concrete callback it expects.
 */
interface Callback
