/*
 * Selects a points-pay option by index and shows its price from the tag value. It also stores the
 * tag in lastSelectedProp, which addToCart matches against pointsPayItems.
 */
package app.cart.dialog

import android.view.View
import com.torlanix.ui.AutoPlacePointsPayView

class PointsPayClickListener(private val owner: SkuAddCartView, private val pointsPayView: AutoPlacePointsPayView, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!v.isSelected) {
            pointsPayView.propName = v.tag.toString()
            pointsPayView.setSelect(index)
        }

        owner.priceView.setPointsPayPrice(v.tag.toString(), owner.salePageData.price,
                owner.salePageData.suggestPrice)
        owner.lastSelectedProp = v.tag.toString()
    }
}
