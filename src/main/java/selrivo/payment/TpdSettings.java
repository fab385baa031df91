/*
 * Stores app and RBA credentials in a private SharedPreferences file and exposes a shared
 * instance. getInstance records the context in a static field. On its first call it builds the
 * instance from whatever is already stored, which writes those values back. The constructor saves
 * the app credentials and then, when both RBA values are given, the RBA credentials. In Production
 * it also calls CDMSetup and requests a device id through CDMDevice, while in Sandbox it stores a
 * fixed test device id.
 */
package selrivo.payment;

import android.content.Context;
import android.content.SharedPreferences;

import tech.cherri.cdmerchantrba.api.CDMDevice;
import tech.cherri.cdmerchantrba.api.CDMServerType;
import tech.cherri.cdmerchantrba.api.CDMSetup;
import tech.cherri.cdmerchantrba.callback.CDMRequestDIDFailureCallback;
import tech.cherri.cdmerchantrba.callback.CDMRequestDIDSuccessCallback;

public final class TpdSettings {

    public static TpdSettings instance;
    public static Context appContext;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    private static final String TPD_PREFERENCE = "tech.cherri.tpdirect";

    public final void saveAppCredentials(Environment environment, int appId, String appKey) {
        // apply writes to memory at once and to disk in the background. The server type is kept as
        // a boolean that is true only for Production.
        preferences = appContext.getSharedPreferences(TPD_PREFERENCE, appContext.MODE_PRIVATE);
        editor = preferences.edit();
        editor
                .putBoolean("TPD_SERVER_TYPE", environment == Environment.Production)
                .putInt("TPD_APP_ID", appId)
                .putString("TPD_APP_KEY", appKey)
                .apply();
    }

    public final void saveRbaCredentials(Environment environment, String rbaId, String rbaKey) {
        // If either the id or the key is null, nothing is written and no device request is made.
        if (rbaId != null && rbaKey != null) {
            preferences = appContext.getSharedPreferences(TPD_PREFERENCE, appContext.MODE_PRIVATE);
            editor = preferences.edit();
            editor
                    .putString("TPD_RBA_APP_ID", rbaId)
                    .putString("TPD_RBA_APP_KEY", rbaKey);
            boolean isProduction = true;
            if (environment == Environment.Production) {
                CDMSetup.initInstance(appContext, rbaId, rbaKey, CDMServerType.Production);
                // The success and failure callbacks are empty, so the outcome of requestDiD is not
                // acted on here.
                new CDMDevice()
                        .onSuccessCallback(new CDMRequestDIDSuccessCallback() {
                        })
                        .onFailureCallback(new CDMRequestDIDFailureCallback() {
                        })
                        .requestDiD(appContext);
           } else {
                isProduction = false;
           }
            // Sandbox uses a fixed test device id
            if (!isProduction) {
                editor.putString("TPD_RBA_DEVICE_ID", "test_device_id_1XymV2hr1XWbIXQ0gcp29d9n1ibMXpFIW2qVBbrvi2C6TKbMd");
            }
            editor.apply();
        }
    }

    public TpdSettings(Context context, Environment environment, int appId, String appKey, String rbaId, String rbaKey) {
        // With a null context nothing is saved, and appContext keeps its previous value.
        if (context == null) {
            return;
        }
        appContext = context;
        saveAppCredentials(environment, appId, appKey);
        saveRbaCredentials(environment, rbaId, rbaKey);
    }

    public static TpdSettings getInstance(Context context) {
        // Set on every call, even once the instance exists, so later static reads use the latest
        // context.
        TpdSettings.appContext = context;
        if (instance == null) {
            synchronized (TpdSettings.class) {
                if (instance == null) {
                    SharedPreferences preferences = context.getSharedPreferences(TPD_PREFERENCE, appContext.MODE_PRIVATE);
                    // On a first run with nothing stored, this yields Sandbox, app id 0, key NA
                    // and null RBA values, so only the app credentials are written.
                    instance = new TpdSettings(
                            context,
                            getServerType(),
                            preferences.getInt("TPD_APP_ID", 0),
                            preferences.getString("TPD_APP_KEY", "NA"),
                            preferences.getString("TPD_RBA_APP_ID", null),
                            preferences.getString("TPD_RBA_APP_KEY", null)
                    );
                }
            }
        }
        return instance;
    }

    public String getAppKey() {
        return appContext.getSharedPreferences(TPD_PREFERENCE, appContext.MODE_PRIVATE).getString("TPD_APP_KEY", "NA");
    }

    /**
     * Requires appContext to be set; a missing flag reads as false, which gives Sandbox.
     */
    public static Environment getServerType() {
        SharedPreferences preferences = appContext.getSharedPreferences(TPD_PREFERENCE, appContext.MODE_PRIVATE);
        if (preferences.getBoolean("TPD_SERVER_TYPE", false)) {
            return Environment.Production;
        } else {
            return Environment.Sandbox;
        }
    }

}
