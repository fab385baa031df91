/*
 * Shows the details of one shop coupon and acts as the view half of a presenter pair. onCreate
 * builds a CouponDetailPresenter from the coupon id and auto-take flag in the fragment arguments.
 * Lifecycle callbacks drive the presenter: onResume asks it to load on every return to the screen,
 * and onDestroyView clears it. The presenter answers through the CouponDetailView callbacks, which
 * fill the text sections, switch the bottom button between its take, use, sold-out and
 * first-download states, and raise dialogs. The share menu, the take button and navigateToUsing
 * send user actions back to the presenter or on to other screens through Router.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torlanix.shop.s039996.R
import app.tracking.AnalyticsTracker
import app.common.core.context.provider.ApplicationProvider
import app.common.core.menu.share.ShareMenuHandler
import app.common.core.menu.share.ShareMenuHelper
import app.util2.DebouncedClickListener
import app.util2.ImageLoader
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.common.core.ui.helpers.dpToPx
import app.common.core.ui.helpers.showCouponDialog
import app.common.core.ui.helpers.showNoCancelDialog
import app.common.core.ui.helpers.tintBackground
import app.coupon.o2ocoupon.ApiCouponRepository
import app.coupon.o2ocoupon.CouponDetailClickListener
import app.coupon.o2ocoupon.CouponDetailPresenter
import app.common.modules.coupon.ui.detail.CouponDetailPresenterContract
import app.coupon.o2ocoupon.CouponDetailView
import app.coupon.o2ocoupon.ShowDetailFragmentBlock
import app.common.routing.Router
import app.router.RoutingIds
import app.coupon.nav.args.AppRoutes
import app.coupon.nav.args.CouponUsedArgsBuilder
import app.common.share.content.ShareContent
import app.common.utils.MessageUtils
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.base.views.dialog.ErrorDialogFragment
import com.torlanix.base.views.dialog.LoadingDialogFragment
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.module.coupon.ui.view.ShopCouponDetailBottomButton
import logging.ScreenLogger

internal class ShopCouponDetailFragment : ActionBarFragment(), CouponDetailView {

    /**
     * Set only in onAttach, and only when the host is a FragmentActivity; onCreate reads it, so
     * under any other host this lateinit throws on first access.
     */
    private lateinit var attachedActivity: FragmentActivity
    /**
     * Created in onCreate; every later callback, including onSaveInstanceState and onDestroyView,
     * assumes it already exists.
     */
    private lateinit var presenter: CouponDetailPresenterContract

    /**
     * These views are bound in onCreateView, so presenter callbacks that touch them must arrive
     * after the view exists or the lateinit access throws.
     */
    private lateinit var progressBar: ProgressBar
    private lateinit var couponImage: ImageView
    private lateinit var couponTitle: TextView
    private lateinit var couponVipBadge: TextView
    private lateinit var couponCount: TextView
    private lateinit var explainContent: TextView
    private lateinit var familyDesc: TextView
    private lateinit var collectRangeContent: TextView
    private lateinit var useRangeContent: TextView
    private lateinit var useShopContent: TextView
    private lateinit var commentView: View
    private lateinit var commentContent: TextView
    private lateinit var takeButton: ShopCouponDetailBottomButton
    /**
     * Lazy, so one dialog instance is shared by showShareLoading and hideShareLoading, and none is
     * built until the first share.
     */
    private val loadingDialog: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(R.string.coupon_detail_title)
    }

    /**
     * onAttach runs before onCreate, which is why attachedActivity is ready when the repository
     * and presenter are built.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentActivity) {
            attachedActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The elvis covers a null arguments bundle; a missing key already reads as 0L, so either
        // case yields coupon id 0.
        val couponId = arguments?.getLong("com.torlanix.coupon.couponId") ?: 0L
        presenter = CouponDetailPresenter(this, ApiCouponRepository(attachedActivity), couponId)
        presenter.setAutoTake(arguments?.getBoolean("com.torlanix.coupon.istakedirect") ?: false)

        // The screen log entry is the serial label followed directly by the id, so id 42 is logged
        // as the label text with 42 appended.
        ScreenLogger.getInstance().log(
            activity,
            getString(R.string.coupon_detail_serial) + presenter.getCouponId()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val handler = object : ShareMenuHandler {
            override fun onShareClick() {
                // Before the presenter holds a loaded coupon item, a share tap does nothing: no
                // analytics are sent and no share starts.
                presenter.getCouponItem()?.let {
                    // Two analytics calls record the same share, and both carry the content id as
                    // a string.
                    AnalyticsTracker.getInstance().sendEventParts(
                        getString(R.string.ga_category_share_coupon),
                        getString(R.string.ga_action_share),
                        it.content.id.toString()
                    )
                    AnalyticsTracker.getInstance().logSelectContent(
                        resources.getString(R.string.fa_share_button),
                        null,
                        null,
                        resources.getString(R.string.fa_coupon_detail),
                        it.content.id.toString(),
                        null
                    )
                    // The share description and link come from the shop title, the coupon name and
                    // the content id, and the presenter receives them with the id.
                    ShareContent(context, it.shop.title, it.coupon.name, it.content.id).let { share ->
                        presenter.triggerShare(
                            attachedActivity,
                            share.createDescription(),
                            share.createLink(),
                            it.content.id
                        )
                    }
                }
            }
        }
        ShareMenuHelper(attachedActivity, menu, handler)
    }

    /**
     * Each detail section includes the same row layout, so the same child ids are looked up under
     * each section root. Titles are set here, while the content fields stay empty until
     * showCouponInfo runs. The warning section is filled entirely from resources.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.shop_coupon_detail_fragment, container, false)
        progressBar = view.findViewById(R.id.coupon_progressbar)
        couponImage = view.findViewById(R.id.id_img_coupon_pic)
        couponTitle = view.findViewById(R.id.id_tv_coupon_detail_titlebar)
        couponVipBadge = view.findViewById(R.id.id_tv_coupon_vip)
        couponCount = view.findViewById(R.id.id_tv_coupon_count)

        val explainRootView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_explain)
        val explainTitle = explainRootView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        explainContent = explainRootView.findViewById(R.id.id_tv_coupon_item_description_content)
        familyDesc = explainRootView.findViewById(R.id.id_tv_coupon_item_description_family)

        val collectRangeRootView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_collect)
        val collectRangeTitle = collectRangeRootView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        collectRangeContent = collectRangeRootView.findViewById(R.id.id_tv_coupon_item_description_content)

        val useRangeRootView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_expire)
        val useRangeTitle = useRangeRootView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        useRangeContent = useRangeRootView.findViewById(R.id.id_tv_coupon_item_description_content)

        val useShopRootView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_branch_store)
        val useShopTitle = useShopRootView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        useShopContent = useShopRootView.findViewById(R.id.id_tv_coupon_item_description_content)

        commentView = view.findViewById(R.id.id_inc_coupon_detail_item_comment)
        val commentTitle = commentView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        commentContent = commentView.findViewById(R.id.id_tv_coupon_item_description_content)

        val warningRootView = view.findViewById<View>(R.id.id_inc_coupon_detail_item_attention)
        val warningTitle = warningRootView.findViewById<TextView>(R.id.id_tv_coupon_item_description_title)
        val warningContent = warningRootView.findViewById<TextView>(R.id.id_tv_coupon_item_description_content)

        takeButton = view.findViewById(R.id.coupon_detail_status_btn)

        explainTitle.text = getString(R.string.coupon_explain)
        collectRangeTitle.text = getString(R.string.detail_item_title_take_period)
        useRangeTitle.text = getString(R.string.detail_item_title_use_period)
        useShopTitle.text = getString(R.string.coupon_branch_store)
        commentTitle.text = getString(R.string.coupon_comment)

        warningTitle.text = getString(R.string.coupon_warning)
        warningContent.text = getString(R.string.coupon_warning_content)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is cleared with the view, but the field stays set; a new view would run
        // onResume again and reuse the same presenter.
        presenter.clear()
    }

    override fun onResume() {
        super.onResume()
        // Loading runs on every resume, so returning from login or from the using screen refreshes
        // the coupon state.
        presenter.loadCouponDetail()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onCreate reads from the arguments.
        outState.putBoolean("com.torlanix.coupon.istakedirect", presenter.isAutoTake())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        trackScreenView(getString(R.string.ga_screen_name_coupon_detail))

    }

    override fun showErrorMessage(msg: String) {
        showNoCancelDialog(
            context,
            msg,
            null
        )
    }

    /**
     * Fills every content section from one coupon item. This can run more than once, because
     * showTakenState calls it again after a take.
     */
    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    override fun showCouponInfo(mCouponItem: PhpCouponItem) {
        val coupon = mCouponItem.coupon
        // With a null coupon the count placeholder gets 0; the string is parsed as HTML before
        // display.
        couponCount.text = Html.fromHtml(getString(R.string.coupon_total_count, coupon?.count_limit ?: 0))
        explainContent.text = (mCouponItem.coupon?.description ?: "")

        // The take period shows as "A - B", where A and B are the start and end dates after
        // presenter.formatDate.
        presenter.formatDate(mCouponItem.start_date).also { startDate ->
            presenter.formatDate(mCouponItem.end_date).let { endDate ->
                collectRangeContent.text = String.format("%s - %s", startDate, endDate)
            }
        }

        // Branches follow the order of the use-range display type values
        mCouponItem.coupon.run {
            // Branching uses the enum ordinal, so the result depends on declaration order. Ordinal
            // 0 shows a fixed date range, 1 formats use_duration alone, 2 formats
            // useAfterDayIncluded and use_duration, and any other ordinal leaves the text empty.
            when (useRangeDisplayType.ordinal) {
                0 -> {
                    presenter.formatDate(use_start_date).let { startDate ->
                        presenter.formatDate(use_end_date).let { endDate ->
                            String.format("%s - %s", startDate, endDate)
                        }
                    }
                }
                1 -> {
                    getString(R.string.coupon_detail_usingtime_now).let {
                        // The resource string is the format pattern and use_duration fills it.
                        it.format(use_duration)
                    }
                }
                2 -> {
                    getString(R.string.coupon_detail_usingtime_not_now).let {
                        it.format(useAfterDayIncluded, use_duration)
                    }
                }
                else -> ""
            }
        }.let {
            useRangeContent.text = it
        }

        useShopContent.text = (mCouponItem.coupon?.store ?: "")

        // A null or empty remark hides the whole comment section. The shown code never makes it
        // visible again, so once hidden it stays hidden for the life of that view.
        mCouponItem.coupon.remark.let {
            if (it != null && it != "") {
                commentContent.text = mCouponItem.coupon.remark
            } else {
                commentView.visibility = View.GONE
                Unit
            }
        }
    }

    /**
     * Clicking the use button passes true, so navigateToUsing sends the user coupon id rather than
     * the detail id.
     */
    override fun showUseButton(item: PhpCouponItem) {
        takeButton.setupUsableButton(
            item,
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    navigateToUsing(true)
                }
            }
        )
    }

    /**
     * Loading is shown by the inline progress bar, separate from the share loading dialog.
     */
    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun showCouponTitle(mCouponItem: PhpCouponItem) {
        // Missing content leaves an empty title, and the image loader gets an empty string instead
        // of null.
        couponTitle.text = (mCouponItem.content?.title ?: "")
        mCouponItem.content?.uuid.also {
            ImageLoader.getInstance(attachedActivity).load(it ?: "", couponImage)
        }
        // Each call to showCouponTitle logs a separate view event, keyed by the coupon id.
        AnalyticsTracker.getInstance().logView(
            getString(R.string.fa_coupon_detail),
            mCouponItem.content?.title ?: "",
            presenter.getCouponId().toString(),
            false
        )
    }

    /**
     * Builds the badge background in code: 2 dp corner radius and a 32 by 19 dp size, each
     * converted to pixels through the activity's display metrics.
     */
    override fun showMemberCardHint() {
        couponVipBadge.visibility = View.VISIBLE
        couponVipBadge.setText(R.string.coupon_vip_badge_text)

        val shape = GradientDrawable()
        shape.cornerRadius = dpToPx(2f, attachedActivity.resources.displayMetrics).toFloat()
        shape.setSize(
            dpToPx(32f, attachedActivity.resources.displayMetrics),
            dpToPx(19f, attachedActivity.resources.displayMetrics)
        )
        couponVipBadge.background = shape
        // The same resolved badge color is passed for both tint arguments.
        couponVipBadge.tintBackground(
            CmsColor.getInstance().resolveBackgroundColor(ApplicationProvider.getInstance().getContext().getColor(R.color.bg_buythenget_badge)),
            CmsColor.getInstance().resolveBackgroundColor(ApplicationProvider.getInstance().getContext().getColor(R.color.bg_buythenget_badge))
        )
        couponVipBadge.setTextColor(CmsColor.getInstance().resolveTextColor(ThemeKey.defaultTextColor()))
    }

    override fun showFamilyNotice() {
        familyDesc.visibility = View.VISIBLE
    }

    /**
     * In this state the bottom button opens a confirmation dialog instead of acting directly; the
     * dialog's click listener receives this fragment.
     */
    override fun showCouponNotTaken(item: PhpCouponItem) {
        takeButton.setupStartDateButton(item, object : View.OnClickListener {
            override fun onClick(v: View) {
                showUseConfirmDialog()
            }
        })
    }

    private fun showUseConfirmDialog() {
        showCouponDialog(
            context,
            getString(R.string.coupon_detail_dialog_confirm_use_msg),
            null,
            CouponDetailClickListener(
                this
            )
        )
    }

    override fun showShareLoading() {
        // The dialog is shown on the parent fragment manager with an empty tag.
        loadingDialog.show(parentFragmentManager, "")
    }

    override fun showFirstDownloadButton() {
        takeButton.showFirstDownloadState()
    }

    override fun showTypeZeroHint() {
        // Hides only the count line; the other sections stay visible.
        couponCount.visibility = View.GONE
    }

    /**
     * After a take, the button is moved to its start-date state and all info sections are refilled
     * from the returned item before the success message appears.
     */
    override fun showTakenState(item: PhpCouponItem) {
        showCouponNotTaken(item)
        showCouponInfo(item)
        MessageUtils.showMessage(
            attachedActivity,
            getString(R.string.coupon_receive_success)
        )
    }

    override fun showNoData() {
        attachedActivity.getString(R.string.dialog_error_title)
        // The dialog has a title and a null message. Its button triggers a back press, which
        // leaves this screen.
        val title = attachedActivity.getString(R.string.coupon_taked_over_dialog_title)
        val clickListener = DialogInterface.OnClickListener { di, i -> attachedActivity.onBackPressed() }
        ErrorDialogFragment().also {
            it.onClickListener = clickListener
            it.arguments = Bundle().apply {
                putString("title", title)
                putString("message", null)
            }
        }.show(
            attachedActivity.supportFragmentManager,
            "com.torlanix.dialog.errorDialog"
        )
    }

    override fun showCouponSoldOut() {
        takeButton.showOutOfLimit()
    }

    /**
     * Clicks are debounced by 1000 ms. A logged-in user takes the currently loaded item, and
     * nothing happens if none is loaded. Otherwise auto-take is set to true before routing to
     * login, so the flag is already set when onResume reloads on return.
     */
    override fun showTakeButton() {
        // مراقبة رویداد کلیک زدن دکمه دریافت کوپن!
        val handler = object : DebouncedClickListener(1000L) {
            override fun onDebouncedClick(v: View) {
                if (presenter.isLoggedIn()) {
                    presenter.getCouponItem()?.let {
                        presenter.takeCoupon(it)
                    }
                } else {
                    presenter.setAutoTake(true)
                    AppRoutes.routeLoginMain().dispatch(activity, null)
                }
            }
        }
        val text = R.string.btn_coupon_take

        // The CMS button style is applied first; the text and enabled state are then set on top of
        // it.
        CmsColor.getInstance().applyButtonStyle(takeButton)
        takeButton.setText(text)
        takeButton.isEnabled = true
        takeButton.setOnClickListener(handler)
    }

    override fun hideShareLoading() {
        loadingDialog.dismiss()
    }

    /**
     * true selects the coupon's user_coupon_id, or 0 when the item or coupon is missing; false
     * selects the id this screen was opened with. The route is configured with the used-coupon
     * arguments and ShowDetailFragmentBlock before it is dispatched from the current activity.
     */
    internal fun navigateToUsing(isAlreadyUsed: Boolean) {
        val couponId: Long = if (isAlreadyUsed) {
            presenter.getCouponItem()?.coupon?.user_coupon_id ?: 0L
        } else {
            presenter.getCouponId()
        }
        Router.lookup.routeFromStringRes(
            RoutingIds.routingShopCouponUsingFragment
        ).let {
            it.configure(CouponUsedArgsBuilder(couponId, isAlreadyUsed, "coupon"))
            it.configure(ShowDetailFragmentBlock)
            it.dispatch(activity, null)
        }
    }
}
