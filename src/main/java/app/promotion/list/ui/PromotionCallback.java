/*
 * Empty marker interface; DiscountSubscriber casts it to a concrete callback type before use.
 */
package app.promotion.list.ui;

public interface PromotionCallback {
}
