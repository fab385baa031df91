/*
 * Carries an activity's name and id and builds its share link from the configured web server.
 */
package app.shop.share.data;

import app.config.AppConfig;

/**
 * What an activity page shares: its name and the shop web address of the activity.
 */
public class ActivityShareData {
    public final String name;
    public final String activityId;

    public ActivityShareData(String name, String activityId) {
        this.name = name;
        this.activityId = activityId;
    }

    /** The activity's page on the shop web site, e.g. https://shop.host/activity/12. */
    public String getShareUrl() {
        String server = AppConfig.INSTANCE.getWebServer();
        String base = server.startsWith("http") ? server : "https://" + server;
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + "/activity/" + activityId;
    }
}
