/*
 * Immutable data for one gift row. It reports type 1, so the list binds it as a gift rather than
 * as the header.
 */
package app.rewardpoint.item;

/**
 * A gift of a reward point activity: what it is, what it costs, whether the member has the points
 * for it, and what its exchange button does.
 */
public class GiftItem implements GiftDetailItem {
    public final String name;
    public final String imageUrl;
    public final int point;
    /**
     * Set by the caller; this class does not compare point with the member's balance itself.
     */
    public final boolean canExchange;
    public final Runnable clickAction;
    public final String barCode;
    public final String barCodeTypeDef;

    public GiftItem(String name, String imageUrl, int point, boolean canExchange, Runnable clickAction,
                    String barCode, String barCodeTypeDef) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.point = point;
        this.canExchange = canExchange;
        this.clickAction = clickAction;
        this.barCode = barCode;
        this.barCodeTypeDef = barCodeTypeDef;
    }

    @Override
    public int getType() {
        return 1;
    }
}
