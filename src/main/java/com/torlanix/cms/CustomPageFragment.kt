/*
 * Hosts a CMS view for the custom page named by pageHashCode inside a pull-to-refresh layout.
 * Options from the factory's argument bundle are read in onCreate, and onCreateView builds the
 * CmsView, registering this fragment as its refresh and custom-page listener. The fragment
 * forwards refresh, resume and stop to that view, and takes back the page description, title, URL
 * messages and bubble-hint requests through its override methods. A standalone instance (no parent
 * fragment) adds a share menu item that builds a link asynchronously. On official-shop retail
 * store pages, a store selector triggers a CMS refresh whenever a store location is chosen.
 */
package com.torlanix.cms

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.util.rx.ErrorReporter
import app.ActivityRefreshable
import app.core.R
import app.config.AppConfig
import app.preferences.RetailStorePrefs
import app.dynamiclink.DynamicLinkParameters
import app.core.base.menu.ShareChannelType
import app.core.base.menu.ShareMenuHelper
import app.core.base.menu.share.ShareClickListener
import app.util.PermissionHelper
import app.util2.HtmlTextParser
import app.ui.theme.dpToPx
import app.ui.theme.showOptionsDialog
import app.cms.CmsNavigator
import app.cms.CmsView
import app.cms.ErrorConsumer
import app.cms.PageLifecycle
import app.cms.PageType
import app.cms.ReloadListener
import app.cms.ShareConsumer
import app.core.custompage.CustomPageListener
import app.share.params.ShareParams
import app.core.store.CustomPageStoreChecker
import app.cms.adapter.CmsViewRefreshCallbackAdapter
import com.torlanix.base.menu.shareview.ShareActionProvider
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.views.CustomPageRetailStoreSelector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CustomPageFragment : PullToRefreshFragmentV3(), ReloadListener, CmsNavigator,
    ActivityRefreshable, CustomPageListener {
    /**
     * Assigned only in onCreateView, so onRefresh, onResume, onStop and the top button must not
     * run before the view exists.
     */
    private lateinit var mCmsView: PageLifecycle
    /**
     * Null when the arguments lack the hash-code key; it is passed to CmsView and ShareParams and
     * gates the retail store selector.
     */
    var pageHashCode: String? = null
    private var shouldHideFloatingToolbox = false
    private var shouldSetActionBarTitle = false
    private lateinit var rootView: View
    private lateinit var floatingToolbox: FloatingToolbox
    lateinit var progressBar: ProgressBar
    /**
     * Set by openUrl so that a nested fragment not yet visible can show the turn-back dialog once
     * setUserVisibleHint reports it visible.
     */
    private var backDialogPending = false
    /**
     * Mirrors the last value passed to setUserVisibleHint; openUrl reads it to decide whether to
     * show the dialog now or defer it.
     */
    private var userVisible = false
    @JvmField
    var title: String? = null
    private lateinit var pageDesc: String

    override fun reload() {
        super.reload()
    }

    /**
     * Only replaces the hint text; showing and hiding the hint are handled by showBubbleIfNeeded
     * and hideBubble.
     */
    override fun showBubbleMessage(message: String) {
        val bubbleHintView =
            rootView.findViewById<View>(R.id.custom_page_retail_store_bubble_hint)
        val messageTextView = bubbleHintView.findViewById<TextView>(R.id.bubble_hint_message)
        messageTextView.setText(message)
    }

    /**
     * Standalone, the message appears in a dialog whose button calls onBackPressed on the
     * activity; nested, it shows the fixed turn-back message now if visible, otherwise on the next
     * visible hint.
     */
    override fun openUrl(message: String) {
        backDialogPending = true
        if (parentFragment == null) {
            showOptionsDialog(context, null, message,
                getString(R.string.hiddenpage_turn_back_dialog_button), { _: DialogInterface?, _: Int -> requireActivity().onBackPressed() }, null,
                null, false, null)
        } else {
            if (userVisible) {
                showTurnBackDialog()
            }
        }
    }

    /**
     * The OK button uses NoOpDialogClickListener, so it only dismisses the dialog without
     * navigating back.
     */
    fun showTurnBackDialog() {
        showOptionsDialog(context, null, getString(R.string.hiddenpage_turn_back_dialog_message),
            getString(R.string.ok), NoOpDialogClickListener, null,
            null, false, null)
    }

    override fun hideFloatingToolbox() {
        floatingToolbox.visibility = View.GONE
    }

    /**
     * Shown only while the preference flag is true; tapping the hint clears the flag, so later
     * calls leave the hint hidden.
     */
    override fun showBubbleIfNeeded() {
        val prefs = RetailStorePrefs.getInstance(rootView.context)
        if (prefs.shouldShowCustomPageRetailStoreBubbleHint) {
            val bubbleHintView = rootView.findViewById<View>(R.id.custom_page_retail_store_bubble_hint)
            bubbleHintView.visibility = View.VISIBLE
            // Sets an absolute offset of -10dp, which hideBubble replaces with +10dp rather than
            // adding to it.
            bubbleHintView.translationY = -dpToPx(10f, resources.displayMetrics).toFloat()
            bubbleHintView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val prefs = RetailStorePrefs.getInstance(rootView.context)
                    prefs.shouldShowCustomPageRetailStoreBubbleHint = false
                    hideBubble()
                }
            })
        }
    }

    override fun hideBubble() {
        val bubbleHintView = rootView.findViewById<View>(R.id.custom_page_retail_store_bubble_hint)
        bubbleHintView.translationY = dpToPx(10f, resources.displayMetrics).toFloat()
        bubbleHintView.visibility = View.GONE
    }

    /**
     * Only a top-level instance requests an options menu, so only it gets the share item from
     * onCreateOptionsMenu.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = parentFragment
        if (parent == null) {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Without the hash-code key nothing is read, so shouldSetActionBarTitle stays false; with
        // the key, a missing title flag defaults to true.
        if (args != null && args.containsKey(ARG_CUSTOM_PAGE_HASH_CODE)) {
            pageHashCode = args.getString(ARG_CUSTOM_PAGE_HASH_CODE)
            shouldHideFloatingToolbox =
                args.getBoolean(ARG_CUSTOM_PAGE_SHOULD_HIDE_FLOATING_TOOLBOX, false)
            shouldSetActionBarTitle =
                args.getBoolean(ARG_CUSTOM_PAGE_SHOULD_SET_ACTION_BAR_TITLE, true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val activity = requireActivity()
        val _this = this

        val shareClickListener: ShareClickListener = object : ShareClickListener() {
            override fun onShareClick() {
                // pageDesc is lateinit and set only by openPage; sharing does nothing until the CMS
                // view has delivered a page.
                if (!this@CustomPageFragment::pageDesc.isInitialized) return
                // Shown before the asynchronous link request starts.
                progressBar.setVisibility(View.VISIBLE)
                // Tries the HTML-parsed text first; for example, markup such as "<b>Sale</b>"
                // would be shared as its parsed text.
                var desc = pageDesc
                val htmlTextParser = HtmlTextParser()
                try {
                    desc = htmlTextParser.parse(pageDesc).toString()
                } catch (ignored: Exception) {
                    // Falls back to the raw description when it can't be parsed.
                }
                val shareable = ShareParams(pageHashCode, desc)
                // The request runs on the io scheduler and delivers on the main thread;
                // throttleFirst drops emissions closer than one second to the previous one, and
                // adding to compositeDisposable ties the subscription to the fragment's disposal.
                compositeDisposable.add(
                    ErrorReporter.buildDynamicLink(DynamicLinkParameters(shareable.createLink()))
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(ShareConsumer(_this, shareable), ErrorConsumer(_this))
                )
            }
        }
        // The cast assumes the created item's action provider is a ShareActionProvider; any other
        // provider throws ClassCastException.
        val shareType = ShareMenuHelper.createMenuItem(activity, menu, ShareChannelType.Share)
        (shareType.actionProvider as ShareActionProvider).listener = shareClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with attachToRoot true returns the root, so rootView is this
        // SwipeRefreshLayout, and every later findViewById searches the page inflated into it.
        swipeRefreshLayout = inflater.inflate(app.core.ui.refresh.R.layout.swipe_refresh_widget, root, false) as SwipeRefreshLayout
        rootView = inflater.inflate(R.layout.invisible_sale_page, swipeRefreshLayout, true)
        val linearLayout = rootView.findViewById<LinearLayout>(R.id.container)
        rootView.findViewById<ImageView>(R.id.invisible_sale_page_top_btn).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    mCmsView.scrollToTop()
                }
            })
        floatingToolbox = rootView.findViewById(R.id.floating_toolbox)
        progressBar = rootView.findViewById(R.id.progressbar)
        // The PermissionHelper is wired back to this fragment through
        // CmsViewRefreshCallbackAdapter.
        val cmsView = CmsView(rootView.getContext(), PageType.CustomPage, pageHashCode,
            PermissionHelper(CmsViewRefreshCallbackAdapter(this)))
        cmsView.setOnCmsViewRefreshedListener(this)
        cmsView.setCustomPageListener(this)
        // If the container is absent the CMS view is never attached, yet mCmsView is still
        // assigned below.
        linearLayout?.addView(
            cmsView,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        )
        mCmsView = cmsView
        // Runs after the layout is inflated, since it configures the swipeRefreshLayout set above.
        setupRefreshLayout()
        return rootView
    }

    override fun onRefresh() {
        mCmsView.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        mCmsView.onResume()
        // On official-shop builds the selector is rebound with the page code on every resume.
        if (AppConfig.instance.isOfficialShop()) {
            val selector = rootView.findViewById<CustomPageRetailStoreSelector>(R.id.custom_page_retail_store_selector)
            val pageCode = pageHashCode
            if (pageCode != null) {
                selector.bindPageCode(pageCode)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mCmsView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reapplies the flag from the arguments each time the view is created.
        if (shouldHideFloatingToolbox) {
            floatingToolbox.visibility = View.GONE
        } else {
            floatingToolbox.visibility = View.VISIBLE
        }
        val storeChecker = CustomPageStoreChecker(view.context)
        val pageCode = pageHashCode
        // Stops here unless a page code exists, the app is an official shop and the checker marks
        // this page as a retail store page.
        if (pageCode == null || !AppConfig.instance.isOfficialShop() || !storeChecker.isRetailStorePage(
                pageCode
            )
        ) {
            return
        }
        val selector: CustomPageRetailStoreSelector =
            rootView.findViewById(R.id.custom_page_retail_store_selector)
        selector.setListener(this)
        selector.getRetailStoreLocationId()
            .observe(getViewLifecycleOwner(), object : Observer<Int?> {
                override fun onChanged(storeLocationId: Int?) {
                    if (storeLocationId != null) {
                        mCmsView.onRefresh()
                    }
                }
            })
        // Retail stores load only when this flag is on; when loading finishes, the listener binds
        // the page code to the selector.
        if (ErrorReporter.isStoreCheckEnabled()) {
            storeChecker.loadRetailStores(
                compositeDisposable,
                StoreSelectorFinishListener(selector, pageCode)
            )
        }
    }

    /**
     * Stores the description used by the share action; until this runs, sharing returns early.
     */
    override fun openPage(desc: String) {
        pageDesc = desc
    }

    /**
     * The title is stored even when the fragment is not added, but the action bar is updated only
     * while it is added.
     */
    override fun setTitle(title: String) {
        if (shouldSetActionBarTitle) {
            this.title = title
            if (isAdded()) {
                setActionBarTitle(title)
            }
        }
    }

    /**
     * A deferred turn-back dialog from openUrl appears here as soon as the page becomes visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser && backDialogPending) {
            showTurnBackDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Packs the three options into the argument bundle under the companion keys that onCreate
     * reads back.
     */
    object CustomPageFragmentFactory {
        fun newInstance(
            CustomPageHashCode: String?,
            shouldHideFloatingToolbox: Boolean,
            shouldSetActionBarTitle: Boolean
        ): CustomPageFragment {
            val fragment = CustomPageFragment()
            val args = Bundle()
            args.putString(CustomPageFragment.Companion.ARG_CUSTOM_PAGE_HASH_CODE,
                CustomPageHashCode)
            args.putBoolean(
                CustomPageFragment.Companion.ARG_CUSTOM_PAGE_SHOULD_HIDE_FLOATING_TOOLBOX,
                shouldHideFloatingToolbox
            )
            args.putBoolean(CustomPageFragment.Companion.ARG_CUSTOM_PAGE_SHOULD_SET_ACTION_BAR_TITLE,
                shouldSetActionBarTitle)
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Used where a dialog button should only close the dialog.
     */
    object NoOpDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {}
    }

    /**
     * Holds the selector and a non-null page code so that the code can be bound once retail store
     * loading completes.
     */
    private class StoreSelectorFinishListener(
        private val selector: CustomPageRetailStoreSelector,
        private val pageHashCode: String
    ) : CustomPageStoreChecker.StoreCheckFinishListener {
        override fun onFinish() {
            selector.bindPageCode(pageHashCode)
        }
    }

    /**
     * Bundle keys shared by the factory and onCreate; renaming one side breaks argument lookup.
     */
    companion object {
        private const val ARG_CUSTOM_PAGE_HASH_CODE = "CustomPageHashCode"
        private const val ARG_CUSTOM_PAGE_SHOULD_HIDE_FLOATING_TOOLBOX =
            "CustomPageShouldHideFloatingToolbox"
        private const val ARG_CUSTOM_PAGE_SHOULD_SET_ACTION_BAR_TITLE =
            "CustomPageShouldSetActionBarTitle"
    }
}
