/* A stand-in for Google Pay (com.google.android.gms:play-services-wallet), because that package is not served here. Google Pay is never ready and loads no payment data: the app sees it as unavailable and unpaid. */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private PaymentData() {
    }

    /** No payment data is ever delivered, so there is none to read from an intent. */
    public static PaymentData getFromIntent(Intent intent) {
        // Gives null for every intent, even one holding payment data, whereas the library reads
        // that data from the intent.
        return null;
    }

    /** The payment data as Google Pay JSON; a stand-in object carries no payment method. */
    public String toJson() {
        return "{}";
    }
}
