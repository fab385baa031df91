/*
 * Opens a LINE profile page on click by building a URL from the stored id and starting an
 * ACTION_VIEW intent with the row's Context.
 */
package app.shopinfo.customerservice.action

import android.content.Intent
import android.net.Uri
import android.view.View

class LineClickListener(val holder: CustomerServiceViewHolder, val lineId: String) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val url = "http://line.naver.jp/ti/p/$lineId"
        this.holder
            .apply {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
    }
}
