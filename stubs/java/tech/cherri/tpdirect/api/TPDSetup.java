/* A stand-in for the TapPay SDK's setup class (tech.cherri.tpdirect TPDSetup), because that SDK is not served here. A thin name over the app's own selrivo.payment.TpdSettings, which keeps the server type, app id and app key. */
package tech.cherri.tpdirect.api;

import android.content.Context;

import selrivo.payment.Environment;
import selrivo.payment.TpdSettings;

/** TPDSetup: instance is the one set up, appContext the context its settings are kept with. */
public class TPDSetup {
    public static TPDSetup instance;
    public static Context appContext;
    private final TpdSettings settings;

    public TPDSetup(Context context, TPDServerType serverType, int appId, String appKey, String rbaId, String rbaKey) {
        this(new TpdSettings(context, Environment.valueOf(serverType.name()), appId, appKey, rbaId, rbaKey));
    }

    private TPDSetup(TpdSettings settings) {
        this.settings = settings;
        appContext = TpdSettings.appContext;
    }

    public void saveAppCredentials(TPDServerType serverType, int appId, String appKey) {
        settings.saveAppCredentials(Environment.valueOf(serverType.name()), appId, appKey);
    }

    public static TPDSetup getInstance(Context context) {
        if (instance == null) {
            instance = new TPDSetup(TpdSettings.getInstance(context));
        }
        return instance;
    }

    public String getAppKey() {
        return settings.getAppKey();
    }

    public static TPDServerType getServerType() {
        return TPDServerType.valueOf(TpdSettings.getServerType().name());
    }
}
