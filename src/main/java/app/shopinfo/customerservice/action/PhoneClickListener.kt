/*
 * Opens the dialer with the stored phone number on click. If no activity can handle the dial
 * intent, it shows a long toast instead.
 */
package app.shopinfo.customerservice.action

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.torlanix.shop.s039996.R

class PhoneClickListener(val holder: CustomerServiceViewHolder, val phone: String) :
    View.OnClickListener {

    override fun onClick(v: View) {
        holder.apply {
            // A value that already contains "tel:" is parsed as it is; otherwise the prefix is
            // added, so "0212345678" becomes "tel:0212345678".
            val phoneData =
                if (phone.contains("tel:")) Uri.parse(phone) else Uri.parse("tel:$phone")
            Intent(Intent.ACTION_DIAL).apply {
                data = phoneData
            }.run {
                // A null result means no installed activity handles ACTION_DIAL, so startActivity
                // is skipped.
                if (context.packageManager.resolveActivity(this, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(this)
                } else {
                    Toast.makeText(
                        context.applicationContext,
                        context.getString(R.string.no_dialing_function_message),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    }
}
