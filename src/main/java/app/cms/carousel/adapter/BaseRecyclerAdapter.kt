/*
 * Base RecyclerView adapter with two mutable flags: isLoading starts false and isEnabled starts
 * true.
 */
package app.cms.carousel.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder?> :
    RecyclerView.Adapter<VH>() {
    var isLoading = false

    var isEnabled = true
}
