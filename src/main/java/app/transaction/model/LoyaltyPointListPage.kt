/*
 * Defines the pager's tab pages: a base FrameLayout that stacks a list and an empty view and
 * switches between them, and two subclasses that only add a reference to the points view.
 */
package app.transaction.model

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.brivanor.v2.loyaltypoint.MemberLoyaltyPointEmptyView

/**
 * One tab page of the loyalty point pager: a list, with an empty view in its place when the list
 * has nothing to show.
 */
open class LoyaltyPointListPage(context: Context) : FrameLayout(context) {
    private val recyclerView = RecyclerView(context)
    private val emptyView = MemberLoyaltyPointEmptyView(context, null)

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added second, so the empty view lies on top; it starts hidden so that the list shows
        // first.
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        emptyView.visibility = View.GONE
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    fun getEmptyView(): MemberLoyaltyPointEmptyView = emptyView

    /**
     * After this call exactly one of the two views is visible.
     */
    fun showEmpty(empty: Boolean) {
        emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }
}

/** The record tab (index 0): the member's point transactions, page by page. */
class TransactionListPage(val pointView: LoyaltyPointViewImpl, context: Context) : LoyaltyPointListPage(context)

/** The valid-point tab (index 1): points still usable, with their expiry dates. */
class ValidPointPage(val pointView: LoyaltyPointViewImpl, context: Context) : LoyaltyPointListPage(context)
