/*
 * Supplies a TextView from a GridListProductCardComponentView's root view, selected by the variant
 * set in the constructor: 0 is the price, 1 the suggested price and 2 the title. Each call runs
 * findViewById again and passes the result through Kotlin's non-null check. A missing id therefore
 * fails with a NullPointerException that names the lookup, rather than returning null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GridProductCardTextLookup extends Lambda<TextView> implements Function0<TextView> {
    public final Object cardView;
    public final int variant;

    public GridProductCardTextLookup(int i, Object obj) {
        super(0);
        this.variant = i;
        this.cardView = obj;
    }

    @Override
    public final TextView invoke() {
        View view;
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                view = ((GridListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_suggest_price);
                Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.product_card_suggest_price)");
                return (TextView) view;
            } else if (i == 2) {
                view = ((GridListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_title);
                Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.product_card_title)");
                return (TextView) view;
            } else {
                // Variants other than 0, 1 and 2 throw a NullPointerException.
                throw null;
            }
        }
        view = ((GridListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_price);
        Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.product_card_price)");
        return (TextView) view;
    }
}
