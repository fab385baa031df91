/*
 * Holds the loyalty-point footer and rebuilds its content on each setData call. For the Hide type
 * it hides itself and the optional divider and stops there. For every other type it removes its
 * children, inflates the matching layout into itself, wraps that layout in a holder and binds the
 * data. All holders share one LoyaltyPointListener that was created with this view.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.loyaltypoint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.shoppingcart.module.R
import java.math.BigDecimal
import loyalty.point.viewmodel.LoyaltyPointFooterData
import loyalty.point.viewmodel.LoyaltyPointListener
import loyalty.point.viewmodel.LoyaltyPointViewType
import loyalty.point.viewmodel.holder.LoyaltyPointCheckBoxHolder
import loyalty.point.viewmodel.holder.LoyaltyPointDefaultHolder
import loyalty.point.viewmodel.holder.LoyaltyPointFooterHolder
import loyalty.point.viewmodel.holder.LoyaltyPointInputBoxHolder

class LoyaltyPointFooterView : ConstraintLayout {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, 0)

    /**
     * Optional callback that takes a flag and two BigDecimal amounts; null means no callback is
     * set.
     */
    var onDataChanged: ((Boolean, BigDecimal, BigDecimal) -> Unit)? = null
    /**
     * Created once at construction with this view and handed to each holder built later, so the
     * same listener survives every rebuild.
     */
    private val listener: LoyaltyPointListener = LoyaltyPointListener(this, context)

    fun setData(data: LoyaltyPointFooterData) {
        if (data.viewType == LoyaltyPointViewType.Hide) {
            dividerView?.isVisible = false
            this.isVisible = false
            return
        } else {
            dividerView?.isVisible = true
            this.isVisible = true
        }

        // Each inflate below attaches its layout to this view, so without clearing first, repeated
        // setData calls would stack layouts.
        removeAllViews()
        isVisible = true
        when (data.viewType) {
            LoyaltyPointViewType.Hide -> null
            // CanNotBeDeducted and NoDefaultPoints share the default layout and holder.
            LoyaltyPointViewType.CanNotBeDeducted -> createLoyaltyPointDefaultHolder()
            LoyaltyPointViewType.NoDefaultPoints -> createLoyaltyPointDefaultHolder()
            LoyaltyPointViewType.PointInputBox -> createLoyaltyPointInputBoxHolder()
            LoyaltyPointViewType.PointCheckBox -> createLoyaltyPointCheckBoxHolder()
        }?.bind(data)
    }

    /**
     * Stays null until setDividerView is called, and setData then skips the divider through safe
     * calls.
     */
    private var dividerView: View? = null

    fun setDividerView(view: View) {
        dividerView = view
    }

    private fun createLoyaltyPointDefaultHolder(): LoyaltyPointFooterHolder {
        // With this view as root, inflate attaches the layout and returns the root, so the holder
        // receives the whole footer view rather than only the inflated child.
        val view = inflate(context, R.layout.shoppingcart_loyalty_point_footer, this)
        return LoyaltyPointDefaultHolder(
            listener = listener,
            view = view
        )
    }

    private fun createLoyaltyPointInputBoxHolder(): LoyaltyPointFooterHolder {
        val view = inflate(context, R.layout.shoppingcart_loyalty_point_footer_input_box, this)
        return LoyaltyPointInputBoxHolder(
            listener = listener,
            view = view
        )
    }

    private fun createLoyaltyPointCheckBoxHolder(): LoyaltyPointFooterHolder {
        val view = inflate(context, R.layout.shoppingcart_loyalty_point_footer_check_box, this)
        return LoyaltyPointCheckBoxHolder(
            listener = listener,
            view = view
        )
    }
}
