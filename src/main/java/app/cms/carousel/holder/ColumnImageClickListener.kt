/*
 * Each cell gets a listener bound to its own material, which may be null. The holder's
 * itemClickListener is read at tap time, so whatever listener the holder has then receives the
 * tap.
 */
package app.cms.carousel.holder

import android.view.View
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial

/**
 * Hands a tap on one column image to the holder's banner listener with that cell's material.
 */
class ColumnImageClickListener(
    private val holder: CmsColumnsViewHolder,
    private val material: CmsBannerMaterial?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemClickListener.onBannerClick(material)
    }
}
