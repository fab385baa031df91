/*
 * Drives the coupon product page: refresh loads the coupon detail and turns it into a Coupon, then
 * may start loadCategories, which either shows the categories and lets the view start their
 * products or loads all products with category 0. loadCategoryProducts fetches product pages, and
 * collectCoupon takes the coupon and refreshes on success. Every request runs on io, reports on
 * the main thread and joins the shared disposable helper, and results go to the attached view,
 * skipped when none is attached.
 */
package app.shop.module.coupon.ui.product

import android.content.Context
import app.config.AppConfig
import app.core.base.rx.CompositeDisposableHelper
import app.core.category.tree.item.CategoryItem
import app.core.category.tree.item.CategoryItemWrapper
import app.coupon.model.Coupon
import app.coupon.model2.CouponUtils
import app.graphql.scalar.BackInStockSubscription
import app.productcard.ProductCardData
import app.share.ShareContent
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.ecoupon.ECouponProduct
import com.torlanix.module.coupon.service.CollectCouponException
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The coupon product page's logic: loads the coupon (by id and, once collected, its slave id),
 * the categories of the products it applies to and those products page by page, and collects the
 * coupon for the member.
 */
class CouponProductPresenter(
    private val couponId: Long,
    private val slaveId: Long,
    private val fromSource: String,
    private val disposableHelper: CompositeDisposableHelper
) {
    /**
     * Set by attachView; while it is null, results arrive but update nothing.
     */
    var view: CouponProductView? = null

    /**
     * 0 means no category loaded yet, which makes refresh load the categories.
     */
    private var categoryId = 0
    /**
     * Blocks appended pages while a product request runs; a reset still starts a new request.
     */
    private var loadingProducts = false

    fun attachView(view: CouponProductView) {
        this.view = view
    }

    /** Reloads the coupon; after a login the products are reloaded as well. */
    fun refresh(afterLogin: Boolean) {
        view?.showProgress()
        view?.hideErrorLayout()
        disposableHelper.add(
            TorlaNixApiClient.eCouponService.getECouponDetail(couponId, slaveId, SUPPORT_VERSION)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    view?.hideProgress()
                    val detail = result.ECouponDetail
                    // Only ReturnCode SUCCESS with a detail counts; otherwise the server message,
                    // or an empty text, is shown and nothing else updates.
                    if (result.ReturnCode != SUCCESS || detail == null) {
                        view?.showErrorMessage(result.Message ?: "")
                        return@subscribe
                    }
                    val coupon = toCoupon(detail)
                    view?.updateCoupon(coupon)
                    view?.showCoupon(coupon)
                    view?.showShareIcon()
                    if (coupon.status == Coupon.Status.INVALID || coupon.status == Coupon.Status.EXPIRED) {
                        view?.showOverlayImage()
                    }
                    // Opened from the cart's coupon, the page hides the collect button.
                    if ("arg_from_shopping_cart_ecoupon" == fromSource) {
                        view?.hideCollectButton()
                    }
                    // Example: after an empty category list categoryId stays 0, so every refresh
                    // reloads the categories; once a non-zero category was requested, only a
                    // refresh after login does.
                    if (afterLogin || categoryId == 0) {
                        loadCategories()
                    }
                }, {
                    view?.hideProgress()
                    // A failed request shows the error layout instead of a message.
                    view?.showErrorLayout()
                })
        )
    }

    /** The retry button's reload: the same as [refresh]. */
    fun reload(afterLogin: Boolean) = refresh(afterLogin)

    private fun loadCategories() {
        disposableHelper.add(
            TorlaNixApiClient.webApiService.getECouponCategoryList(AppConfig.shopId, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val items: List<CategoryItem> = (result.categoryList ?: arrayListOf()).map { CategoryItemWrapper(it) }
                    // With no categories, the category item is removed and category 0's products
                    // load from the start.
                    if (items.isEmpty()) {
                        view?.removeCategoryItem()
                        loadCategoryProducts(0, 0, resetProducts = true)
                    } else {
                        view?.showCategories(items)
                        view?.setCategory(items[0])
                        // With categories, the first one is selected and the view starts its
                        // product load.
                        view?.loadProductsForCategory()
                    }
                }, {
                    view?.showErrorLayout()
                })
        )
    }

    /** Loads the products of a newly chosen category from its first one. */
    fun loadCategoryProducts(categoryId: Int) {
        loadCategoryProducts(categoryId, 0, resetProducts = true)
    }

    /**
     * Loads one page of the category's products from startIndex: a reset replaces the products
     * shown, else the page is appended.
     */
    fun loadCategoryProducts(categoryId: Int, startIndex: Int, resetProducts: Boolean) {
        // Example: two next-page calls in a row; the second returns here while the first is still
        // loading.
        if (loadingProducts && !resetProducts) return
        loadingProducts = true
        // Kept so refresh can tell whether a category was requested.
        this.categoryId = categoryId
        disposableHelper.add(
            TorlaNixApiClient.webApiService.getECouponSalePageList(AppConfig.shopId, couponId, categoryId, startIndex, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    loadingProducts = false
                    // A null product list counts as empty; the second argument makes the view
                    // append when not resetting.
                    view?.addProducts((result.productList ?: listOf()).map { toProductCard(it) }, !resetProducts)
                }, {
                    loadingProducts = false
                    view?.showErrorLayout()
                })
        )
    }

    /** Collects the coupon for the member; a failure comes back as a CollectCouponException. */
    fun collectCoupon(coupon: Coupon) {
        view?.showBottomButtonLoading()
        disposableHelper.add(
            TorlaNixApiClient.takeCoupon(coupon.id, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view?.hideBottomButtonLoading()
                    // Only isTaken true is success; a false or missing flag is shown as a FAIL
                    // CollectCouponException with the server message.
                    if (response.data?.isTaken == true) {
                        view?.showCollectSuccess()
                        // A gift coupon leads to the gift coupon list, passing whether it is a
                        // point exchange; any other coupon reloads its detail.
                        if (coupon.isGiftCoupon) {
                            view?.navigateToGiftCouponList(coupon.isPointExchange)
                        } else {
                            refresh(false)
                        }
                    } else {
                        view?.showCollectError(
                            CollectCouponException(CollectCouponException.FailReason.FAIL, response.message ?: "")
                        )
                    }
                }, {
                    view?.hideBottomButtonLoading()
                    // Request errors show the throwable's message, empty when it has none.
                    view?.showMessageWithAction(it.message ?: "")
                })
        )
    }

    /** Opens the system share sheet with the coupon's text and link. */
    fun shareCoupon(context: Context, text: String, link: String, couponId: Long) {
        // The id comes from the parameter, which shadows the presenter's couponId.
        ShareContent(couponId.toString(), text, link).share(context)
    }

    private fun toCoupon(detail: ECouponDetail): Coupon {
        // One clock reading serves every time check below, so they agree with each other.
        val now = System.currentTimeMillis()
        return Coupon().apply {
            id = detail.Id
            couponId = detail.Id
            slaveId = detail.SlaveId
            shopId = detail.ShopId.toLong()
            type = detail.TypeDef
            name = detail.Name
            description = detail.Description
            useRules = detail.useRules
            startTime = detail.UsingStartDateTime
            endTime = detail.UsingEndDateTime
            takeStartTime = detail.StartDateTime
            takeEndTime = detail.EndDateTime
            hasMinPrice = detail.HasECouponUsingMinPrice
            minPrice = detail.ECouponUsingMinPrice
            maxDiscountLimit = detail.ECouponMaxDiscountLimit
            exchangePoints = detail.ExchangePointCost
            exchangePoint = detail.ExchangePointCost
            // Any positive point cost marks the coupon as a point exchange.
            pointExchange = detail.ExchangePointCost > 0
            supportsOnline = detail.IsOnline
            supportsOffline = detail.IsOffline
            // A positive slave id marks the coupon as collected.
            isCollected = detail.SlaveId > 0
            isFirstDownload = detail.TypeDef?.let { CouponUtils.isFirstDownload(it) } ?: false
            // The first matching branch wins: a collected coupon is judged only by its using
            // period, an uncollected one by its collect period, then its quantities, then point
            // exchange. Example: uncollected, collect period over and a positive point cost give
            // AFTER_COLLECT_TIME, not POINT_EXCHANGE.
            status = when {
                isCollected && before(now, detail.UsingStartDateTime) -> Coupon.Status.BEFORE_USE_TIME
                isCollected && after(now, detail.UsingEndDateTime) -> Coupon.Status.AFTER_USE_TIME
                isCollected -> Coupon.Status.COLLECTED
                before(now, detail.StartDateTime) -> Coupon.Status.BEFORE_COLLECT_TIME
                after(now, detail.EndDateTime) -> Coupon.Status.AFTER_COLLECT_TIME
                // Chosen when TotalQty is from 1 up to CouponTotalCount, inclusive.
                detail.TotalQty in 1..detail.CouponTotalCount -> Coupon.Status.NO_MORE
                pointExchange -> Coupon.Status.POINT_EXCHANGE
                else -> Coupon.Status.AVAILABLE
            }
        }
    }

    /**
     * Fixed values here: no promotion mode or picture, never coming soon and a zero selling start
     * time; a null picture list becomes an empty tag list.
     */
    private fun toProductCard(product: ECouponProduct): ProductCardData = ProductCardData(
        id = product.salePageId,
        title = product.title,
        price = product.price,
        isPromotionMode = false,
        promotionPicUrl = null,
        tags = product.picList ?: emptyList(),
        picUrl = product.picUrl,
        suggestPrice = product.suggestPrice,
        isSoldOut = product.isSoldOut,
        isComingSoon = false,
        sellingStartDateTime = BackInStockSubscription(0L),
        soldOutActionType = product.soldOutActionType
    )

    /**
     * A null date never counts as before or after, so its status branch is skipped.
     */
    private fun before(now: Long, date: com.torlanix.data.model.gson.TorlanixDate?): Boolean =
        date != null && now < date.timeLong

    private fun after(now: Long, date: com.torlanix.data.model.gson.TorlanixDate?): Boolean =
        date != null && now > date.timeLong

    private companion object {
        /**
         * SUCCESS is the return code of a good detail response; PAGE_SIZE is the number of
         * products asked for per page.
         */
        const val SUCCESS = "API0001"
        const val SUPPORT_VERSION = 1
        const val PAGE_SIZE = 20
    }
}
