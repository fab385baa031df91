/*
 * Shows two tabbed pages in a ViewPager2, each holding a RecyclerView of paged invitation records.
 * The view model comes from a factory given the application context. In onCreateView each of its
 * two paged lists is observed with a PagedListObserver that knows its page index and the pages
 * adapter, and TabLayoutMediator then links the tabs to the pager through RecordTabConfigurer.
 * Pages are built per view type, so only the second page gets the hint line.
 */
package com.torlanix.invitecode.record

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.R
import app.invitecode.record.InviteCodeRecordViewModel
import app.invitecode.record.InviteCodeRecordViewModelFactory
import app.invitecode.record.RecordCompleteHintListener
import app.invitecode.record.RecordTabConfigurer
import app.invitecode.record.host.InviteRecordHost
import app.invitecode.record.list.RecordItem
import app.invitecode.record.list.RecordListAdapter
import app.main.invite.record.list.InviteRecordHost as RecordPages
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.PagedListObserver
import com.torlanix.base.views.appcompat.ActionBarFragment

/**
 * The member's invitation records in two tabs: invitations still in progress and completed ones.
 * Each tab pages its list from [InviteCodeRecordViewModel]; the complete tab has a hint line that
 * explains when an invitation counts as complete.
 */
class InviteCodeRecordFragment : ActionBarFragment() {

    private lateinit var viewModel: InviteCodeRecordViewModel

    /**
     * Reads the context on each access through requireContext, so it works only while the fragment
     * is attached.
     */
    private val host = object : InviteRecordHost {
        override val context: Context
            get() = requireContext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory receives the application context, which outlives the activity, rather than
        // the fragment's own context.
        viewModel = ViewModelProvider(this, InviteCodeRecordViewModelFactory(requireContext().applicationContext))
            .get(InviteCodeRecordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val tabs = TabLayout(context).apply {
            tabMode = TabLayout.MODE_FIXED
            tabGravity = TabLayout.GRAVITY_FILL
        }
        // Gives the pager a unique view id at runtime.
        val pager = ViewPager2(context).apply { id = View.generateViewId() }
        root.addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Zero height with weight 1 lets the pager take all the height left under the tabs.
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val pages = PagesAdapter()
        pager.adapter = pages
        // each list that comes in goes to its page: 0 in progress, 1 complete
        listFor(0).observe(viewLifecycleOwner, PagedListObserver<Any>(0, pages))
        listFor(1).observe(viewLifecycleOwner, PagedListObserver<Any>(1, pages))
        // Attached only after pager.adapter is set, since TabLayoutMediator needs the pager's
        // adapter when attaching.
        TabLayoutMediator(tabs, pager, RecordTabConfigurer(host)).attach()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.start_core_invite_code_record))
    }

    /**
     * Any position other than 0 yields the complete list.
     */
    private fun listFor(position: Int): LiveData<PagedList<RecordItem>> =
        if (position == 0) viewModel.processingListView else viewModel.completeListView

    /** One page per tab: 0 in progress, 1 complete. */
    private inner class PagesAdapter : RecordPages<PageHolder>() {

        override fun getItemCount(): Int = 2

        /**
         * Using the position as view type keeps the two page layouts apart, so a holder built with
         * the hint for page 1 is never bound to page 0.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            val context = parent.context
            val page = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // ViewPager2 requires its pages to fill it in both directions.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            if (viewType == 1) {
                val hint = TextView(context).apply {
                    text = getString(R.string.invite_code_record_complete_hint)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    setTextColor(Color.parseColor("#1E88E5"))
                    gravity = Gravity.END
                    // 12 dp rounded to pixels, e.g. 36 px at density 3.
                    val pad = Math.round(12 * resources.displayMetrics.density)
                    setPadding(pad, pad, pad, pad)
                    setOnClickListener(RecordCompleteHintListener(this@InviteCodeRecordFragment))
                }
                page.addView(hint, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
            val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            // The list takes the height left under the hint, or the whole page on page 0.
            page.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return PageHolder(page, list)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // The record adapter is created once per holder; later binds only submit the list for
            // that position.
            if (!holder.bound) {
                holder.bound = true
                holder.list.adapter = RecordListAdapter()
            }
            (holder.list.adapter as RecordListAdapter).submitList(if (position == 0) firstList else secondList)
        }
    }

    /**
     * bound records whether the holder's RecyclerView already has its RecordListAdapter.
     */
    private class PageHolder(view: View, val list: RecyclerView) : RecyclerView.ViewHolder(view) {
        var bound = false
    }
}
