/*
 * Holds the header's views, which the owner assigns before use and drops with clearViews.
 * showBanner and hideBanner switch the banner and remember the HeaderState they were given, and
 * the action bar toggle acts on that remembered state.
 */
package app.core.header

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * The header of a sale page list: an action bar view whose toggle opens and closes the promotion
 * banner, and the bottom line under the banner. The list remembers whether its promotions include
 * unavailable or other items.
 */
class SalePageHeaderController {
    var headerView: View? = null
    var bannerView: View? = null
    var brandBottomView: View? = null
    var touchContainer: View? = null
    var hasUnavailableItems = false
    var hasOtherItems = false
    /**
     * Null until showBanner or hideBanner runs, and until then the toggle does nothing.
     */
    private var state: HeaderState? = null

    /**
     * Puts the layout into the activity's action bar; the view with the toggle id becomes the
     * header, which opens and closes the banner.
     */
    fun inflateActionBarView(@LayoutRes layout: Int, @IdRes toggleId: Int): View {
        // The activity comes from whichever of the three views is set, checked in this order; with
        // none set this throws, and a context that is not an AppCompatActivity fails the cast.
        val activity = (touchContainer ?: bannerView ?: brandBottomView)!!.context as AppCompatActivity
        val view = LayoutInflater.from(activity).inflate(layout, null)
        // Without a support action bar the view is still inflated and returned, just not shown.
        activity.supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            customView = view
        }
        headerView = view.findViewById<View>(toggleId)?.apply {
            setOnClickListener { state?.let { if (it.isBannerOpen) hideBanner(it) else showBanner(it) } }
        }
        return view
    }

    fun setBottomVisibility(visibility: Int) {
        brandBottomView?.visibility = visibility
    }

    fun showBanner(state: HeaderState) {
        this.state = state
        state.isBannerOpen = true
        bannerView?.visibility = View.VISIBLE
    }

    fun hideBanner(state: HeaderState) {
        this.state = state
        state.isBannerOpen = false
        bannerView?.visibility = View.GONE
    }

    fun clearViews() {
        headerView = null
        bannerView = null
        brandBottomView = null
        touchContainer = null
    }
}
