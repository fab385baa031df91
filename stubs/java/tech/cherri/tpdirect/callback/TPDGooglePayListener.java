/* A stand-in for the TapPay SDK (tech.cherri.tpdirect), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package tech.cherri.tpdirect.callback;

/** Tells whether Google Pay can be used, with a message. */
public interface TPDGooglePayListener {
    void onReadyToPayChecked(boolean isReadyToPay, String message);
}
