/*
 * Forwards a click on another view to the product card view by calling its performClick, so the
 * card's own click handling runs.
 */
package app.productcard

import android.view.View
import com.torlanix.category.productcardcomponent.ProductCardComponentView

class ViewClickForwarder(
    private val view: ProductCardComponentView
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.performClick()
    }
}
