/*
 * Handles the share action for the fragment's coupon. A share event carrying the fragment's
 * couponId is sent first. If a current coupon is loaded, a select-content event is logged next,
 * and the presenter is then asked to share a formatted description with an ECouponDetail link
 * built from the coupon id.
 */
package coupon.product.list

import android.view.Menu
import androidx.fragment.app.FragmentActivity
import com.torlanix.shop.s039996.R
import app.navi.share.ShareClickListener
import app.share.ShareLinkBuilder
import app.share.ShareType
import app.tracking.AnalyticsTracker
import com.torlanix.module.coupon.ui.product.CouponProductFragment

internal class ShareMenuAction(private val activity: FragmentActivity, private val fragment: CouponProductFragment, menu: Menu) : ShareClickListener {
    override fun onShare() {
        AnalyticsTracker.getInstance().sendEventParts(
                fragment.resources.getString(R.string.ga_category_share_ecoupon),
                fragment.resources.getString(R.string.ga_action_share),
                fragment.couponId.toString())

        val coupon = fragment.currentCoupon
        if (coupon != null) {
            AnalyticsTracker.getInstance().logSelectContent(
                    fragment.resources.getString(R.string.fa_share_button),
                    null, null,
                    fragment.resources.getString(R.string.fa_e_coupon_detail),
                    coupon.id.toString(), null)
            val activity = activity
            val title = coupon.title
            val description = coupon.getDescription()
            val couponId = coupon.id
            // First-download coupons use a different description string; both branches pass the
            // title and description as format arguments, along with the same link.
            if (coupon.isFirstDownload) {
                // Without a context nothing is shared, although both analytics events above have
                // already been sent.
                if (fragment.context != null) {
                    fragment.presenter.shareCoupon(
                            fragment.context!!,
                            activity.getString(R.string.share_ecoupon_firstdownload_desc, title, description),
                            ShareLinkBuilder().buildLink(ShareType.ECouponDetail, couponId.toString()),
                            coupon.id)
                }
            } else {
                if (fragment.context != null) {
                    fragment.presenter.shareCoupon(
                            fragment.context!!,
                            activity.getString(R.string.share_ecoupon_desc, title, description),
                            ShareLinkBuilder().buildLink(ShareType.ECouponDetail, couponId.toString()),
                            coupon.id)
                }
            }
        }
    }
}
