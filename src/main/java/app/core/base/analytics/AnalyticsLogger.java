/*
 * Each log method makes a new AppEventsLogger from the given context and passes the event straight
 * through, so the class keeps no logger state. The static instance and the Graph API service are
 * public fields that outside code sets. The constructor takes only the application from its
 * Builder.
 */
package app.core.base.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.torlanix.base.facebook.FacebookApiService;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Hands the app's Facebook events (purchases, add to cart, searches, screens) to the Facebook app
 * events logger, and keeps the Graph API service that the fan page reads through.
 */
public class AnalyticsLogger {

    /**
     * Public and not assigned in this class, so getInstance returns null until some caller sets
     * it.
     */
    public static AnalyticsLogger instance;

    public final Application application;

    public FacebookApiService facebookApiService;

    /**
     * facebookApiService is left null here; only setFacebookApiService fills it.
     */
    public AnalyticsLogger(Builder builder) {
        this.application = builder.application;
    }

    public static AnalyticsLogger getInstance() {
        return instance;
    }

    /** The Graph API host; with the local shop server set (AppConfig's "shop.server"), its fan page answers. */
    public String getFacebookApiServer() {
        String local = System.getProperty("shop.server");
        return local != null && !local.trim().isEmpty() ? "http://" + local.trim() + "/graph/" : "https://graph.facebook.com/";
    }

    public void setFacebookApiService(FacebookApiService facebookApiService) {
        this.facebookApiService = facebookApiService;
    }

    public void logEvent(Context context, String eventName, Bundle params) {
        AppEventsLogger.newLogger(context).logEvent(eventName, params);
    }

    public void logEventWithValue(Context context, String eventName, double value, Bundle params) {
        // value is the event's value to sum, kept apart from the parameters bundle.
        AppEventsLogger.newLogger(context).logEvent(eventName, value, params);
    }

    public void logPurchase(Context context, BigDecimal amount, Currency currency, Bundle params) {
        AppEventsLogger.newLogger(context).logPurchase(amount, currency, params);
    }

    /**
     * Reports that the screen named text was viewed.
     */
    public void track(Activity activity, String text) {
        Bundle params = new Bundle();
        params.putString("screen_name", text);
        AppEventsLogger.newLogger(activity).logEvent("screen_view", params);
    }

    public static class Builder {
        public final Application application;

        public Builder(Application application) {
            this.application = application;
        }
    }
}
