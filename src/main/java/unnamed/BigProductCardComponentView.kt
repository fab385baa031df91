package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import app.home.ui.DefaultProductItemInfo
import app.home.ui.ProductItemInfo
import com.torlanix.category.ui.SmallProductCardComponentView

/** The large one-column product card of the sale page list: the small card's views, in its own layout. */
@SuppressLint("ViewConstructor")
internal class BigProductCardComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    addToShoppingCardMode: ProductItemInfo = DefaultProductItemInfo()
) : SmallProductCardComponentView(context, attrs, addToShoppingCardMode, app.main.R.layout.product_card_component_big)
