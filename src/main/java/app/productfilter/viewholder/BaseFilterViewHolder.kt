/*
 * Common base for every filter list holder: the adapter calls bind on each one, and the default
 * bind does nothing unless a subclass overrides it for its own item type.
 */
package app.productfilter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.productfilter.wrapper.FilterItem

open class BaseFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(wrapper: FilterItem) {}
}
