/*
 * Turns a promotion detail response into the stream of sale page requests the detail screen needs,
 * configuring the presenter and view along the way. For a success code it first checks the
 * promotion's time window. It then records and shows the promotion's prompts, resets the
 * presenter's groups and sale page store, and sets up the basket. Next it builds either a tabbed
 * layout for several groups or a single default group with an optional category filter, fills the
 * info header, and returns one zipped fetch per group. Every other path shows a dialog and returns
 * an empty Flowable, so nothing downstream receives an item.
 */
package promotion.detail.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiReturnCode
import app.config.CmsConfig
import app.config.AppConfig
import app.util.datetime.DateFormatUtils
import app.util3.CommonHelpers
import app.core.category.tree.item.CategoryItem
import app.core.category.tree.item.CategoryItemWrapper
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.promotion.Prompt
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.PromotionEngineTypeEnum
import io.reactivex.Flowable
import io.reactivex.functions.Function
import member.MemberHelper
import promotion.R
import app.promotion.dialog.PromotionType
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageCategoryWrapper
import promotion.model.PromotionTargetType
import promotion.detail.ui.category.CategoryFilterAdapter
import util.text.splitRules
import java.util.LinkedList

/**
 * Holds no state of its own; every effect lands on the presenter, its repo or its view.
 */
