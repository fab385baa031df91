/*
 * The list's header row, type 0, carrying the action its tap runs.
 */
package app.rewardpoint.item;

/**
 * The header row of the gift detail list; tapping it runs clickAction.
 */
public class GiftTopItem implements GiftDetailItem {
    public final Runnable clickAction;

    public GiftTopItem(Runnable clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public int getType() {
        return 0;
    }
}
