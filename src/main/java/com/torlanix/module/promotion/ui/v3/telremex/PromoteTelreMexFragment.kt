/*
 * Shows a two-column grid of sale page items inside a parent fragment, which drives paging when it
 * implements NewLoadMoreScrollListener.Loadable. onAttach reads the tag id and builds the
 * load-more listener, and onCreateView inflates a fresh layout. onResume wires the RecyclerView
 * once per inflated view and only refreshes it on later resumes. salePages is assigned as the
 * adapter's data list, so the grid shows whatever that list holds when the adapter is next
 * notified.
 */
package com.torlanix.module.promotion.ui.v3.telremex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.base.views.custom.NewLoadMoreScrollListener
import app.ui.input.ScrollListenerWrapper
import com.torlanix.module.promotion.R
import app.cache.decoration.SalePageItemDecoration
import com.torlanix.module.promotion.ui.engine.salepage.PromoteSalePageAdapter
import com.torlanix.module.promotion.ui.engine.salepage.SalePageSpanSizeLookup
import com.torlanix.module.promotion.ui.engine.salepage.item.SalePageItemWrapper

class PromoteTelreMexFragment : Fragment() {

    /**
     * Stays null when the parent fragment is not Loadable, yet it is still handed to the scroll
     * wrapper in onResume.
     */
    var loadMoreHelper: NewLoadMoreScrollListener? = null
    
    /**
     * Looked up from rootView on each access, so it must not be read before onCreateView has assigned rootView.
     */
    val recyclerView: RecyclerView
        get() = rootView.findViewById(R.id.promote_engine_sale_page_recycler_view)

    private var adapterInitialized = false

    val itemDecoration = SalePageItemDecoration()
    val adapter = PromoteSalePageAdapter()
    val salePages: ArrayList<SalePageItemWrapper<*>> = ArrayList()

    private var isResumed = false

    private lateinit var rootView: View

    var tagId: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is NewLoadMoreScrollListener.Loadable) {
            loadMoreHelper = NewLoadMoreScrollListener(parent)
        }
        // Falls back to an empty string when there are no arguments or no TAG_KEY entry.
        tagId = arguments?.getString(TAG_KEY, "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.promotion_engine_salepage_fragment, null)
        // A recreated view brings a new RecyclerView, so clearing the flag makes the next onResume
        // configure it instead of only notifying the adapter.
        adapterInitialized = false
        return rootView
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        if (!adapterInitialized) {
            adapterInitialized = true

            val itemAnimator = DefaultItemAnimator().apply {
                changeDuration = 300L
            }
            recyclerView.itemAnimator = itemAnimator

            // Two spans per row, and SalePageSpanSizeLookup decides how many of them each item
            // occupies.
            val layoutMgr: GridLayoutManager = object : GridLayoutManager(context, 2) {
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return true
                }
            }
            layoutMgr.spanSizeLookup = SalePageSpanSizeLookup(this@PromoteTelreMexFragment)
            recyclerView.addItemDecoration(itemDecoration)
            recyclerView.layoutManager = layoutMgr
            recyclerView.adapter = adapter

            adapter.dataList = salePages
            
            recyclerView.addOnScrollListener(ScrollListenerWrapper(loadMoreHelper))
        } else {
            // The view is already configured, so redraw every item in case salePages changed while
            // paused.
            adapter.notifyDataSetChanged()
        }
        isResumed = true
    }

    companion object {
        const val TAG_KEY = "PromoteTelreMexFragment.TagId"
    }
}