class PromotionDetailMapper(private val presenter: PromotionDetailPresenter) : Function<PromotionEngineDetail, Flowable<*>> {
    override fun apply(promotionEngineDetail: PromotionEngineDetail): Flowable<*> {
        return when (promotionEngineDetail.returnCode) {
            ApiReturnCode.API0001.name -> {
                val now = DateFormatUtils.getCurrentTime()
                // A missing start time counts as 0, so it never blocks; a start 1000 ms after now
                // shows the not-yet-begun dialog and emits nothing.
                if ((promotionEngineDetail.data?.startDateTime?.timeLong ?: 0L) > now) {
                    presenter.view.showMessageDialog(presenter.view.getString(R.string.promotion_has_not_yet_begun))
                    Flowable.empty<Any>()
                } else if ((promotionEngineDetail.data?.endDateTime?.timeLong
                        ?: 0L) < now) {
                    // A missing end time also counts as 0, which is always before now, so such a
                    // promotion is treated as ended.
                    presenter.view.showMessageDialog(presenter.view.getString(R.string.strings_promotion_discount_is_end))
                    Flowable.empty<Any>()
                } else {
                    // CommonDialog
                    val promotionId = promotionEngineDetail.data?.promotionId ?: 0
                    val list: List<Prompt> = promotionEngineDetail.data?.prompts ?: emptyList()
                    if (list.isNotEmpty()) {
                        // The dialog shows when no filter state exists or this id is not yet
                        // recorded; with a null filter state nothing is stored below, so the
                        // dialog can show again on the next load.
                        if ((presenter.repo.filterState == null) || presenter.repo.filterState?.checkedDialogPromotionIdList?.contains(promotionId) != true) {
                            // list not contains promotionId
                            val linkedList = presenter.repo.filterState?.checkedDialogPromotionIdList?.toMutableList()
                                    ?: mutableListOf()
                            // Keeps at most 30 remembered ids by dropping the oldest first: with
                            // 30 stored, index 0 goes and the new id brings the count back to 30.
                            if (linkedList.size >= 30) {
                                linkedList.removeAt(0)
                            }
                            linkedList.add(promotionId)
                            presenter.repo.filterState?.checkedDialogPromotionIdList = linkedList
                            // show dialog
                            val msgList = LinkedList(list.map { it.message ?: "" })
                            presenter.view.showNextMismatchDialog(msgList)
                        }
                    }

                    // Clean
                    presenter.salePageStore.clear()
                    presenter.promotionGroups.clear()
                    presenter.promotionTargetType = PromotionTargetType.PromotionSalePage

                    // 便利購
                    val type = PromotionEngineTypeEnum.from(promotionEngineDetail.data?.promotionEngineType)
                    presenter.view.basketLayout.promotionEngineType = type
                    presenter.view.basketLayout
                            .setupBasket(presenter.view.requireActivity(),
                                    presenter.view.mPresenter.shopId,
                                    AppConfig.getShopId(),
                                    presenter.view.mPresenter.isSingleSkuMode,
                                    presenter.view.mPresenter.promotionGroups)
                    presenter.view.basketLayout.setOnBasketItemClickListener(PromoteBasketActions(presenter.view))

                    // Login
                    presenter.mutableLoading.postValue(!promotionEngineDetail.data?.promotionEngineMemberTierList.isNullOrEmpty() && !MemberHelper.isLoggedIn())

                    // An engine type that PromotionType cannot map posts no state.
                    PromotionType.fromPromotionEngineType(promotionEngineDetail.data?.promotionEngineType)?.let {
                        presenter.mutableState.postValue(it)
                    }

                    // Tabs appear only with more than one group and the DiscountReachGroupsPiece
                    // type; a single group, or several groups of another type, take the
                    // default-group path.
                    if ((promotionEngineDetail.data?.groupList?.size ?: 0) > 1 &&
                            promotionEngineDetail.data?.promotionEngineType == PromotionEngineTypeEnum.DiscountReachGroupsPiece.value) {
                        // 顯示Tab
                        if (promotionEngineDetail.data?.groupList != null) {
                            // A size above 1 implies the list is non-null, so index 0 exists when
                            // the selected tab is taken from the first group next.
                            presenter.promotionGroups.addAll(promotionEngineDetail.data!!.groupList!!)
                        }
                        // select initial tab
                        presenter.selectedTabId = presenter.promotionGroups[0].tagId
                        // initial data
                        presenter.salePageStore.initGroups(presenter.promotionGroups)
                        // Only show first time user open this page.
                        if (presenter.repo.sharedPreferences?.getBoolean(
                                        "com.torlanix.promotion.tabhint.haveshown", false) != true) {
                            // Show Hint View
                            presenter.view.tabHintLayout.visibility = View.VISIBLE
                            // The hint is shown while the preference flag is not true, which
                            // includes a missing preferences object; the OK button gets its own
                            // listener.
                            presenter.view.okButton.setOnClickListener(PromoteActionClickListener(presenter.view))
                            (presenter.view.tabHintLayout.findViewById<View>(R.id.decoTriangle) as ImageView).run {
                                // Gives the hint's triangle image a custom outline.
                                outlineProvider = PromoteTriangleOutline()
                            }
                        } else {
                            presenter.view.hideTabHintView()
                        }
                        presenter.view.run {
                            setPromotionGroups(presenter.promotionGroups)
                            secondaryDetailLazy.visibility = View.VISIBLE
                            // Tab entries come from the view pager's adapter and exist only after
                            // this call, which the loop below relies on.
                            tabLayout.setupWithViewPager(viewPager)
                            // The first child of a TabLayout is its strip of tab views; each tab
                            // view's background is made transparent, and a child that is not a
                            // ViewGroup skips the loop.
                            val layout = tabLayout.getChildAt(0) as? ViewGroup
                            if (layout != null) {
                                for (i in 0 until layout.childCount) {
                                    val view = layout.getChildAt(i)
                                    view.setBackgroundColor(mContext.resources.getColor(R.color.transparent, null))
                                }
                            }
                            getTabView(tabLayout, 0)
                            tabLayout.addOnTabSelectedListener(PromoteTabSelectedListener(this))
                            ((detailInfoView.layoutParams) as ConstraintLayout.LayoutParams).apply {
                                // Tabbed mode gives the info header an 8 dp bottom margin; the
                                // single-group branch sets it back to 0.
                                setMargins(0, 0, 0, CommonHelpers.dpToPx(8f, resources.displayMetrics))
                            }
                        }
                    } else {
                        // 移除Tab
                        presenter.promotionGroups.add(PromotionEngineGroup("", "defaultGroup", ""))
                        // select initial tab
                        presenter.selectedTabId = presenter.promotionGroups[0].tagId
                        // The one placeholder group keeps index 0 valid for the selected tab, and
                        // the store then holds a single group for all sale pages.
                        presenter.salePageStore.initGroups(presenter.promotionGroups)

                        presenter.view.hideTabHintView()
                        presenter.view.run {
                            setPromotionGroups(presenter.promotionGroups)
                            ((detailInfoView.layoutParams) as ConstraintLayout.LayoutParams).apply {
                                setMargins(0, 0, 0, CommonHelpers.dpToPx(0f, resources.displayMetrics))
                            }
                            secondaryDetailLazy.visibility = View.GONE
                            // The category filter is built only when the CMS config enables
                            // categories.
                            if (CmsConfig.getInstance().isCategoryEnabled()) {
                                val categoryList = promotionEngineDetail.data?.categoryList
                                        ?: emptyList<Category>()
                                val categoryItemList = ArrayList<CategoryItem>()
                                for (category in categoryList) {
                                    // Only a category with id 0 becomes presenter.categoryItem and
                                    // is selected; it also stays in the adapter list as a separate
                                    // wrapper, and with several id-0 categories the last one wins.
                                    if (category.categoryId == 0) {
                                        // The category with id 0 is kept as the head of the list.
                                        CategoryItemWrapper(category).also {
                                            presenter.categoryItem = it

                                            presenter.view.onSalePageSelected(it)
                                        }
                                    }
                                    categoryItemList.add(CategoryItemWrapper(category))
                                }

                                val categoryFilterAdapter = CategoryFilterAdapter(this.context, categoryItemList)
                                mPromoteCategoryTree = categoryFilterAdapter
                                // One callback instance serves clicks from both the category tree
                                // and its sub tree; afterwards the selected tab's store gets a
                                // wrapper of presenter.categoryItem, which holds the id-0 category
                                // set above or, without one, whatever it held before.
                                val categoryCallback = PromoteBasketCallback(this)
                                categoryFilterAdapter.run {
                                    categoryTree.clickListener = categoryCallback
                                    categoryTree.subTree.clickListener = categoryCallback
                                }

                                // Initial data
                                presenter.salePageStore.addItem(presenter.selectedTabId, PromotionSalePageCategoryWrapper(presenter.categoryItem))
                            }
                        }
                    }

                    // The image and top label are hidden when absent rather than set to empty
                    // values.
                    if (promotionEngineDetail.data?.promotionImageUrl.isNullOrEmpty()) {
                        presenter.view.detailInfoView.hideImage()
                    } else {
                        presenter.view.detailInfoView.setImage(promotionEngineDetail.data!!.promotionImageUrl!!)
                    }
                    if (promotionEngineDetail.data?.promotionTopLabel.isNullOrEmpty()) {
                        presenter.view.detailInfoView.hideMemberLevel()
                    } else {
                        presenter.view.detailInfoView.setMemberLevelText(promotionEngineDetail.data!!.promotionTopLabel!!)
                    }
                    presenter.view.detailInfoView.setTitle(promotionEngineDetail.data?.name ?: "")
                    presenter.view.detailInfoView.setTopBlock(promotionEngineDetail.data?.topBlockText ?: "")
                    // A countdown is shown unless isRegular is explicitly true, so a null flag
                    // also counts as non-regular; the countdown also receives a
                    // PromoteDiscountEndDialog.
                    if (promotionEngineDetail.data?.isRegular != true) {
                        presenter.view.detailInfoView.showCountdown(promotionEngineDetail.data, PromoteDiscountEndDialog(presenter.view))
                    } else {
                        presenter.view.detailInfoView.hideCountdown()
                    }
                    PromotionType.fromPromotionEngineType(promotionEngineDetail.data?.promotionEngineType)?.let {
                        // The type with ordinal 1 uses the rule list, the others the rule text.
                        when (it.ordinal) {
                            1 -> {
                                if (promotionEngineDetail.data?.ruleList.isNullOrEmpty()) {
                                    presenter.view.detailInfoView.hideRule()
                                } else {
                                    presenter.view.detailInfoView.setRule(promotionEngineDetail.data?.ruleList!!)
                                }
                            }
                            else -> {
                                if (promotionEngineDetail.data?.rule.isNullOrEmpty()) {
                                    presenter.view.detailInfoView.hideRule()
                                } else {
                                    // The single rule string goes through splitRules before
                                    // display; an empty or missing one hides the rule block.
                                    presenter.view.detailInfoView.setRule(splitRules(promotionEngineDetail.data?.rule!!))
                                }
                            }
                        }
                    }
                    // The detail action receives the whole data object, which may be null.
                    presenter.view.detailInfoView.setOnClickDetailListener(PromoteShowDetailAction(presenter.view,
                            promotionEngineDetail.data))

                    val list1 = presenter.promotionGroups

                    val newArrayList = ArrayList<Flowable<*>>()

                    // One fetch per group in list order, each called with 0, 0 and 100 and its
                    // group's tag id, and mapped by a PromoteSalePageMapper for that group; the
                    // 100 matches the start index PromotionSalePageObserver sets after this first
                    // page.
                    newArrayList.addAll(list1.map {
                        presenter.repo.fetchTelreMex(presenter.shopId, 0, 0, 100, it.tagId).map(PromoteSalePageMapper(it))
                    })
                    // promotionGroups is never empty here, so zip always has a source; it emits
                    // once every group's fetch has produced a result, and an error from any fetch
                    // fails the combined stream.
                    Flowable.zip(newArrayList, ZipResultMapper())
                }

            }
            // This code shows a one-button dialog with the server message, and its button is wired
            // to PromoteLoginDialogListener.
            ApiReturnCode.API0004.name -> {
                CommonHelpers.showOneButtonDialog(presenter.view.requireActivity(),
                        promotionEngineDetail.message,
                        false,
                        presenter.view.requireActivity().getString(common.R.string.ok),
                        PromoteLoginDialogListener(presenter.view))
                Flowable.empty<Any>()
            }
            else -> {
                // Any other code shows the server message, or an empty one when it is null.
                presenter.view.showMessageDialog(promotionEngineDetail.message.orEmpty())
                Flowable.empty<Any>()
            }
        }
    }

}
