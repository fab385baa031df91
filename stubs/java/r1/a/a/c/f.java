/* A stand-in for the TapPay SDK's Easy Wallet class (tech.cherri.tpdirect TPDEasyWallet, shortened to r1.a.a.c.f), because that SDK is not served here. A thin name over the app's own selrivo.payment.EasyWalletProcessor; the prime request (r1.a.a.g.a) never pays. */
package r1.a.a.c;

import android.content.Context;

import selrivo.payment.ApiRequestType;
import selrivo.payment.EasyWalletProcessor;
import tech.cherri.tpdirect.exception.TPDEasyWalletException;

/** TPDEasyWallet under its shortened names: c context, d return URL, a_4/b_4 prime callbacks. */
public class f extends EasyWalletProcessor {
    public final Context c;
    public final String d;
    public r1.a.a.d.a a_4;
    public r1.a.a.d.b b_4;

    public f(Context context, String returnUrl) throws TPDEasyWalletException {
        super(context, returnUrl);
        this.c = this.context;
        this.d = this.returnUrl;
        this.callback = prime -> {
            if (a_4 != null) {
                a_4.a(prime);
            }
        };
        this.errorListener = (status, message) -> {
            if (b_4 != null) {
                b_4.a(status, message);
            }
        };
    }

    public static boolean c(Context context) {
        return isEasyWalletAvailable(context);
    }

    /** A failed prime request, as the SDK's request helper reports it. */
    public void b(int status, String message, b primeType) {
        onFailure(status, message, ApiRequestType.valueOf(primeType.name()));
    }
}
