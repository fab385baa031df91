/*
 * Clickable span that starts ACTION_SENDTO with a mailto URI for one fixed address; when no app
 * handles it, the ActivityNotFoundException is caught and the tap does nothing. It draws in the
 * blue color resource without an underline.
 */
package app.payment.expandable

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torlanix.shop.s039996.R

class MailLinkSpan(val context: Context) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            context.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "cs_tw@netprotections.co.jp", null))
            )
        } catch (e: ActivityNotFoundException) {
            // No mail app is available to handle the link.
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.getColor(R.color.cms_color_regularBlue)
        ds.isUnderlineText = false
    }
}
