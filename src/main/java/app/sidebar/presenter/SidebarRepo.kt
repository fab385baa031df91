/*
 * Mutable holder for the presenter's helpers: SidebarMapper sets the fetched flags,
 * SidebarErrorAction raises the counters, and the disposable helper keeps subscriptions; it does
 * no loading itself.
 */
package app.sidebar.presenter

import app.core.base.rx.CompositeDisposableHelper
import com.torlanix.data.model.activity.ActivityListData
import com.torlanix.data.model.category.Category
import com.torlanix.data.model.cms.attribute.customsidebar.CmsSidebarInfo
import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.promotion.Promotion
import com.torlanix.data.model.referee.IsHasRefereeInfo
import com.torlanix.data.model.referee.LocationRefereeSetting

/**
 * The side menu's loading state: which parts of the sidebar query are fetched, how many requests
 * went out and failed, and the subscriptions that pause and refresh drop.
 */
class SidebarRepo {
    val disposableHelper = CompositeDisposableHelper()
    /**
     * All flags start false and SidebarMapper sets each to true after a query; nothing here resets
     * them.
     */
    var crmCodeFetched = false
    var eventFetched = false
    var csFailoverFetched = false
    var debugFetched = false
    var recommendActivityFetched = false
    var receivableEcouponFetched = false
    /**
     * Raised only by SidebarErrorAction with code 0, which adds one to both counters together.
     */
    var requestCount = 0
    var errorCount = 0

    /** Where the loaded parts of the side menu go. */
    interface ApiListener {
        fun onDataChanged()
        /**
         * onECouponListLoaded is separate from onCouponListLoaded, and SidebarMapper calls only
         * the latter.
         */
        fun onECouponListLoaded(eCouponDetailList: ArrayList<ECouponDetail>)
        fun onRestoreChooseItem()
        fun onCmsSidebarInfoLoaded(attr: CmsSidebarInfo.Attributes)
        fun onCategoryListLoaded(items: ArrayList<Category>)
        fun onCustomMenuLoaded()
        fun onActivityListLoaded(result: ArrayList<ActivityListData>)
        fun onPromotionListLoaded(promotions: ArrayList<Promotion>)
        fun onCouponListLoaded(result: PhpCouponList)
    }

    interface RefereeListener {
        fun onRefereeSettingLoaded(result: LocationRefereeSetting)
    }

    interface IsHasRefereeListener {
        fun onIsHasRefereeLoaded(result: IsHasRefereeInfo)
    }
}
