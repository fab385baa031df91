/*
 * A parent screen implements this so that a child view can ask it to reload.
 */
package app.core.rewardpoint.view;

/**
 * A parent screen that can reload the member's reward points and the activity detail.
 */
public interface RewardPointRefreshable {
    void refreshRewardPoint();
}
