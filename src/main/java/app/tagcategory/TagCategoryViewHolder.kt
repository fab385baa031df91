/*
 * Row holder that carries the optional product-click callback so click listeners can reach it.
 */
package app.tagcategory

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TagCategoryViewHolder(itemView: View, val listener: TagCategoryAdapter.ProductClickCallback?) :
        RecyclerView.ViewHolder(itemView)
