/*
 * Looks up one TextView of a small CMS product card from its rootView: type 0 gives the price, 1
 * the suggested price, and 2 the title.
 */
package unnamed;

import android.widget.TextView;

import com.torlanix.cms.views.CmsSmallProductComponentView;

import com.torlanix.shop.s039996.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductCardTextViewProvider extends Lambda implements Function0 {

    // Selects which text view this instance looks up.
    public final int type;
    public final Object cardView;

    public ProductCardTextViewProvider(int type, Object cardView) {
        super(0);
        this.type = type;
        this.cardView = cardView;
    }

    @Override // Function0
    public final Object invoke() {
        // Each call runs findViewById on rootView again; a missing id yields null, a view that is
        // not a TextView throws ClassCastException, and any other type throws a
        // NullPointerException.
        switch (this.type) {
            case 0:
                return (TextView) ((CmsSmallProductComponentView) this.cardView).rootView.findViewById(R.id.product_card_price);
            case 1:
                return (TextView) ((CmsSmallProductComponentView) this.cardView).rootView.findViewById(R.id.product_card_suggest_price);
            case 2:
                return (TextView) ((CmsSmallProductComponentView) this.cardView).rootView.findViewById(R.id.product_card_title);
            default:
                throw null;
        }
    }
}
