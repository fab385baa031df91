/* A stand-in for the TapPay risk SDK (tech.cherri.cdmerchantrba), because no registry serves it. No device id is ever issued. */
package tech.cherri.cdmerchantrba.api;

import android.content.Context;

public final class CDMSetup {
    private CDMSetup() {
    }

    /**
     * Ignores every argument and sets nothing up, unlike the real SDK, which initialises its risk
     * client here.
     */
    public static void initInstance(Context context, String rbaId, String rbaKey, CDMServerType serverType) {
    }
}
