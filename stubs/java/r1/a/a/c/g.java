/* A stand-in for the TapPay SDK's Google Pay readiness listener (tech.cherri.tpdirect, shortened to r1.a.a.c.g), because that SDK is not served here. A thin name over the app's own selrivo.payment.GooglePayCompleteListener. */
package r1.a.a.c;

import selrivo.payment.GooglePayCompleteListener;

/** Hands the Google Pay readiness answer to the callback. */
public class g extends GooglePayCompleteListener {
    public g(h googlePay, r1.a.a.d.d callback) {
        super(googlePay, callback::a);
    }
}
