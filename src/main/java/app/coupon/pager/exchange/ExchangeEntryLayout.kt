/*
 * Vertical LinearLayout that inflates the point-exchange entry and serves as the ExchangeView.
 * Show and hide change the visibility of the inner entry container, not of this view itself.
 * Tapping either the redeem text or the arrow routes to the point exchange list through NyRouter.
 * The presenter it is given is ignored.
 */
package app.coupon.pager.exchange

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.torlanix.shop.s039996.R
import app.router.NyRouter

class ExchangeEntryLayout @JvmOverloads constructor(context: Context) : LinearLayout(context, null, 0), ExchangeView {

    /**
     * Looked up again on each access, which works only after the inflate in init.
     */
    private val layout: LinearLayout
        get() = findViewById(R.id.coupon_exchange_entry_layout)

    private val gotoRedeemView: TextView
        get() = findViewById(R.id.coupon_exchange_entry_goto_redeem)

    private val arrowView: TextView
        get() = findViewById(R.id.exchange_entry_arrow)

    init {
        orientation = VERTICAL
        // Must run before the click wiring below, because the getters find children that exist
        // only after inflation.
        inflate(context, R.layout.coupon_exchange_entry, this)

        gotoRedeemView.setOnClickListener { openPointExchange(this) }
        arrowView.setOnClickListener { openPointExchange(this) }
    }

    override fun show() {
        layout.visibility = View.VISIBLE
    }

    override fun hide() {
        layout.visibility = View.GONE
    }

    override fun setPresenter(presenter: ExchangePresenter) {
        // the entry works without a presenter
    }

    companion object {

        fun openPointExchange(entryLayout: ExchangeEntryLayout) {
            // NyRouter dispatches with the entry view's own context.
            val context: Context = entryLayout.context
            NyRouter
                .routeFromStringRes(R.string.routingCouponPointExchangeListActivity)
                .dispatch(context)
        }

    }
}
