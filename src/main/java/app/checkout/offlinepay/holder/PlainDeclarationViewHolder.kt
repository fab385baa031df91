/*
 * A row with no views to fill; it inherits the empty base bind, so the view stays as inflated.
 */
package app.checkout.offlinepay.holder

import android.view.View

class PlainDeclarationViewHolder(
    view: View
) : DeclarationViewHolder(view) {
}
