/*
 * Common base so the adapter can cast every row holder to one type.
 */
package app.shopinfo.customerservice.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class CustomerServiceBaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
