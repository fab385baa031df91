/*
 * A class with no instances whose getPattern returns the same fixed pattern on every call.
 */
package app.core.rewardpoint.util;

/**
 * The date pattern of the reward gift detail.
 */
public final class DatePattern {
    private DatePattern() {
    }

    public static String getPattern() {
        return "yyyy/MM/dd";
    }
}
