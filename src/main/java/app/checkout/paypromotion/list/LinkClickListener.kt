/*
 * Forwards a tap on a promotion image to the owning adapter's listener, passing the link captured
 * when the row was bound.
 */
package app.checkout.paypromotion.list

import android.view.View

class LinkClickListener constructor(
    private val link: String,
    private val adapter: PayPromotionAdapter,
    viewHolder: PayPromotionAdapter.PayPromotionViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The listener is read from the adapter at click time.
        this.adapter.listener.onLinkClick(this.link)
    }
}
