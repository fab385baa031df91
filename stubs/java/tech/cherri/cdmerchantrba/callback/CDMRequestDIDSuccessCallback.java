/* A stand-in for the TapPay risk SDK (tech.cherri.cdmerchantrba), because no registry serves it. No device id is ever issued. */
package tech.cherri.cdmerchantrba.callback;

public interface CDMRequestDIDSuccessCallback {
    default void onSuccess(String deviceId) {
    }
}
