/*
 * Shows one staff board detail page: it reads a work id and a primary id from the arguments, asks
 * the activity-scoped view model to load the detail, and binds each emitted state into a header
 * card, a related-works strip and a list of single items. Three LiveData streams drive the view:
 * state fills the content and turns on the options menu, loading toggles the progress bar, and
 * shareUrl opens the share sheet. Sharing runs in a fixed order: the menu's share click builds the
 * shareable and asks for a short link, and the shareUrl observer then pairs that link with the
 * shareable's content. Taps on related works and products log an analytics selection tagged with
 * the current work id before the target screen is launched.
 */
package com.torlanix.staffboarddetail

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.ixrorix.IxroRixItemView
import com.torlanix.staffboarddetail.ui.IxroRixRelatedWorksView
import com.torlanix.staffboarddetail.ui.IxroRixSingleItemList
import com.torlanix.views.TorlanixEmptyView
import app.common.R
import app.dynamiclink.AnalyticsInfo
import app.dynamiclink.DynamicLinkParameters
import app.common.base.menu.ShareChannelType
import app.common.base.menu.ShareMenuHelper
import app.main.navi.share.listener.ShareClickListener
import app.ui.theme.CmsColor
import app.ui.theme.ThemeKey
import app.common.branding.ActionBarBrandingHelper
import app.ixrorix.IxroRixDetailInfo
import app.productcard.ProductCardEntity
import app.common.share.ShareContent
import app.common.share.Shareable
import app.talrebex.IxroRixDetailRepo
import app.common.staffboard.StaffBoardDetailViewModel
import app.common.staffboard.StaffBoardDetailViewModelFactory
import app.talrebex.IxroRixItemCallback
import app.talrebex.IxroRixProductCallback
import app.common.toolbox.CustomPageListener
import app.tracking.AnalyticsTracker
import app.common.util.ActivityLauncher
import app.common.util.ProductLauncherByItemId
import app.common.util.applyMarqueeOnTouch

class IxroRixDetailFragment : RetrofitActionBarFragment(), CustomPageListener {

    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance; the
     * factory and its repo are used only when no instance exists yet.
     */
    private val viewModel: StaffBoardDetailViewModel by activityViewModels<StaffBoardDetailViewModel> {
        StaffBoardDetailViewModelFactory(
            IxroRixDetailRepo()
        )
    }

    /**
     * The views below are looked up in the current root on each access, so none of them may be
     * touched before onCreateView assigns it.
     */
    private lateinit var root: View

    private val contentScrollView: ScrollView
        get() = root.findViewById(R.id.sc_staff_board_detail)

    private val ixroRixInfoView: IxroRixItemView
        get() = root.findViewById(R.id.staff_board_detail_info)

    private val relatedWorksView: IxroRixRelatedWorksView
        get() = root.findViewById(R.id.staff_board_related_view)

    private val singleItemView: IxroRixSingleItemList
        get() = root.findViewById(R.id.staff_board_single_item_view)

    private val singleItemEmptyView: TextView
        get() = root.findViewById(R.id.staff_board_single_item_no_data)

    private val relatedWorksLayout: Group
        get() = root.findViewById(R.id.staff_board_related_group)

    private val floatingToolbox: FloatingToolbox
        get() = root.findViewById(R.id.floating_toolbox)

    private val progressBarView: ProgressBar
        get() = root.findViewById(R.id.progressbar)

    private val emptyView: TorlanixEmptyView
        get() = root.findViewById(R.id.empty_img)

    override fun hideFloatingToolbox() {
        this.floatingToolbox.visibility = View.GONE
    }

    /**
     * Both ids are set in onCreateView before anything reads them; a missing argument becomes an
     * empty string, not null.
     */
    private lateinit var workId: String
    private lateinit var primaryId: String
    /**
     * Stays unset until the first share click, and only the shareUrl observer reads it after that.
     */
    private lateinit var shareable: Shareable

    private val relatedWorkListener = object : IxroRixItemCallback {
        // Logs the selection with the tapped work as the item and this page's workId as the
        // source, then opens the tapped work by its own work and primary ids.
        override fun onItemLoaded(relatedWork: CmsIxroRixItem) {
            AnalyticsTracker.getInstance().logSelectContent(
                getString(R.string.fa_staff_board_related),
                relatedWork.workId,
                getString(R.string.fa_board_related_work),
                getString(R.string.fa_staff_board_detail),
                workId, null
            )
            ActivityLauncher(relatedWork.workId, relatedWork.primaryId)
                .launch(context)
        }
    }

