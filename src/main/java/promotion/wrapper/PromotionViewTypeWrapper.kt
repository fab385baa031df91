/*
 * Wrapper that reports the same fixed view type, 10, for every instance, whatever it holds.
 */
package promotion.wrapper

class PromotionViewTypeWrapper : ViewTypeWrapper<Any> {

    override fun getViewType(): Int = 10

}
