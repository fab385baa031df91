/*
 * Orders free gifts by TotalPrice in natural ascending order; the adapter passed to the
 * constructor is ignored.
 */
package app.promotion.gift;

import com.torlanix.data.model.promotion.FreeGift;

import java.util.Comparator;

public class FreeGiftPriceComparator implements Comparator<FreeGift> {

    public FreeGiftPriceComparator(FreeGiftAdapter freeGiftAdapter) { }

    @Override
    public int compare(FreeGift left, FreeGift right) {
        return left.TotalPrice.compareTo(right.TotalPrice);
    }
}
