/*
 * A class with no instances whose getDateFormat returns the same fixed pattern on every call.
 */
package app.core.rewardpoint.format;

/**
 * The date pattern of the reward point dates.
 */
public final class DateFormatHelper {
    private DateFormatHelper() {
    }

    public static String getDateFormat() {
        return "yyyy/MM/dd";
    }
}
