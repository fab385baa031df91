/*
 * Provides one id per install, held by a lazily built singleton and kept in private shared
 * preferences together with a flag. Every getter returns the same field that the constructor
 * filled.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.AppContextHolder;

/**
 * The device id that push registration and tracking send to the shop server. The app has no
 * advertising-id library, so the id is a random one made on first use and kept for the install.
 */
public final class AdvertisingIdProvider {

    private static AdvertisingIdProvider instance;

    public String advertisingId;
    public final IdWrapper wrapper = new IdWrapper();
    public final State state;

    /**
     * Runs once per process; later processes read the stored id back.
     */
    private AdvertisingIdProvider(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("com.torlanix.advertising", Context.MODE_PRIVATE);
        state = new State(prefs);
        String id = prefs.getString("id", null);
        // A new id is made only when none is stored, so it stays fixed until the app's data is
        // cleared.
        if (id == null) {
            id = UUID.randomUUID().toString();
            // A new id has not reached the shop server yet: push registration sends it.
            prefs.edit().putString("id", id).putBoolean(state.isAdIdNeedUpdateKey, true).apply();
        }
        advertisingId = id;
    }

    /**
     * Synchronized so that racing first calls build a single instance; AppContextHolder.appContext
     * has to be set before the first call.
     */
    public static synchronized AdvertisingIdProvider getInstance() {
        if (instance == null) {
            instance = new AdvertisingIdProvider(AppContextHolder.appContext);
        }
        return instance;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    /** Where the id is kept, with the flag telling that the shop server still needs the current id. */
    public static final class State {
        public final SharedPreferences prefs;
        /**
         * The flag's key lives here so that readers of prefs use the same name the constructor
         * wrote.
         */
        public final String isAdIdNeedUpdateKey = "isAdIdNeedUpdate";

        State(SharedPreferences prefs) {
            this.prefs = prefs;
        }
    }

    /** Reads the id; callers run it off the main thread. */
    public final class IdWrapper {
        public String getId() {
            return advertisingId;
        }
    }
}
