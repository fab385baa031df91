/* A stand-in for the TapPay SDK (tech.cherri.tpdirect), because it is not served here. Payments through it never complete: the app sees them as unavailable and unpaid. */
package tech.cherri.tpdirect.api;

/** Server type. */
public enum TPDServerType {
    Sandbox,
    Production
}
