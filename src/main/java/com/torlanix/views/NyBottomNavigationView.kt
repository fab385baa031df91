/*
 * Builds a five-item bottom navigation bar that restores its last selected tab, shows badges and
 * routes taps to screens. The init block inflates the layout and reads the stored tab id, then
 * calls setSelectedItem before setupItem, so each icon view's isSelected flag is set when
 * setupItem picks its glyph. The init block then binds three QBadgeView badges and attaches
 * favorite and cart observers that receive this view. onClick persists the chosen tab for the next
 * inflation, opens the matching screen unless it is already showing, and logs the tab to
 * analytics. The view must be created with a Context that is both an Activity and a
 * LifecycleOwner, because init casts it to both.
 */
package com.torlanix.views

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import app.base.android.ext.getCurrentFragment
import app.base.android.ext.isLoggedIn
import app.ApiClientManager
import app.shop.R
import app.tracking.AnalyticsTracker
import app.shop.bottomnav.BottomNavItem
import app.shop.bottomnav.CartBadgeObserver
import app.shop.bottomnav.FavoriteBadgeObserver
import app.config.AppConfig
import app.config.data.FeatureModule
import app.util.FavoriteStore
import app.util.ShoppingCartCounter
import app.shop.core.ui.navigation.openHomepage
import app.shop.core.ui.navigation.openSearch
import app.shop.core.ui.navigation.openShoppingCart
import app.shop.core.ui.theme.setIconTypeface
import app.shop.core.widget.badge.Badge
import app.shop.core.widget.badge.QBadgeView
import app.shop.ext.getItemViewByEnum
import app.shop.ext.getBrivaNorRouter
import app.shop.ext.getTraceRouter
import app.brivanor.MemberStatusType
import app.shop.router.route.RouteFinder
import com.torlanix.brivanor.v2.BrivaNorFragmentV2
import com.torlanix.search.SearchPageFragment
import com.torlanix.shopapp.ShopMainFragmentV2
import com.torlanix.trace.pager.TraceListTabFragment

/**
 * Bottom navigation view for the shop app.
 * This component wraps views according to BottomNavItem enum order.
 * You can set default selected item by calling [setSelectedItem] function.
 * @param context Android context.
 * @param attrs AttributeSet of this component.
 */
class NyBottomNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Resolved on first access, which in init comes after the layout is inflated. Read before
     * that, findViewById would return null into a non-null View.
     */
    @VisibleForTesting
    val home: View by lazy { findViewById<View>(R.id.navigation_home) }

    val brivaNor: View by lazy { findViewById<View>(R.id.navigation_brivanor) }

    val search: View by lazy { findViewById<View>(R.id.navigation_search) }

    val shoppingCart: View by lazy { findViewById<View>(R.id.navigation_shoppingcart) }

    val trace: View by lazy { findViewById<View>(R.id.navigation_trace) }

    /**
     * Assigned once in init; the favorite tab's badge.
     */
    private lateinit var traceBadge: Badge

    private lateinit var shoppingCartBadge: Badge

    /**
     * Assigned in init and cast back to QBadgeView to set its text.
     */
    private lateinit var brivaNorBadge: Badge

    // Last click timestamp
    @VisibleForTesting
    var lastClickTime: Long = 0
        private set

    init {
        inflate(context, R.layout.bottom_navigation_view, this)
        // The stored int is matched against the item view ids. A missing value, or any other
        // number, falls back to HOME.
        val sharedPreference: SharedPreferences = context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
        val selectedId = sharedPreference.getInt("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID", R.id.navigation_home)
        when (selectedId) {
            R.id.navigation_home -> setSelectedItem(BottomNavItem.HOME)
            R.id.navigation_trace -> setSelectedItem(BottomNavItem.TRACE)
            R.id.navigation_shoppingcart -> setSelectedItem(BottomNavItem.SHOPPING_CART)
            R.id.navigation_search -> setSelectedItem(BottomNavItem.SEARCH)
            R.id.navigation_brivanor -> setSelectedItem(BottomNavItem.MEMBER_ZONE)
            else -> setSelectedItem(BottomNavItem.HOME)
        }
        // Runs after setSelectedItem, since setupItem reads each icon view's isSelected flag to
        // choose between the solid and outline glyph.
        setupItem(home, BottomNavItem.HOME)
        setupItem(trace, BottomNavItem.TRACE)
        setupItem(shoppingCart, BottomNavItem.SHOPPING_CART)
        setupItem(search, BottomNavItem.SEARCH)
        setupItem(brivaNor, BottomNavItem.MEMBER_ZONE)
        // Each badge attaches to the badge placeholder inside its own item view.
        traceBadge = QBadgeView(context).apply {
            bindTarget(trace.findViewById(R.id.bottom_navigation_view_item_badge))
            setBadgeTextSize(11f, true)
            setShowShadow(false)
        }
        // Observers are tied to the host's lifecycle, so updates stop when it is destroyed.
        FavoriteStore(context).liveData.observe(context as LifecycleOwner, FavoriteBadgeObserver(this))
        shoppingCartBadge = QBadgeView(context).apply {
            bindTarget(shoppingCart.findViewById(R.id.bottom_navigation_view_item_badge))
            setBadgeTextSize(11f, true)
            setShowShadow(false)
        }
        ShoppingCartCounter.shoppingCartCount.observe(context as LifecycleOwner, CartBadgeObserver(this))
        brivaNorBadge = QBadgeView(context).apply {
            bindTarget(brivaNor.findViewById(R.id.bottom_navigation_view_item_badge))
            setBadgeTextSize(11f, true)
            setShowShadow(false)
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // A logged-in member gets an "N" badge when an enabled member module applies to the stored member type
        val showMemberDot = isLoggedIn() &&
                listOf(FeatureModule.MemberModule, FeatureModule.LocationMember).any { module ->
                    AppConfig.isModuleEnabled(module) && when (module) {
                        // Shows the dot unless the stored member type equals LocationVip, ignoring
                        // case. A missing type also passes, because the nullable equals returns
                        // false for null.
                        FeatureModule.LocationMember ->
                            !preferences.getString("com.login.member.typedef", "")
                                    .equals(MemberStatusType.LocationVip.getName(), true)
                        // Shows the dot when no member type is stored, or when it equals Normal
                        // ignoring case. For example, with only this module enabled, a stored
                        // "normal" gives true.
                        FeatureModule.MemberModule ->
                            preferences.getString("com.login.member.typedef", "").isNullOrEmpty() ||
                                    preferences.getString("com.login.member.typedef", "")
                                            .equals(MemberStatusType.Normal.getName(), true)
                        else -> false
                    }
                }
        // A null text clears any earlier "N".
        if (showMemberDot) {
            (brivaNorBadge as QBadgeView).setBadgeText("N")
        } else {
            (brivaNorBadge as QBadgeView).setBadgeText(null)
        }
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Outline glyph for an unselected item. These are strings drawn with the icon typeface set in
     * setupItem, and the exhaustive when forces a new BottomNavItem to be mapped here.
     */
    @StringRes
    private fun getIcon(e: BottomNavItem): Int {
        return when (e) {
            BottomNavItem.HOME -> R.string.icon_home
            BottomNavItem.TRACE -> R.string.icon_common_fav
            BottomNavItem.SHOPPING_CART -> R.string.icon_cart
            BottomNavItem.SEARCH -> R.string.icon_common_search
            BottomNavItem.MEMBER_ZONE -> R.string.icon_account
        }
    }

    /**
     * Solid glyph used for the selected item.
     */
    @StringRes
    private fun getSelectedIcon(e: BottomNavItem): Int {
        return when (e) {
            BottomNavItem.HOME -> R.string.icon_home_solid
            BottomNavItem.TRACE -> R.string.icon_common_fav_active
            BottomNavItem.SHOPPING_CART -> R.string.icon_cart_solid
            BottomNavItem.SEARCH -> R.string.icon_search_solid
            BottomNavItem.MEMBER_ZONE -> R.string.icon_account_solid
        }
    }

    /**
     * Gives one item its accessibility text, click handling, glyph and label. Missing icon or text
     * views are skipped through the nullable lookups.
     */
    private fun setupItem(item: View, id: BottomNavItem) {
        item.contentDescription = when (id) {
            BottomNavItem.HOME -> ApiClientManager.appContext.getString(R.string.content_des_bottom_navi_home)
            BottomNavItem.TRACE -> ApiClientManager.appContext.getString(R.string.content_des_bottom_navi_favorite)
            BottomNavItem.SHOPPING_CART -> ApiClientManager.appContext.getString(R.string.content_des_bottom_navi_cart)
            BottomNavItem.SEARCH -> ApiClientManager.appContext.getString(R.string.content_des_bottom_navi_search)
            BottomNavItem.MEMBER_ZONE -> ApiClientManager.appContext.getString(R.string.content_des_bottom_navi_member)
        }
        // All five items share this view's onClick, which tells them apart by view id.
        item.setOnClickListener(this)
        item.findViewById<TextView?>(R.id.bottom_navigation_view_item_icon)?.apply {
            setIconTypeface(this)
            text = if (isSelected) {
                context.getText(getSelectedIcon(id))
            } else {
                context.getText(getIcon(id))
            }
        }
        item.findViewById<TextView?>(R.id.bottom_navigation_view_item_text)?.apply {
            text = when (id) {
                BottomNavItem.HOME -> context.getString(R.string.bottom_navigation_home)
                BottomNavItem.TRACE -> context.getString(R.string.bottom_navigation_trace)
                BottomNavItem.SHOPPING_CART -> context.getString(R.string.bottom_navigation_shopping_cart)
                BottomNavItem.SEARCH -> context.getString(R.string.bottom_navigation_search)
                // The member tab's label depends on whether either member module is enabled.
                BottomNavItem.MEMBER_ZONE -> {
                    val context = context
                    PreferenceManager.getDefaultSharedPreferences(context)
                    if (AppConfig.isModuleEnabled(FeatureModule.LocationMember) || AppConfig.isModuleEnabled(FeatureModule.MemberModule)) {
                        context.getString(R.string.brivanor_actionbar_title)
                    } else {
                        context.getString(R.string.actionbar_title_brivanor)
                    }
                }
            }
        }
    }

    /**
     * Resets one item to unselected and puts back its outline glyph.
     */
    private fun deselectItem(id: BottomNavItem) {
        val item = getItemViewByEnum(this, id)
        item.isSelected = false
        item.text = item.context.getText(getIcon(id))
    }

    override fun onClick(v: View?) {
        // Ignore clicks that come within 1000 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return
        }
        // Only accepted clicks move the timestamp. With taps at 0, 600 and 1200 ms, the tap at 600
        // is dropped and the tap at 1200 passes, because 1200 − 0 ≥ 1000.
        lastClickTime = System.currentTimeMillis()
        // If the id matches no tab, tag stays null and nothing is logged.
        var tag: String? = null
        when (v?.id) {
            R.id.navigation_home -> {
                tag = context.getString(R.string.fa_home)
                val context = context
                // commit() writes synchronously, so the saved tab is on disk before navigation
                // starts, and the next inflation restores it in init.
                context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID", BottomNavItem.HOME.getValue())
                        .commit()
                // The homepage opens only when it isn't already the current fragment. If the
                // context isn't an Activity, the safe cast yields null, which is never a
                // ShopMainFragmentV2, so the homepage opens.
                if ((context as? Activity)?.getCurrentFragment() !is ShopMainFragmentV2) {
                    openHomepage(context)
                }
            }
            R.id.navigation_trace -> {
                tag = context.getString(R.string.fa_wish_list)
                val context = context
                context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID", BottomNavItem.TRACE.getValue())
                        .commit()
                if ((context as? Activity)?.getCurrentFragment() !is TraceListTabFragment) {
                    getTraceRouter().openTraceList(context)
                }
            }
            // Unlike the other tabs, the cart neither saves the selection nor checks the current
            // fragment, so each accepted tap opens it.
            R.id.navigation_shoppingcart -> {
                tag = context.getString(R.string.fa_shopping_cart)
                openShoppingCart(context)
            }
            R.id.navigation_search -> {
                tag = context.getString(R.string.fa_search)
                val context = context
                context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID", BottomNavItem.SEARCH.getValue())
                        .commit()
                if ((context as? Activity)?.getCurrentFragment() !is SearchPageFragment) {
                    openSearch(context)
                }
            }
            R.id.navigation_brivanor -> {
                tag = context.getString(R.string.fa_vip_member)
                val context = context
                context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID", BottomNavItem.MEMBER_ZONE.getValue())
                        .commit()
                if ((context as? Activity)?.getCurrentFragment() !is BrivaNorFragmentV2) {
                    // Logged-out users are sent to the login route instead of the member screen.
                    if (isLoggedIn()) {
                        getBrivaNorRouter().openBrivaNor(context)
                    } else {
                        RouteFinder.findRoute(R.string.routingLoginSimpleFragment).dispatch(context)
                    }
                }
            }
        }
        if (tag != null) {
            // Each accepted tab tap is logged under the tab bar content type, with the tab's tag
            // as the item.
            AnalyticsTracker.getInstance().logSelectContent(context.getString(R.string.fa_tab_bar), null, tag, null, null, null)
        }
    }

    /**
     * Set bottom navigation default selected item.
     * @param selectedId default selected enum item.
     */
    fun setSelectedItem(selectedId: BottomNavItem) {
        // Clearing all five first leaves at most one item selected. This method does not save the
        // choice, which only onClick does.
        deselectItem(BottomNavItem.HOME)
        deselectItem(BottomNavItem.TRACE)
        deselectItem(BottomNavItem.SHOPPING_CART)
        deselectItem(BottomNavItem.SEARCH)
        deselectItem(BottomNavItem.MEMBER_ZONE)
        val item = getItemViewByEnum(this, selectedId)
        item.isSelected = true
        item.text = item.context.getText(getSelectedIcon(selectedId))
    }
}
