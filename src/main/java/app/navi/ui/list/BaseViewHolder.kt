package app.navi.ui.list

import android.view.View

/**
 * A list row that shows one item of its adapter's list (a row of the multi-type adapters,
 * app.core.base.ui.viewholder.BaseViewHolder: bind(item, position)).
 */
abstract class BaseViewHolder(itemView: View) : app.core.base.ui.viewholder.BaseViewHolder(itemView)
