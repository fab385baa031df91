/*
 * Handles a category picked from the category tree. It closes the picker, stores the category on
 * the presenter, resets paging for the selected tab and fetches that tab's first page again. The
 * order of steps matters: head wrappers are tagged with the new category, cached wrappers are
 * cleared and each page fragment's load-more helper is refreshed, and the page counter is reset to
 * 0. Only then is the page requested, and the response goes to a handler whose subscription is
 * held by the presenter's disposables.
 */
package promotion.detail.presenter

import app.ApiClientManager
import app.promotion.R
import app.core.category.tree.item.CategoryItem
import app.category.select.CategorySelectCallback
import app.common.core.rx.ErrorReporter
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageHeadWrapper
import promotion.model.PromotionTargetType

class PromoteBasketCallback(
        private val fragment: PromoteDetailFragment
) : CategorySelectCallback {

    override fun onBasketWrapperChanged(basketWrapper: CategoryItem, position: Int) {
        fragment.mPromoteCategoryTree.dialog.dismiss()

        fragment.showProgressBar()
        fragment.presenter.categoryItem = basketWrapper
        fragment.onSalePageSelected(basketWrapper)

        // Every head wrapper already stored for the selected tab gets the new category; other
        // wrapper types are left unchanged.
        for (light in fragment.presenter.salePageStore.getSalePages(fragment.presenter.selectedTabId)) {
            if (light is PromotionSalePageHeadWrapper) {
                light.category = basketWrapper
            }
        }
        fragment.presenter.salePageStore.pageWrappers[fragment.presenter.selectedTabId]?.clear()
        // Refresh is called on every page fragment that has a load-more helper; fragments without
        // one are skipped.
        for (fragment_light in fragment.mViewPagerAdapter.fragments) {
            fragment_light.loadMoreHelper?.refresh()
        }
        fragment.refreshAllSalePageLists()
        // Paging restarts at page 0, so the request below fetches the first page for the new
        // category.
        fragment.presenter.salePageStore.setPage(fragment.presenter.selectedTabId, 0)
        fragment.presenter.salePageStore.pageWrappers[fragment.presenter.selectedTabId]?.clear()

        // Only sale-page targets filter by category. Shop targets and any other target type send
        // 0, and a missing category or category id also falls back to 0.
        var tmpCategoryId = 0
        if (fragment.presenter.promotionTargetType == PromotionTargetType.PromotionSalePage) {
            fragment.presenter.categoryItem?.let {
                tmpCategoryId = it.category?.categoryId ?: 0
            }
        } else if (fragment.presenter.promotionTargetType == PromotionTargetType.Shop) {
            tmpCategoryId = 0
        }

        // The number of entries in the rank icon array is passed to the response handler.
        val orderLabels = ApiClientManager.getAppContext().resources.obtainTypedArray(R.array.rank_icons).length()
        // The subscription joins the presenter's composite disposable. The response passes through
        // the error reporter's wrapper before reaching the handler, and the page size is fixed at
        // 100.
        fragment.presenter.disposables.compositeDisposable.add(
                fragment.presenter.repo.fetchTelreMex(fragment.presenter.shopId, tmpCategoryId,
                        fragment.presenter.salePageStore.getPage(fragment.presenter.selectedTabId), 100, fragment.presenter.selectedTabId)
                        .subscribeWith(ErrorReporter.wrap(
                                PromotionTelreMexHandler(
                                        fragment.presenter,
                                        orderLabels)
                        ))
        )
    }

    override fun onEmptyChanged(empty: Int) {

    }

}
