/*
 * A Fragment that builds its views through SidebarBinding, feeds the SidebarAdapter and forwards
 * lifecycle steps to SidebarPresenter. Taps come back from the adapter into onItemClick, which
 * either asks the presenter to expand or collapse a parent row, or saves the chosen row and opens
 * its target. The target is chosen by the row's class first, then by its navigateName, and last by
 * treating navigateName as a class name. Every tap that opens a target also closes the activity's
 * drawer.
 */
package com.torlanix.sidebar.newsidebar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.sidebar.item.CategoryItem
import app.core.sidebar.item.InfoModuleItem
import app.core.sidebar.item.RefereeItem
import app.core.sidebar.item.ShareItem
import app.coupon.nav.args.AppRoutes
import app.launcher.ActivityLauncher
import app.navigation.route.NavigationRoutes
import app.prompt.CoroutineUtils
import app.sidebar.presenter.SidebarPresenter
import app.sidebar.presenter.SidebarRepo
import app.sidebar.presenter.SidebarViewContract
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.base.views.dialog.LoadingDialogFragment
import com.torlanix.data.model.cms.attribute.customsidebar.CustomSideBarFirstLevel
import kotlinx.coroutines.launch

/**
 * The side menu in the drawer of the main screen: a list of rows that its presenter builds from
 * the shop's settings and the sidebar query; a tap on a row opens its screen and closes the drawer.
 */
class SidebarView : Fragment(), SidebarViewContract {

    lateinit var presenter: SidebarPresenter
    lateinit var binding: SidebarBinding
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Created with the fragment, before any view exists; the lambda defers to onItemClick, so it
     * only runs once rows are bound.
     */
    val adapter = SidebarAdapter { position -> onItemClick(position) }
    val loadingDialog = LoadingDialogFragment()
    var isEmployeeColumnVisible = false

    /** The context the presenter reads strings and settings with, while the menu is attached. */
    override fun getContext(): Context = requireNotNull(super.getContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SidebarBinding(inflater.context)
        linearLayoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is given a small callback that resets this presenter's repository flags,
        // and refresh then loads the rows.
        val sidebarPresenter = SidebarPresenter(this, SidebarRepo())
        (activity as? NyBaseDrawerActivity)?.sidebarPresenter =
            NyBaseDrawerActivity.SidebarPresenter { sidebarPresenter.resetRepoFlags() }
        sidebarPresenter.refresh()
    }

    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        presenter.stop()
        super.onStop()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }

    /** A parent row opens or closes its children; any other row opens its screen. */
    private fun onItemClick(position: Int) {
        // The adapter reports -1 for a row whose position is unknown, and the list may have shrunk
        // since the tap, so out-of-range positions are ignored.
        if (position < 0 || position >= adapter.sidebarList.size) return
        val item = adapter.sidebarList[position]
        val children = item.nextList
        // Rows with children only toggle: the presenter gets the row's position, the child count
        // or list, and the row's view type, and the drawer stays open.
        if (!children.isNullOrEmpty()) {
            if (item.expend) {
                presenter.collapse(position, children.size, adapter.getItemViewType(position))
            } else {
                presenter.expand(position, children, adapter.getItemViewType(position))
            }
            return
        }
        adapter.selectedPosition = position
        // The row is saved before navigating, with the first visible row as the list's scroll
        // position; the last argument is always 0.
        presenter.saveChooseItem(adapter.parentChooseItem, position,
            linearLayoutManager.findFirstVisibleItemPosition(), 0)
        val context = context ?: return
        when {
            item is RefereeItem -> presenter.checkRefereeSetting()
            item is ShareItem -> lifecycleScope.launch { presenter.createShortLink() }
            item is InfoModuleItem -> NavigationRoutes.infoModuleListRoute(item.type, item.sideBarTitle).navigate(context)
            item.navigateName == "CouponListDestinationStore" ->
                AppRoutes.routeCouponMain("list").navigate(context, null)
            item.navigateName == "Category" ->
                CoroutineUtils.openTelreMex(context, item.bundle?.getInt(CategoryItem.CATEGORY_ID) ?: 0, null)
            item.navigateName == "CustomLink" ->
                item.bundle?.getString(CustomSideBarFirstLevel.BUNDLE_KEY_LINK_URL)?.let {
                    startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it)))
                }
            else -> open(item.navigateName, item.bundle)
        }
        (activity as? NyBaseDrawerActivity)?.let { it.drawerLayout?.closeDrawer(it.drawerFrame) }
    }

    /** Opens a fragment in its holder activity, or an activity, by its class name. */
    private fun open(className: String, bundle: Bundle?) {
        val type = try {
            // The name is looked up at run time, so a name with no matching class ends the call
            // with nothing opened.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            return
        }
        // A fragment opens in a holder activity through ActivityLauncher with the bundle as its
        // arguments, and an activity gets the bundle as intent extras; any other class opens
        // nothing.
        if (Fragment::class.java.isAssignableFrom(type)) {
            @Suppress("UNCHECKED_CAST")
            val launcher = ActivityLauncher.create(type as Class<out Fragment>)
            launcher.arguments = bundle
            launcher.launch(context)
        } else if (Activity::class.java.isAssignableFrom(type)) {
            val intent = Intent(context, type)
            bundle?.let { intent.putExtras(it) }
            startActivity(intent)
        }
    }
}
