/* A stand-in for the TapPay SDK's Easy Wallet class (tech.cherri.tpdirect TPDEasyWallet), because that SDK is not served here. A thin name over the app's own selrivo.payment.EasyWalletProcessor, whose context and returnUrl it keeps; the prime request (r1.a.a.g.a) never pays. */
package tech.cherri.tpdirect.api;

import android.content.Context;

import selrivo.payment.EasyWalletProcessor;
import tech.cherri.tpdirect.callback.TPDEasyWalletGetPrimeSuccessCallback;
import tech.cherri.tpdirect.callback.TPDGetPrimeFailureCallback;
import tech.cherri.tpdirect.exception.TPDEasyWalletException;

/** TPDEasyWallet: successCallback and failureCallback receive the prime request's result. */
public class TPDEasyWallet extends EasyWalletProcessor {
    public TPDEasyWalletGetPrimeSuccessCallback successCallback;
    public TPDGetPrimeFailureCallback failureCallback;

    public TPDEasyWallet(Context context, String returnUrl) throws TPDEasyWalletException {
        super(context, returnUrl);
        this.callback = prime -> {
            if (successCallback != null) {
                successCallback.onSuccess(prime);
            }
        };
        this.errorListener = (status, message) -> {
            if (failureCallback != null) {
                failureCallback.onFailure(status, message);
            }
        };
    }

    public static boolean isAvailable(Context context) {
        return isEasyWalletAvailable(context);
    }
}
