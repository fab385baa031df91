/*
 * Lists the commands the coupon product screen carries out: showing the coupon and its collect
 * state, the category picker, product rows, loading, progress and error states, and navigation to
 * the gift coupon list. Every method returns nothing, so state only flows into the screen through
 * these calls.
 */
package app.shop.module.coupon.ui.product

import app.core.category.tree.item.CategoryItem
import app.coupon.model.Coupon
import app.productcard.ProductCardData
import com.torlanix.module.coupon.service.CollectCouponException

/**
 * What the coupon product page's presenter tells its screen: the coupon and its collect button,
 * the category picker, the product rows and the loading and error states.
 */
interface CouponProductView {
    fun setCategory(category: CategoryItem)
    fun removeCategoryItem()
    fun loadProductsForCategory()
    fun showCategories(categories: List<CategoryItem>)
    fun showLoading()
    fun hideLoading()
    fun showCoupon(coupon: Coupon)
    fun addProducts(productList: List<ProductCardData>, append: Boolean)
    /**
     * Only this coupon parameter is nullable, so implementations must accept a missing coupon
     * here.
     */
    fun addCouponItem(coupon: Coupon?)
    fun updateCoupon(coupon: Coupon)
    fun showBottomButtonLoading()
    fun hideBottomButtonLoading()
    fun showCollectSuccess()
    fun hideCollectButton()
    fun showCollectError(collectCouponException: CollectCouponException)
    fun showOverlayImage()
    fun showErrorMessage(msg: String)
    fun showMessageWithAction(msg: String)
    fun showErrorLayout()
    fun hideErrorLayout()
    fun showProgress()
    fun hideProgress()
    fun showShareIcon()
    fun navigateToGiftCouponList(isPointExchange: Boolean)
}
