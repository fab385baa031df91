/*
 * Receives the combined first page of sale pages for every promotion group and loads them into the
 * presenter's store, keyed by tag id. Success refreshes all lists and sticky positions; any failed
 * group shows its message instead.
 */
package promotion.detail.presenter

import app.api.ApiReturnCode
import app.navi.observer.BaseObserver
import com.torlanix.data.model.promotion.v3.PromotionEngineTelreMex
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageHeadWrapper
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper
import java.util.HashMap

class PromotionSalePageObserver(private val presenter: PromotionDetailPresenter) : BaseObserver() {
    /**
     * Completion marks the presenter busy and hides the progress bar.
     */
    override fun onComplete() {
        presenter.run {
            isBusy = true
            view.hideProgressBar()
        }
    }

    override fun onNext(t: Any) {
        // The item is cast unchecked to a map from tag id to response; any other item type makes
        // this cast throw.
        val map = t as HashMap<String, PromotionEngineTelreMex>
        var message = ""

        for ((tagId, promotionEngineTelreMex) in map) {

            if (ApiReturnCode.API0001.name == promotionEngineTelreMex.returnCode) {
                // A missing promotion service counts as enabled, so the sticky head wrapper is
                // added only when torraRioEnable is false.
                val haveData = presenter.repo.promotionService?.torraRioEnable ?: true
                if (!haveData) {
                    // Add sticky head
                    presenter.salePageStore.addItem(tagId, PromotionSalePageHeadWrapper(null))
                }
                // Sets this tag's next start to 100, matching the 100 used for the first fetch in
                // PromotionDetailMapper.
                presenter.salePageStore.setPageStartIndex(tagId, 100)
                promotionEngineTelreMex.data.telreMex.forEachIndexed { index, salePage ->
                    val promotionSalePageWrapper = PromotionSalePageWrapper(
                            salePage,
                            presenter.isShopPromotion(),
                            index,
                            presenter.findTagColor(tagId))
                    // Pages are added only if the store already has a list for this tag; otherwise
                    // they are dropped, and indexes restart at 0 for each tag.
                    presenter.salePageStore.salePageMap[tagId]?.add(promotionSalePageWrapper)
                }
            } else {
                // Only the last failing group's message is kept, while successful groups are still
                // stored.
                message = promotionEngineTelreMex.message
            }
        }
        // Any failure skips the refresh entirely, even for groups that loaded.
        if (message.isNotEmpty()) {
            presenter.view.showMessageDialog(message)
        } else {
            presenter.loadMatchedCartSalePages()
            presenter.view.refreshAllSalePageLists()
            presenter.view.mViewPagerAdapter.fragments.forEach {
                // The sticky index is the position of the first real sale page, for example 1 when
                // a head item sits at 0, or -1 when the fragment has none.
                val index = it.salePages.indexOfFirst { item -> item is PromotionSalePageWrapper }
                it.itemDecoration.stickyIndex = index
            }
        }
    }
}
