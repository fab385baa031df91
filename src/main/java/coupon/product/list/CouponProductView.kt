/*
 * Lists the calls a coupon-product screen must answer: showing or updating its coupon, category
 * and product lists; loading, refresh and empty states; and toasts, errors and hints. Each
 * implementation decides how a call is drawn, and nothing here fixes an order of calls.
 */
package coupon.product.list

import com.torlanix.module.coupon.service.CollectCouponException
import app.core.category.tree.item.CategoryItem
import app.coupon.model.Coupon
import app.productcard.ProductCardData

interface CouponProductView {
    fun showProducts(products: List<ProductCardData>, clear: Boolean)
    fun hideLoading()
    fun showCategories(ids: List<CategoryItem>)
    fun showNoCoupon()
    fun showRetry()
    fun showCoupon(coupon: Coupon)
    fun updateCoupon(coupon: Coupon)
    fun showLoading()
    fun showCategory(categoryWrapper: CategoryItem)
    fun removeCoupon(coupon: Coupon)
    fun hideEmptyView()
    fun showDataLoaded()
    fun refreshList()
    fun showToast(msg: String)
    fun showErrorMessage(msg: String)
    fun showCollectError(e: CollectCouponException)
    fun showNetworkError()
    fun showOfflineHint()
    fun showEmptyView()
    fun clearList()
    fun hideRefresh()
    fun setRefreshing(refreshing: Boolean)
    fun hideProgress()
}
