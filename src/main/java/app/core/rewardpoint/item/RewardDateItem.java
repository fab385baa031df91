/*
 * A type 0 item. RewardAdapter puts dateRange into the reward_point_period string and
 * exchangeRange into the reward_point_exchange_period string.
 */
package app.core.rewardpoint.item;

/**
 * The header of the my-point grid: the activity period and the exchange period.
 */
public class RewardDateItem implements RewardItem {
    public final String dateRange;
    public final String exchangeRange;

    public RewardDateItem(String dateRange, String exchangeRange) {
        this.dateRange = dateRange;
        this.exchangeRange = exchangeRange;
    }

    @Override
    public int getType() {
        return 0;
    }
}
