/*
 * Binds the loyalty point page's views and offers the setters that the presenter calls with loaded
 * data. Header views are looked up once from rootView during construction. The tab pages, their
 * lists and their adapters are lateinit, so they must be assigned before setTransactions,
 * addTransactionItemsAll or setValidPoints run, or those calls throw. The error dialog's reload
 * goes back through the presenter field and does nothing while that field is null.
 */
package app.transaction.model

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.router.NyRouter
import app.ui.product.PromoteTelreMexView
import app.util2.PriceFormats
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointEmptyView
import com.torlanix.data.model.brivanor.LoyaltyPointInfo
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.shop.s039996.R
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The views of the member's loyalty point page (member_loyalty_point_layout): the balance header,
 * the exchange-for-coupon button, and the record / valid-point tab pages that the presenter builds
 * on the first load. [endlessScroll] gets the scroll events of the record list.
 */
open class LoyaltyPointViewImpl(
    val rootView: View,
    val fragment: Fragment,
    val endlessScroll: PromoteTelreMexView
) : LoyaltyPointView {

    /** Set by the page once its presenter exists; the error dialog's reload goes through it. */
    @JvmField
    var presenter: LoyaltyPointContract? = null

    /**
     * These lookups run during construction, so rootView must already hold a layout with these
     * ids.
     */
    val loadingView: View = rootView.findViewById(R.id.member_loyalty_point_loading)
    val totalPointsText: TextView = rootView.findViewById(R.id.member_loyalty_point_total_text)
    val exchangeECouponButton: View = rootView.findViewById(R.id.member_loyalty_point_exchange_ecoupon_button)
    val transactionTabContainer: View = rootView.findViewById(R.id.member_loyalty_point_tab_container)
    private val expiringPointsText: TextView = rootView.findViewById(R.id.member_loyalty_point_expiring_text)
    private val expireDateText: TextView = rootView.findViewById(R.id.member_loyalty_point_expire_date_text)
    private val emptyPage: MemberLoyaltyPointEmptyView = rootView.findViewById(R.id.member_loyalty_point_empty_page)

    lateinit var transactionListPage: TransactionListPage
    lateinit var transactionRecyclerView: RecyclerView
    lateinit var transactionAdapter: TransactionListAdapter
    lateinit var validPointPage: ValidPointPage
    lateinit var validPointRecyclerView: RecyclerView
    lateinit var validPointAdapter: ValidPointAdapter

    init {
        // Opens the coupon point exchange list through the router, using the button's own context.
        exchangeECouponButton.setOnClickListener {
            NyRouter.routeFromStringRes(R.string.routingCouponPointExchangeListActivity).dispatch(it.context)
        }
    }

    fun dismissLoading() {
        loadingView.visibility = View.GONE
    }

    fun setExpiringPoints(points: BigDecimal) {
        // Shown in the same format as a price amount.
        expiringPointsText.text = PriceFormats.formatPrice(points)
    }

    /** No date: no points expire soon; a year-9999 date: the points never expire. */
    fun setExpireDate(expireDate: TorlanixDate?) {
        val context = rootView.context
        expireDateText.text = when {
            expireDate == null -> context.getString(R.string.member_loyalty_point_no_expire_point)
            // Checked before formatting, so a permanent date never shows as a plain date.
            ExpireDateUtil.isPermanent(expireDate) -> context.getString(R.string.member_loyalty_point_permanent_validity)
            else -> context.getString(R.string.member_loyalty_point_expire_date, formatDate(expireDate))
        }
    }

    /**
     * Shows the empty page in place of the tabs; [noRecords] true says so in words, false (the
     * history tabs are turned off for the shop) leaves the page blank.
     */
    fun showEmptyPage(noRecords: Boolean) {
        // Hiding the tab container hides both tab pages at once.
        transactionTabContainer.visibility = View.GONE
        emptyPage.visibility = View.VISIBLE
        // The empty string leaves the page without wording.
        emptyPage.setEmptyWording(
            if (noRecords) rootView.context.getString(R.string.member_loyalty_point_transaction_empty) else ""
        )
    }

    fun setTransactions(transactions: List<TransactionInfoWrapper>, totalCount: Int) {
        // Hides the shared empty page again in case showEmptyPage showed it earlier.
        emptyPage.visibility = View.GONE
        transactionAdapter.setItems(transactions, totalCount)
        // The record tab shows its own empty view when the first page has no records.
        transactionListPage.showEmpty(transactions.isEmpty())
    }

    /** Appends a further page of records to the record tab. */
    fun addTransactionItemsAll(transactions: List<TransactionInfoWrapper>, totalCount: Int) {
        // Unlike setTransactions, this leaves both empty views as they are.
        transactionAdapter.addItems(transactions, totalCount)
    }

    fun setValidPoints(points: List<LoyaltyPointInfo>) {
        validPointAdapter.setItems(points)
        // The valid-point tab switches to its empty view when no points are given.
        validPointPage.showEmpty(points.isEmpty())
    }

    /** An error dialog that offers to go back or to load the page again. */
    fun showErrorMessage(messageRes: Int) {
        // Without an attached activity, no dialog is shown.
        val context = fragment.activity ?: return
        // Not cancelable, so the user must choose back, which finishes the activity, or reload.
        AlertDialog.Builder(context)
            .setMessage(messageRes)
            .setCancelable(false)
            .setNegativeButton(R.string.member_loyalty_point_dialog_back_btn) { _, _ -> fragment.activity?.finish() }
            .setPositiveButton(R.string.member_loyalty_point_dialog_reload_btn) { _, _ -> presenter?.loadLoyaltyPoints(false) }
            .show()
    }

    companion object {
        /**
         * Formats the date's millisecond time as year/month/day in the device locale, with a new
         * formatter on each call so no formatter is shared between threads.
         */
        fun formatDate(date: TorlanixDate): String =
            SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(date.timeLong))
    }
}
