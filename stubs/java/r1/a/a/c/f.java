/* A stand-in for the TapPay SDK (tech.cherri.tpdirect, shortened to r1.a.a.*), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package r1.a.a.c;

import android.content.Context;

/** Easy Wallet through TapPay (TPDEasyWallet). The Easy Wallet app is never available here. */
public class f {
    public final Context c;
    public final String d;
    public r1.a.a.d.a a_4;
    public r1.a.a.d.b b_4;

    public f(Context context, String returnUrl) {
        this.c = context.getApplicationContext();
        this.d = returnUrl;
    }

    public static boolean c(Context context) {
        return false;
    }

    public void b(int status, String message, b primeType) {
        if (b_4 != null) {
            b_4.a(status, message);
        }
    }
}
