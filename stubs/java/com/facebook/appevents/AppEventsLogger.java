/*
 * Every call to newLogger builds a fresh logger and ignores its context. Its log methods keep no
 * event, unlike the SDK's, which queues events to send later.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * A stand-in for the Facebook SDK's AppEventsLogger, because the Facebook SDK is not served by
 * any registry. It accepts the events and sends nothing.
 */
public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
    }
}
