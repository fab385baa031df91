/*
 * Lets one list mix header and gift rows, choosing each row's layout from getType.
 */
package app.rewardpoint.item;

/**
 * A row of the gift detail list; the type picks its holder (0 the activity header, 1 a gift).
 */
public interface GiftDetailItem {
    int getType();
}
