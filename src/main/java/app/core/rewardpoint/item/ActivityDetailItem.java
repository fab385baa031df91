/*
 * Header item that carries the activity's texts and store list from the caller to the gift detail
 * view. All fields are public final and set once in the constructor. The stores list is kept as
 * the caller's object rather than copied, so later changes to that list show through.
 */
package app.core.rewardpoint.item;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.List;

import app.rewardpoint.item.GiftTopItem;

/**
 * The header of the gift detail list: the reward activity's name, description, periods, note and
 * stores. Tapping it runs clickAction.
 */
public class ActivityDetailItem extends GiftTopItem {
    public final String name;
    public final String description;
    public final String period;
    public final String exchangePeriod;
    public final String note;
    public final List<RewardPointStoreList> stores;

    public ActivityDetailItem(String name, String description, String period, String exchangePeriod,
                              String note, List<RewardPointStoreList> stores, Runnable clickAction) {
        // clickAction goes to the GiftTopItem constructor; this class keeps no reference of its
        // own to it.
        super(clickAction);
        this.name = name;
        this.description = description;
        this.period = period;
        this.exchangePeriod = exchangePeriod;
        this.note = note;
        this.stores = stores;
    }
}
