/* A stand-in for the TapPay SDK (tech.cherri.tpdirect), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package tech.cherri.tpdirect.callback;

/** Receives a failure status and message. */
public interface TPDGetPrimeFailureCallback {
    void onFailure(int status, String message);
}
