package app.cms.carousel.adapter

import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.cms.views.CmsSmallProductComponentView
import com.torlanix.shop.s039996.R

/**
 * Looks up the favorite button on every call. Returns null when the card view has no such id.
 */
class FavoriteButtonProvider(private val componentView: CmsSmallProductComponentView) :
    Function0<FavoriteButton?> {
    override fun invoke(): FavoriteButton? {
        return componentView.findViewById(R.id.product_card_fav_button)
    }
}
