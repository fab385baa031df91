/*
 * Builds the invite page's view tree in code and wires it to the LiveData of InviteCodeViewModel.
 * onCreate obtains the view model. onCreateView lays out a scroll column beneath a centered empty
 * message and spinner, and stores the observer wiring in a closure. onViewCreated runs that
 * closure once viewLifecycleOwner exists, then starts the fetch unless a restored view model
 * already holds a promotion. The list containers, the toast and the enable and disable helpers are
 * public, and the observer classes are handed this fragment.
 */
package com.torlanix.invitecode

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.R
import app.invitecode.CodeTextObserver
import app.invitecode.ContentEmptyVisibilityObserver
import app.invitecode.InviteButtonsObserver
import app.invitecode.InviteCodeViewModel
import app.invitecode.InviteRecordClickListener
import app.invitecode.ProgressBarVisibilityObserver
import app.invitecode.PromotionDetailsObserver
import app.invitecode.PromotionLinkObserver
import app.invitecode.ShareClickObserver
import app.invitecode.fetchDataCoroutine
import com.torlanix.base.views.appcompat.ActionBarFragment
import kotlinx.coroutines.launch

/**
 * The member's invite page: their invite code with copy and share buttons, the running invite
 * promotion (period, mission rules and rewards), and links to the promotion and to the invite
 * records. Data comes from [fetchDataCoroutine] through [InviteCodeViewModel].
 */
class InviteCodeFragment : ActionBarFragment() {

    /**
     * It is scoped to the fragment through ViewModelProvider(this), so it outlives configuration
     * changes and keeps the last fetched values when the view is recreated.
     */
    private lateinit var viewModel: InviteCodeViewModel

    /** Set by onCreateView; run once the view's lifecycle owner exists. */
    private var bindObservers: (() -> Unit)? = null

    /** Rows of the promotion's mission rules are added here. */
    lateinit var ruleListContainer: LinearLayout
        private set

    /** Rows of the promotion's rewards are added here. */
    lateinit var rewardListContainer: LinearLayout
        private set

