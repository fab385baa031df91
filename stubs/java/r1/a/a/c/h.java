/* A stand-in for the TapPay SDK's Google Pay class (tech.cherri.tpdirect TPDGooglePay, shortened to r1.a.a.c.h), because that SDK is not served here. It is a thin name over the app's own selrivo.payment.GooglePayProcessor, which does the work; the prime request (r1.a.a.g.b) never pays. */
package r1.a.a.c;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;

import org.json.JSONException;
import org.json.JSONObject;

import selrivo.payment.ApiRequestType;
import selrivo.payment.AuthMethod;
import selrivo.payment.CardNetwork;
import selrivo.payment.GooglePayProcessor;
import selrivo.payment.PaymentConfig;
import selrivo.payment.RequirementFlags;
import tech.cherri.tpdirect.exception.TPDGooglePayException;

/** TPDGooglePay under its shortened names: c activity, d context, e environment, f/g prime callbacks, h_2 token, i payments client. */
public class h extends GooglePayProcessor {
    public final Activity c;
    public final Context d;
    public final int e;
    public r1.a.a.d.c f;
    public r1.a.a.d.b g;
    public String h_2;
    public PaymentsClient i;

    public h(Activity activity, i_2 config, e requirements) {
        super(activity, paymentConfig(config), requirementFlags(requirements));
        this.c = this.activity;
        this.d = this.context;
        this.e = this.environment;
        this.paymentCallback = (prime, cardInfo, referenceInfo) -> {
            if (f != null) {
                f.a(prime, cardInfo, referenceInfo);
            }
        };
        this.errorListener = (status, message) -> {
            if (g != null) {
                g.a(status, message);
            }
        };
    }

    public PaymentDataRequest c(TransactionInfo transactionInfo) throws Exception {
        return createPaymentDataRequest(transactionInfo);
    }

    public JSONObject d() throws JSONException {
        return createBaseRequest();
    }

    public JSONObject e() throws JSONException, TPDGooglePayException {
        return createCardPaymentMethod();
    }

    /** A failed prime request, as the SDK's request helper reports it. */
    public void b(int status, String message, b primeType) {
        onFailure(status, message, ApiRequestType.valueOf(primeType.name()));
    }

    private static PaymentConfig paymentConfig(i_2 config) {
        PaymentConfig paymentConfig = new PaymentConfig();
        paymentConfig.allowedCardNetworks = new CardNetwork[config.a.length];
        for (int n = 0; n < config.a.length; n++) {
            paymentConfig.allowedCardNetworks[n] = CardNetwork.valueOf(config.a[n].name());
        }
        paymentConfig.allowedAuthMethods = new AuthMethod[config.b.length];
        for (int n = 0; n < config.b.length; n++) {
            paymentConfig.allowedAuthMethods[n] = AuthMethod.valueOf(config.b[n].name());
        }
        return paymentConfig;
    }

    private static RequirementFlags requirementFlags(e requirements) {
        RequirementFlags flags = new RequirementFlags();
        flags.shippingAddressRequired = requirements.a;
        flags.phoneNumberRequired = requirements.b;
        flags.emailRequired = requirements.c;
        return flags;
    }
}
