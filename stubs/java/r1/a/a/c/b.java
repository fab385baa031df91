/* A stand-in for the TapPay SDK (tech.cherri.tpdirect, shortened to r1.a.a.*), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package r1.a.a.c;

/** Which prime a request asks for. */
public enum b {
    GetGooglePayPrime,
    GetEasyWalletPrime
}