    /** Shown after the code is copied to the clipboard. */
    val copySuccessToast: Lazy<Toast> = lazy {
        // Lazy, so requireContext runs only on first use, after the fragment is attached; the same
        // Toast instance is reused for every later copy.
        Toast.makeText(requireContext(), getString(R.string.start_core_invite_code_copied), Toast.LENGTH_SHORT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(InviteCodeViewModel::class.java)
    }

    /**
     * Returns a FrameLayout stacking the scroll column, the empty message and the progress bar, so
     * the last two overlay the content, centered.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)

        val scroll = ScrollView(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Padding and margins go through dp, so 16 becomes 32 px on a screen with density 2.
            val pad = dp(16)
            setPadding(pad, pad, pad, pad)
        }
        scroll.addView(content)

        content.addView(text(getString(R.string.start_core_invite_code_my_code), 14f, false))
        val codeView = text("", 28f, true).apply { gravity = Gravity.CENTER }
        content.addView(codeView, matchWrap(top = 8))

        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val copyButton = button(getString(R.string.start_core_invite_code_copy))
        val inviteButton = button(getString(R.string.start_core_invite_code_invite))
        // Zero width with weight 1 splits the row evenly between the two buttons, leaving an 8 dp
        // gap after the copy button.
        buttons.addView(copyButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = dp(8) })
        buttons.addView(inviteButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        content.addView(buttons, matchWrap(top = 16))

        val dateTimeView = text("", 13f, false)
        content.addView(dateTimeView, matchWrap(top = 24))
        val ruleTitleView = text("", 16f, true)
        content.addView(ruleTitleView, matchWrap(top = 16))
        // Both containers are assigned here, before onViewCreated binds any observer, so the
        // lateinit fields exist by the time observers may use them.
        ruleListContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(ruleListContainer, matchWrap(top = 8))
        val rewardTitleView = text("", 16f, true)
        content.addView(rewardTitleView, matchWrap(top = 16))
        rewardListContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        content.addView(rewardListContainer, matchWrap(top = 8))

        val promotionButton = link(getString(R.string.start_core_invite_code_promotion))
        content.addView(promotionButton, matchWrap(top = 24))
        val recordButton = link(getString(R.string.start_core_invite_code_record))
        content.addView(recordButton, matchWrap(top = 8))

        val emptyView = text(getString(R.string.start_core_invite_code_empty), 15f, false).apply {
            gravity = Gravity.CENTER
            // It starts hidden, so before data arrives only the spinner and the still-empty scroll
            // column show.
            visibility = View.GONE
        }
        val progressBar = ProgressBar(context)

        root.addView(scroll, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(emptyView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        // This listener is set at once and does not wait for any view model data.
        recordButton.setOnClickListener(InviteRecordClickListener(this, root))

        // The binding is deferred into a closure because it reads viewLifecycleOwner; the
        // promotion LiveData gets three observers, each handed different views.
        bindObservers = {
            val owner = viewLifecycleOwner
            viewModel.promoCode.observe(owner, CodeTextObserver(this, codeView, copyButton, root))
            viewModel.active.observe(owner, InviteButtonsObserver(this, inviteButton, copyButton))
            viewModel.promotion.observe(owner, PromotionDetailsObserver(this, dateTimeView, ruleTitleView, rewardTitleView))
            viewModel.promotion.observe(owner, PromotionLinkObserver(promotionButton, root))
            viewModel.promotion.observe(owner, ShareClickObserver(inviteButton, root))
            // "loading" true means there is no promotion to show (see fetchDataCoroutine).
            viewModel.loading.observe(owner, ContentEmptyVisibilityObserver(scroll, emptyView))
            // The fetch always ends by posting failed = false, which hides the spinner.
            viewModel.failed.observe(owner, ProgressBarVisibilityObserver(progressBar))
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The closure runs once and is then dropped, so the binding never repeats without a fresh
        // onCreateView and the closure's references to these views are released.
        bindObservers?.invoke()
        bindObservers = null
        setActionBarTitle(getString(R.string.start_core_invite_code_title))
        // Fetches on a fresh start, or after a restore when the view model has no promotion. It
        // runs in the view lifecycle's scope, so it is cancelled when the view is destroyed.
        if (savedInstanceState == null || viewModel.promotion.value == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                fetchDataCoroutine(viewModel, true)
            }
        }
    }

    /** Buttons are usable only while the promotion runs. */
    fun enableButton(button: TextView) {
        button.isEnabled = true
        button.alpha = 1f
    }

    fun disableButton(button: TextView) {
        button.isEnabled = false
        // Alpha 0.4 dims the disabled button, since its plain color background has no disabled
        // state of its own.
        button.alpha = 0.4f
    }

    /**
     * Shared TextView factory; sizes are in sp, so they follow the user's font scale.
     */
    private fun text(value: String, sizeSp: Float, bold: Boolean) = TextView(requireContext()).apply {
        text = value
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        setTextColor(Color.parseColor("#333333"))
        if (bold) typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Buttons are plain TextViews with a solid background color, not Button widgets.
     */
    private fun button(label: String) = TextView(requireContext()).apply {
        text = label
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.parseColor("#FF5353"))
        val pad = dp(12)
        setPadding(pad, pad, pad, pad)
        isClickable = true
    }

    private fun link(label: String) = TextView(requireContext()).apply {
        text = label
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.parseColor("#1E88E5"))
        val pad = dp(8)
        setPadding(0, pad, 0, pad)
        isClickable = true
    }

    private fun matchWrap(top: Int) = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply { topMargin = dp(top) }

    /**
     * Rounds to the nearest pixel: 12 dp at density 1.5 is 18 px, and 8 dp at density 2.75 is 22
     * px.
     */
    private fun dp(value: Int): Int = Math.round(value * resources.displayMetrics.density)
}
