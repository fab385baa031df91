/* A stand-in for the TapPay SDK (tech.cherri.tpdirect, shortened to r1.a.a.*), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package r1.a.a.g;

import android.content.Context;

import r1.a.a.c.h;

/** Google Pay prime request: sends nothing and reports the prime as unavailable. */
public final class b {
    private b() {
    }

    public static void a(Context context, String serverUrl, int appId, String appKey, String packageName,
                         String token, h googlePay, r1.a.a.c.b primeType) {
        googlePay.b(-1, "Payment is not available", primeType);
    }
}
