package app.coupon.pager.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Common base of the coupon list rows.
 */
open class BaseCouponViewHolder(view: View) : RecyclerView.ViewHolder(view)
