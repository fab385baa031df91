// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, because firebase-messaging is
// not served by any registry. No push server reaches it; a message is delivered by starting the
// service with the message's data as string extras, and the app's own onMessageReceived handles
// it just as it would a real push: on the service's own background thread, one message after the
// other, the service stopping itself when a message is handled.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /**
     * Never called here, unlike FCM, which calls it whenever a new token is issued.
     */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            Map<String, String> data = new HashMap<>();
            for (String key : extras.keySet()) {
                // Non-string extras become strings through toString and null extras are dropped,
                // whereas an FCM data payload holds only strings.
                Object value = extras.get(key);
                if (value != null) {
                    data.put(key, value.toString());
                }
            }
            executor.execute(() -> {
                onMessageReceived(new RemoteMessage(data));
                stopSelf(startId);
            });
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
