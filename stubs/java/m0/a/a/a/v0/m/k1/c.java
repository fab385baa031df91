/* A stand-in for helpers that R8 merged into one class m0.a.a.a.v0.m.k1.c (TapPay SDK helpers). Only the members
   called so far are here; TapPay is not served, so its prime requests send nothing (see r1.a.a.g). Whoever needs
   another member of this class adds it here. */
package m0.a.a.a.v0.m.k1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class c {
    private c() {
    }

    /** Whether the device has a connected network. */
    public static boolean o0(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The TapPay address for a prime request; the stand-in requests never send to it, so it names the request only. */
    public static String c1(tech.cherri.tpdirect.api.TPDServerType serverType, selrivo.payment.ApiRequestType primeType) {
        return serverType.name() + "/" + primeType.name();
    }

    /** TapPay's request body builder: the empty JSON object a prime request fills in. */
    public static org.json.JSONObject h() {
        return new org.json.JSONObject();
    }

    /**
     * TapPay's check of the server certificate before a prime request is sent. The SDK is not served, so the
     * stand-in cannot check it: it answers that the certificate data is wrong, and the request is not sent (unpaid).
     */
    public static app.result.Result r(Context context, javax.net.ssl.HttpsURLConnection conn) {
        return app.result.Result.fromStatusCode(app.status.StatusCode.CERTIFICATE_POST_SERVER_GET_WRONG_CONTENT);
    }
}
