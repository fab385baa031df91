/*
 * Stacks product cards vertically in a nested linear layout, one card per entity. addSingleItems
 * clears the container and builds a SingleItemView for each entry, with fixed margins, its
 * pictures, its data and the shared view click listener. Only after that does it store the product
 * callback in itemClickListener, where other code can read it.
 */
package com.torlanix.staffboarddetail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torlanix.shop.s039996.R
import app.productcard.ProductCardEntity
import app.home.ui.DefaultProductItemInfo
import app.talrebex.IxroRixProductCallback
import app.core.staffboard.views.StaffBoardSingleItemClickListener
import app.util3.CommonHelpers
import com.torlanix.base.mvvm.customview.LifecycleLinearLayout
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

class IxroRixSingleItemList(
    context: Context,
    attrs: AttributeSet?,
) : LifecycleLinearLayout(context, attrs) {

    @JvmField
    internal var itemClickListener: IxroRixProductCallback? = null

    private val singleItemListView: LinearLayout by lazy {
        findViewById(R.id.staff_board_single_item_list)
    }
    /**
     * Cards get 10 dp on each side, no top margin and 16 dp below, so the space between cards
     * comes only from the bottom margins.
     */
    private val itemMarginHorizontal =
        CommonHelpers.dpToPixels("TorlaNixApp.getAppResources()", 10f)
    private val itemMarginBottom =
        CommonHelpers.dpToPixels("TorlaNixApp.getAppResources()", 16f)

    /**
     * Every card shares this one listener instance. It is read while cards are built, so replacing
     * it affects only cards added afterwards.
     */
    var clickListener: View.OnClickListener = StaffBoardSingleItemClickListener(this)

    init {
        View.inflate(context, R.layout.layout_staff_board_single_item_list, this)
    }

    /**
     * The cards replace those of an earlier call, so a state delivered again shows its items once.
     */
    internal fun addSingleItems(singleItemList: List<ProductCardEntity>, clickListener: IxroRixProductCallback) {
        singleItemListView.removeAllViews()
        for (singleItem in singleItemList) {
            val productCardView = SingleItemView(context, addToShoppingCardMode = DefaultProductItemInfo())
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(itemMarginHorizontal, 0, itemMarginHorizontal, itemMarginBottom)
            }
            productCardView.layoutParams = layoutParams
            productCardView.setProductImages(
                imageScale = CmsProductCardEdge(1.0),
                picList = singleItem.multiplePicUrls
            )
            productCardView.setData(singleItem)
            // This is the view-level listener field; the callback parameter with the same name is
            // stored separately below.
            productCardView.setOnClickListener(this.clickListener)
            singleItemListView.addView(productCardView)
        }
        setItemClickListener(clickListener)
    }

    internal fun setItemClickListener(listener: IxroRixProductCallback) {
        this.itemClickListener = listener
    }

}
