package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.torlanix.category.ui.SmallProductCardComponentView

/**
 * The product card of the grid listing: the small card's layout and views. GridProductCardTextLookup
 * finds its price, suggested price and title views in the inherited rootView.
 */
@SuppressLint("ViewConstructor")
internal class GridListProductCardComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmallProductCardComponentView(context, attrs)
