/*
 * Clickable span that opens a fixed privacy policy page through
 * CoroutineUtils.openWebViewWithControls and draws itself in the blue color resource without the
 * default link underline.
 */
package app.payment.expandable

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torlanix.shop.s039996.R
import app.prompt.CoroutineUtils

class PrivacyPolicySpan(val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        CoroutineUtils.openWebViewWithControls(context, "https://aftee.tw/privacypolicy/", true)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.getColor(R.color.cms_color_regularBlue)
        ds.isUnderlineText = false
    }
}
