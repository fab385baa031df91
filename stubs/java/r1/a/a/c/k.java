/* A stand-in for the TapPay SDK's setup class (tech.cherri.tpdirect TPDSetup, shortened to r1.a.a.c.k), because that SDK is not served here. A thin name over the app's own selrivo.payment.TpdSettings, which keeps the server type, app id and app key. */
package r1.a.a.c;

import android.content.Context;

import selrivo.payment.Environment;
import selrivo.payment.TpdSettings;

/** TPDSetup under its shortened names: d the instance, c the context its settings are kept with. */
public class k {
    public static k d;
    public static Context c;
    private final TpdSettings settings;

    public k(Context context, j serverType, int appId, String appKey, String rbaId, String rbaKey) {
        this(new TpdSettings(context, Environment.valueOf(serverType.name()), appId, appKey, rbaId, rbaKey));
    }

    private k(TpdSettings settings) {
        this.settings = settings;
        c = TpdSettings.appContext;
    }

    public void a(j serverType, int appId, String appKey) {
        settings.saveAppCredentials(Environment.valueOf(serverType.name()), appId, appKey);
    }

    public static k d(Context context) {
        if (d == null) {
            d = new k(TpdSettings.getInstance(context));
        }
        return d;
    }

    public String c() {
        return settings.getAppKey();
    }

    public static j e() {
        return j.valueOf(TpdSettings.getServerType().name());
    }
}
