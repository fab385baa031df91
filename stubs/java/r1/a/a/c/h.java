/* A stand-in for the TapPay SDK (tech.cherri.tpdirect, shortened to r1.a.a.*), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package r1.a.a.c;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONException;
import org.json.JSONObject;

/** Google Pay through TapPay (TPDGooglePay). Builds no payment request, so no payment sheet opens. */
public class h {
    public final Activity c;
    public final Context d;
    public final int e = WalletConstants.ENVIRONMENT_TEST;
    public r1.a.a.d.c f;
    public r1.a.a.d.b g;
    public String h_2;
    public PaymentsClient i;
    private final i_2 config;

    public h(Activity activity, i_2 config, e requirements) {
        this.c = activity;
        this.d = activity.getApplicationContext();
        this.config = config;
    }

    public PaymentDataRequest c(TransactionInfo transactionInfo) {
        return null;
    }

    public JSONObject d() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    public JSONObject e() throws JSONException {
        return new JSONObject().put("type", "CARD");
    }

    public void b(int status, String message, b primeType) {
        if (g != null) {
            g.a(status, message);
        }
    }
}
