/* A stand-in for the TapPay SDK (tech.cherri.tpdirect), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package tech.cherri.tpdirect.callback;

/** Receives a Google Pay prime with its card and merchant reference details. */
public interface TPDGooglePayGetPrimeSuccessCallback {
    void onSuccess(String prime, Object cardInfo, Object merchantReferenceInfo);
}
