/*
 * Dialog button listener that opens the web view URL from AppConfigFlags in
 * WebViewWithControlsFragment. It builds content fragment arguments with that URL and looks up the
 * string route for the web view content activity. It then dispatches the route with the dialog's
 * context, so the interface must be a Dialog. The clicked button index is ignored.
 */
package app.login.main.presenter

import android.app.Dialog
import android.content.DialogInterface
import app.router.RoutingIds
import app.router.NyRouter
import app.coupon.nav.args.ContentFragmentArgsBuilder
import app.settings.AppConfigFlags
import com.torlanix.web.WebViewWithControlsFragment

object WebViewRoutingClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        val fragmentName = WebViewWithControlsFragment::class.java.name

        val contentFragmentArgsBuilder = ContentFragmentArgsBuilder(
            fragmentName,
            null,
            AppConfigFlags.getWebViewUrl(),
            false,
            true,
            false
        )

        NyRouter.lookup.findStringRoute(RoutingIds.routingWebViewContentActivity)
            .configure(contentFragmentArgsBuilder)
            .dispatch((dialogInterface as Dialog).context)
    }
}
