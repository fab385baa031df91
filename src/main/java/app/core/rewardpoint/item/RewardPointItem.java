/*
 * A type 2 item. RewardAdapter puts point into the reward_point_current string and hides the
 * second text.
 */
package app.core.rewardpoint.item;

/**
 * The last row of the my-point grid: the member's current points.
 */
public class RewardPointItem implements RewardItem {
    public final int point;

    public RewardPointItem(int point) {
        this.point = point;
    }

    @Override
    public int getType() {
        return 2;
    }
}
