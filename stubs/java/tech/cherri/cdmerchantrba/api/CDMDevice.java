/* A stand-in for the TapPay risk SDK (tech.cherri.cdmerchantrba), because no registry serves it. No device id is ever issued. */
package tech.cherri.cdmerchantrba.api;

import android.content.Context;

import tech.cherri.cdmerchantrba.callback.CDMRequestDIDFailureCallback;
import tech.cherri.cdmerchantrba.callback.CDMRequestDIDSuccessCallback;

public class CDMDevice {
    private CDMRequestDIDFailureCallback failureCallback;

    /**
     * The callback is dropped here, so success is never reported; the real SDK calls it with the
     * device id it obtains.
     */
    public CDMDevice onSuccessCallback(CDMRequestDIDSuccessCallback callback) {
        return this;
    }

    public CDMDevice onFailureCallback(CDMRequestDIDFailureCallback callback) {
        this.failureCallback = callback;
        return this;
    }

    /** Always fails: the stand-in has no risk server to ask. */
    public void requestDiD(Context context) {
        if (failureCallback != null) {
            failureCallback.onFailure(-1, "device id not available");
        }
    }
}
