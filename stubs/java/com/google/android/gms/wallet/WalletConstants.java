/* A stand-in for Google Pay (com.google.android.gms:play-services-wallet), because that package is not served here. Google Pay is never ready and loads no payment data: the app sees it as unavailable and unpaid. */
package com.google.android.gms.wallet;

/**
 * Only these five of the library's wallet constants are defined here.
 */
public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;
    public static final int TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN = 1;
    public static final int TOTAL_PRICE_STATUS_ESTIMATED = 2;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
