/* A stand-in for an internal prime request of the TapPay SDK (tech.cherri.tpdirect), because that SDK is not served here; neither use nor docs show its real name, so it keeps the name R8 gave it (r1.a.a.g.a). Payments through it never complete: the app sees them as unavailable and unpaid. */
package r1.a.a.g;

import android.content.Context;

import selrivo.payment.ApiRequestType;
import tech.cherri.tpdirect.api.TPDEasyWallet;

/** Easy Wallet prime request: sends nothing and reports the prime as unavailable. */
public final class a {
    private a() {
    }

    public static void a(Context context, String serverUrl, int appId, String appKey, String packageName,
                         String webReturnUrl, String appReturnUrl, TPDEasyWallet easyWallet, ApiRequestType primeType) {
        easyWallet.onFailure(-1, "Payment is not available", primeType);
    }
}
