/* A stand-in for the TapPay SDK (tech.cherri.tpdirect, shortened to r1.a.a.*), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package r1.a.a.c;

import android.content.Context;

/** SDK setup (TPDSetup): keeps the server type, app id and app key in "tech.cherri.tpdirect" preferences. */
public class k {
    private static final String PREFS = "tech.cherri.tpdirect";
    public static k d;
    public static Context c;

    public k(Context context, j serverType, int appId, String appKey, String rbaId, String rbaKey) {
        c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        a(serverType, appId, appKey);
    }

    public void a(j serverType, int appId, String appKey) {
        c.getSharedPreferences(PREFS, 0).edit()
                .putBoolean("TPD_SERVER_TYPE", serverType == j.Production)
                .putInt("TPD_APP_ID", appId)
                .putString("TPD_APP_KEY", appKey)
                .apply();
    }

    public static k d(Context context) {
        if (d == null) {
            android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, 0);
            d = new k(context, prefs.getBoolean("TPD_SERVER_TYPE", false) ? j.Production : j.Sandbox,
                    prefs.getInt("TPD_APP_ID", 0), prefs.getString("TPD_APP_KEY", "NA"), null, null);
        }
        return d;
    }

    public String c() {
        return c.getSharedPreferences(PREFS, 0).getString("TPD_APP_KEY", "NA");
    }

    public static j e() {
        return c.getSharedPreferences(PREFS, 0).getBoolean("TPD_SERVER_TYPE", false) ? j.Production : j.Sandbox;
    }
}
