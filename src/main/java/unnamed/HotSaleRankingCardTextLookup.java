/*
 * Supplies a TextView from a HotSaleRankingProductCardView by searching the layout returned by
 * getRootLayout on every invoke. Variant 0 gives the price, 1 the suggested price and 2 the title.
 * A missing id is returned as null without a check.
 */
package unnamed;

import android.widget.TextView;

import com.torlanix.shop.s039996.R;
import com.torlanix.module.hotsale.HotSaleRankingProductCardView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HotSaleRankingCardTextLookup extends Lambda<TextView> implements Function0<TextView> {
    public final Object cardView;
    public final int variant;

    public HotSaleRankingCardTextLookup(int i, Object obj) {
        super(0);
        this.variant = i;
        this.cardView = obj;
    }

    @Override
    public final TextView invoke() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                return (TextView) ((HotSaleRankingProductCardView) this.cardView).getRootLayout().findViewById(R.id.product_card_suggest_price);
            }
            if (i == 2) {
                return (TextView) ((HotSaleRankingProductCardView) this.cardView).getRootLayout().findViewById(R.id.product_card_title);
            }
            // Any other variant throws NullPointerException.
            throw null;
        }
        return (TextView) ((HotSaleRankingProductCardView) this.cardView).getRootLayout().findViewById(R.id.product_card_price);
    }
}
