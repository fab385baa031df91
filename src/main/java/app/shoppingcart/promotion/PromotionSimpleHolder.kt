/*
 * Holder for promotion header rows; it adds no binding of its own.
 */
package app.shoppingcart.promotion

import android.view.View
import app.shoppingcart.checksalepage.CartViewHolderBase

class PromotionSimpleHolder(view: View) : CartViewHolderBase<PromotionHeaderItem>(view)
