// Stand-in for the Appier (QuantumGraph) marketing SDK, because it is not served by any
// registry. Events and profile values go to the device log only; no push is ever handled here.
package com.quantumgraph.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class QG {

    private static final String TAG = "QG";
    private static QG instance;

    public static synchronized QG getInstance(Context context) {
        if (instance == null) {
            instance = new QG();
        }
        return instance;
    }

    public static void logFcmId(Context context) {
    }

    /** True when the push came from Appier; this stand-in never receives Appier pushes. */
    public boolean handleRemoteMessage(Object remoteMessage) {
        return false;
    }

    public void logEvent(String name) {
        Log.d(TAG, name);
    }

    public void logEvent(String name, JSONObject attributes) {
        Log.d(TAG, name + " " + attributes);
    }

    public void logEvent(String name, JSONObject attributes, Double value, String currency) {
        Log.d(TAG, name + " " + attributes + " " + value + " " + currency);
    }

    public void setCustomUserParameter(String key, String value) {
        Log.d(TAG, key + "=" + value);
    }

    public void setEmail(String value) {
    }

    public void setPhoneNumber(String value) {
    }

    public void setFirstName(String value) {
    }

    public void setLastName(String value) {
    }

    public void setName(String value) {
    }

    public void setUserId(String value) {
    }
}
