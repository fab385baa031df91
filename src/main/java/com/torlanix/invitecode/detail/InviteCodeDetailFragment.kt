/*
 * Builds a scrolling column of text views in code, hands the five changing ones to an
 * InviteCodeDetailObserver, and lets that observer fill them from the view model's detail data.
 * The view model is created in onCreate, the observer in onCreateView, and the observer is
 * attached in onViewCreated, so each step depends on the one before. A fetch for the promotion id
 * runs only when the view model has no detail data yet.
 */
package com.torlanix.invitecode.detail

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import invitecode.detail.InviteCodeDetailObserver
import invitecode.detail.InviteCodeDetailViewModel
import invitecode.detail.fetchDetailData
import kotlinx.coroutines.launch

/**
 * Details of one invite promotion: its name, period, description, the invitee's rules and the
 * inviter's rewards. The promotion comes from the [ARG_PROMOTION_ENGINE_ID] argument.
 */
class InviteCodeDetailFragment : ActionBarFragment() {

    private lateinit var viewModel: InviteCodeDetailViewModel

    /**
     * With no arguments or no such key the id is 0, and that 0 is still passed to the fetch.
     */
    private val promotionEngineId: Long
        get() = arguments?.getLong(ARG_PROMOTION_ENGINE_ID, 0L) ?: 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model and its data survive view recreation and
        // configuration changes.
        viewModel = ViewModelProvider(this).get(InviteCodeDetailViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val scroll = ScrollView(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = dp(16)
            setPadding(pad, pad, pad, pad)
        }
        scroll.addView(content)
        val title = text(18f, true)
        val dateRange = text(13f, false)
        val description = text(14f, false)
        val rules = text(14f, false)
        val inviterRules = text(14f, false)
        content.addView(title, wrap(0))
        content.addView(dateRange, wrap(8))
        content.addView(description, wrap(16))
        content.addView(text(16f, true).apply { setText(R.string.start_core_invite_code_detail_rules) }, wrap(24))
        content.addView(rules, wrap(8))
        content.addView(text(16f, true).apply { setText(R.string.start_core_invite_code_detail_inviter_rules) }, wrap(24))
        content.addView(inviterRules, wrap(8))
        // A new observer is made for every new view, since it holds this view's text views.
        observer = InviteCodeDetailObserver(this, title, dateRange, description, rules, inviterRules)
        return scroll
    }

    private var observer: InviteCodeDetailObserver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.invite_code_detail_page_title))
        // Tied to viewLifecycleOwner, so LiveData drops the observer when the view is destroyed
        // and the old text views are no longer written.
        observer?.let { viewModel.detailDataReadOnly.observe(viewLifecycleOwner, it) }
        // Skips the fetch when data is already present, as after a rotation with the retained view
        // model.
        if (viewModel.detailData.value == null) {
            val id = promotionEngineId
            // Runs in the view's lifecycle scope, so the fetch is cancelled if the view is
            // destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                fetchDetailData(true, viewModel, id)
            }
        }
    }

    private fun text(sizeSp: Float, bold: Boolean) = TextView(requireContext()).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(Color.parseColor("#333333"))
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    private fun wrap(top: Int) = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { topMargin = dp(top) }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 px.
     */
    private fun dp(value: Int): Int = Math.round(value * resources.displayMetrics.density)

    companion object {
        /** Long argument: the promotion engine id whose details are shown. */
        const val ARG_PROMOTION_ENGINE_ID = "com.torlanix.invitecode.detail.InviteCodeDetailFragment.PromotionEngineId"
    }
}
