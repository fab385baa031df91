/*
 * Keeps the reward point list's two date formats in one place: a fixed pattern string and a string
 * resource id.
 */
package app.rewardpoint.info;

import app.R;

/**
 * Date formats of the reward point list: the activity period's pattern, and the string resource
 * holding the exchange deadline's pattern.
 */
public final class RewardPointInfo {
    public static final int dateFormatRes = R.string.reward_point_exchange_date_format;

    private RewardPointInfo() {
    }

    public static String getDateFormat() {
        return "yyyy/MM/dd";
    }
}
