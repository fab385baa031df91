/*
 * Click listener that opens its url string with the item view's context, using CoroutineUtils.
 */
package app.infomodule.detail2

import android.view.View
import app.prompt.CoroutineUtils

class OpenUrlClickListener(
    val url: String,
    val viewHolder: InfoModuleDetailViewHolder,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        CoroutineUtils.openUrl(viewHolder.itemView.context, url)
    }
}
