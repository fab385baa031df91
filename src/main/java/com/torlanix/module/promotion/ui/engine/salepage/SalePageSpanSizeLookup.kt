/*
 * Reads the fragment's salePages on every call, so that list must match the adapter's rows
 * position for position. An index past its end gets null from getOrNull and therefore the full
 * span of 2, instead of an exception.
 */
package com.torlanix.module.promotion.ui.engine.salepage

import androidx.recyclerview.widget.GridLayoutManager
import com.torlanix.module.promotion.ui.v3.telremex.PromoteTelreMexFragment
import promotion.detail.presenter.salepage.wrapper.PromotionSalePageWrapper

/** In a promotion tab's two-column grid, sale pages take one column and head or category rows the whole row. */
class SalePageSpanSizeLookup(private val fragment: PromoteTelreMexFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.salePages.getOrNull(position) is PromotionSalePageWrapper) 1 else 2
}
