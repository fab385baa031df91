/*
 * Supplies a TextView from a ListProductCardComponentView's root view on each invoke, with the
 * variant fixed at construction: 0 for the price, 1 the suggested price and 2 the title. The found
 * view is cast without a null check, so an absent id passes null to the caller.
 */
package unnamed;

import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import com.torlanix.category.ui.ListProductCardComponentView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListProductCardTextLookup extends Lambda<TextView> implements Function0<TextView> {
    public final Object cardView;
    public final int variant;

    public ListProductCardTextLookup(int i, Object obj) {
        super(0);
        this.variant = i;
        this.cardView = obj;
    }

    @Override
    public final TextView invoke() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                return (TextView) ((ListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_suggest_price);
            }
            if (i == 2) {
                return (TextView) ((ListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_title);
            }
            // Other variants throw NullPointerException.
            throw null;
        }
        return (TextView) ((ListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_price);
    }
}
