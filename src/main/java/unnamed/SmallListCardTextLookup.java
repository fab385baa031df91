/*
 * Supplies a TextView from a SmallListProductCardComponentView's root view, selected by the
 * variant fixed at construction: 0 gives the price, 1 the suggested price and 2 the title. Each
 * call repeats findViewById and applies Kotlin's non-null check. When the id is absent, that check
 * throws a NullPointerException carrying the lookup text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import com.torlanix.category.ui.SmallListProductCardComponentView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmallListCardTextLookup extends Lambda<TextView> implements Function0<TextView> {
    public final Object cardView;
    public final int variant;

    public SmallListCardTextLookup(int i, Object obj) {
        super(0);
        this.variant = i;
        this.cardView = obj;
    }

    @Override
    public final TextView invoke() {
        View view;
        int i = this.variant;
        if (i != 0) {
            // The branches are nested, so only values other than 0 and 1 reach here, and of those
            // only 2 returns. For example, variant 3 throws NullPointerException.
            if (i != 1) {
                if (i == 2) {
                    view = ((SmallListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_title);
                    Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.product_card_title)");
                    return (TextView) view;
                }
                throw null;
            }
            view = ((SmallListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_suggest_price);
            Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.product_card_suggest_price)");
            return (TextView) view;
        }
        view = ((SmallListProductCardComponentView) this.cardView).rootView.findViewById(R.id.product_card_price);
        Intrinsics.checkNotNullExpressionValue(view, "root.findViewById(R.id.product_card_price)");
        return (TextView) view;
    }
}