    private val singleItemListener = object : IxroRixProductCallback {
        override fun onProductLoaded(ixroRixSingleItem: ProductCardEntity) {
            // Analytics needs salePageId as a string, while the launcher takes it in its own type.
            AnalyticsTracker.getInstance().logSelectContent(
                getString(R.string.fa_staff_board_product),
                ixroRixSingleItem.salePageId.toString(),
                ixroRixSingleItem.title,
                getString(R.string.fa_staff_board_detail),
                workId,
                null
            )
            ProductLauncherByItemId(ixroRixSingleItem.salePageId).launch(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_board_detail, container, false)
        // With no arguments, both orEmpty calls yield "", which sends the blank branch below to
        // the empty view and skips loading.
        workId = arguments?.getString("com.torlanix.extra.workId").orEmpty()
        primaryId =
            arguments?.getString("com.torlanix.extra.primaryId").orEmpty()
        if (workId.isBlank()) {
            emptyView.setMarginTopWithGravityTop(70)
            emptyView.visibility = View.VISIBLE
        } else {
            // Loading starts only for a non-blank workId, but the observers below are still
            // attached, so a state already held by the shared view model can still be drawn.
            viewModel.loadIxroRixDetail(primaryId, workId)
        }
        viewModel.state.observe(viewLifecycleOwner) {
            bindStaffHeader(it.headerInfo)
            val relatedWorks = it.relatedWorks
            // An empty list hides the whole related group, title included, not just the list view.
            if (relatedWorks.isEmpty()) {
                relatedWorksLayout.visibility = View.GONE
            } else {
                relatedWorksView.setRelatedWorks(relatedWorks, relatedWorkListener, false)
            }
            val singleItems = it.singleItems
            // An empty list shows the no-data text in place of the product list.
            if (singleItems.isEmpty()) {
                singleItemEmptyView.visibility = View.VISIBLE
            } else {
                singleItemView.addSingleItems(singleItems, singleItemListener)
            }
            // The menu is turned on only once a state has arrived, so the share item can't be
            // tapped before the page has content.
            setHasOptionsMenu(true)
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) progressBarView.visibility = View.VISIBLE
            else progressBarView.visibility = View.GONE
        }
        // The shareable is written only in onShareClick, which asks for the short link; the link
        // comes once, right after it, and the null that follows is skipped, so no share sheet
        // opens for a view made anew.
        viewModel.shareUrl.observe(viewLifecycleOwner) { shortLink ->
            if (shortLink != null) {
                ShareContent.ShareContentBuilder().apply {
                    content = shareable.getContent()
                    link = shortLink
                }.build().share(activity)
            }
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        // onCreateView has already run by this point, so workId is set; a blank id logs no page
        // view, matching the empty page.
        if (workId.isNotBlank()) {
            AnalyticsTracker.getInstance().logView(
                getString(R.string.fa_staff_board_detail),
                getString(R.string.fa_board_detail_title),
                workId,
                false
            )
        }
    }

    /**
     * Rebuilds the custom action bar on every state and then fills the header card, or, for a null
     * header, shows the empty view and hides the scroll view.
     */
    private fun bindStaffHeader(
        ixroRixInfo: IxroRixDetailInfo?
    ) {
        val brandingHelper = ActionBarBrandingHelper()
        ThemeKey.getKey()
        brandingHelper.createActionBarView(
            R.layout.actionbar_text_toggle,
            R.id.actionbar_toggle_btn
        ).apply {
            brandingHelper.setTitleVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.actionbar_shop_text).apply {
                setTextColor(
                    CmsColor.getInstance().getColor(
                        ThemeKey.getKey(),
                        R.color.default_sub_theme_color
                    )
                )
                // If the fragment has no context, the title text is set to null.
                text = this@IxroRixDetailFragment.context?.getString(R.string.staff_board_detail_title)
                applyMarqueeOnTouch()
            }
            // Setting the custom view needs the fragment attached to its activity, so a detached
            // fragment skips it.
            if (isAdded) {
                actionBarHelper.setCustomView(this, actionBarActivity)
            }
        }
        if (ixroRixInfo != null) {
            contentScrollView.visibility = View.VISIBLE
            // The numbers are float dp-style values passed straight to IxroRixItemView; their
            // order follows that view's setter signatures.
            ixroRixInfoView.setPadding(16f, 16f, 0f, 16f)
            ixroRixInfoView.setMargin(20f, 16f, 16f)
            ixroRixInfoView.setImage(ixroRixInfo.imageUrl)
            ixroRixInfoView.setBrandName(ixroRixInfo.secondaryTitle)
            ixroRixInfoView.setStaffHeight(ixroRixInfo.information)
            ixroRixInfoView.setStaffName(ixroRixInfo.primaryTitle)
        } else {
            emptyView.setMarginTopWithGravityTop(70)
            emptyView.visibility = View.VISIBLE
            contentScrollView.visibility = View.GONE
        }
    }

    /**
     * Runs only after setHasOptionsMenu(true) has been called from the state observer.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The cast assumes createShareItem returns an item whose action provider is a
        // ShareActionProvider; any other provider throws ClassCastException.
        val actionProvider = ShareMenuHelper.createShareItem(
            activity as Activity,
            menu,
            ShareChannelType.Share
        ).actionProvider as ShareActionProvider
        actionProvider.listener = (object : ShareClickListener {
            override fun onShareClick() {
                // Must be assigned before generateShortLink, because the shareUrl observer reads
                // it as soon as the link arrives.
                shareable = Shareable.Detail(getString(R.string.staff_board_detail_title), workId.toLong())
                val dynamicLinkParameters = DynamicLinkParameters(
                    shareable.createLink(),
                    AnalyticsInfo(
                        getString(R.string.fa_utm_app_sharing),
                        getString(R.string.fa_utm_cpc),
                        "${getString(R.string.fa_staff_board_detail)}[-$workId]",
                        null,
                        null
                    )
                )
                // The result does not come back here; it arrives through viewModel.shareUrl, which
                // opens the share sheet.
                viewModel.generateShortLink(dynamicLinkParameters)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
