/*
 * Dialog click listener that, on any button, passes the URL held in the fragment's source key to
 * the fragment's web view.
 */
package app.coupon.selectstore

import android.content.DialogInterface
import com.torlanix.data.model.newo2o.LocationDetailListResponse
import com.torlanix.module.coupon.web.CouponSelectStoreWebViewFragment

// Reloads the fragment's page in its web view.
class LoadStoreUrlListener(
    private val fragment: CouponSelectStoreWebViewFragment,
    response: LocationDetailListResponse
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val sourceKey = CouponSelectStoreWebViewFragment.getSourceKey(fragment)
        // Nothing loads when either the source key or the web view is null.
        if (sourceKey != null) {
            val webView = fragment.webView
            if (webView != null) {
                webView.loadUrl(sourceKey)
            }
        }
    }
}
