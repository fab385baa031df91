/* A stand-in for the TapPay risk SDK (tech.cherri.cdmerchantrba), because no registry serves it. No device id is ever issued. */
package tech.cherri.cdmerchantrba.callback;

public interface CDMRequestDIDFailureCallback {
    default void onFailure(int status, String message) {
    }
}
