/*
 * Keeps one fixed channel id that callers post push notifications with, and sets up that channel
 * on devices that support channels.
 */
package app.core.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel that push messages are posted on.
 */
public class ChannelHelper {

    private static final String CHANNEL_ID = "com.torlanix.push";

    public String getChannelId() {
        return CHANNEL_ID;
    }

    /**
     * Creates the channel, or renames it when it exists; channels exist from API 26 on.
     */
    public void setupChannel(String channelName, int importance, Context context) {
        // Below API 26 the call does nothing, so the name and the importance have no effect there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, channelName, importance));
        }
    }
}
