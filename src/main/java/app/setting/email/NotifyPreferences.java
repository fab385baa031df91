/*
 * Reads and writes the notification settings held in one private SharedPreferences store. Boolean
 * flags sit under their own keys, and the email language has its own key that falls back to the
 * default from LanguageConfig. recordChange copies the current flag or language into a JSON
 * snapshot stored under "pref_email_notify_data". It reads the values at call time, so the flag
 * must be written first, for example by toggle, and only then recorded.
 */
package app.setting.email;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.notify.EmailNotificationData;

import app.core.json.AppConfigFlags;
import app.settings.locale.LanguageConfig;
import app.util3.CommonHelpers;

public class NotifyPreferences {

    public LanguageConfig langHelper;
    public SharedPreferences prefs;

    public NotifyPreferences(Context context) {
        langHelper = new LanguageConfig(context);
        prefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    public String getLangType() {
        return prefs.getString("com.torlanix.email.lang.type", langHelper.getDefaultLanguage2());
    }

    /**
     * Stores the language the emails are sent in, read back by getLangType.
     */
    public void saveEmailLangType(String langType) {
        prefs.edit().putString("com.torlanix.email.lang.type", langType).apply();
    }

    /**
     * Three email keys default to enabled and every other key defaults to disabled. A key holding
     * a non-boolean value makes getBoolean throw ClassCastException, which is reported as
     * disabled. The lookup uses the store passed in, not the field.
     */
    public final boolean isNotifyEnabled(String key, SharedPreferences prefs) {
        try {
            switch (key) {
                case "pref_email_promotion":
                case "pref_email_price_drop":
                case "pref_email_trades_order":
                    return prefs.getBoolean(key, true);
                default:
                    return prefs.getBoolean(key, false);
            }
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * "newrefereelogin" is not one of the enabled-by-default keys, so it reads false until it is
     * set.
     */
    public boolean isReferLoginEnabled() {
        return isNotifyEnabled("newrefereelogin", prefs);
    }

    /**
     * Reads the store directly with no ClassCastException guard, unlike isNotifyEnabled.
     */
    public boolean isReferBindEnabled() {
        return prefs.getBoolean("newrefereebindman", false);
    }

    /**
     * Inverts the value as isNotifyEnabled sees it, defaults included. An unset
     * "pref_email_promotion" therefore becomes false on its first toggle. commit writes
     * synchronously, so a recordChange call right after it sees the new value.
     */
    public final void toggle(String key, SharedPreferences prefs) {
        boolean isEnable = isNotifyEnabled(key, prefs);
        prefs.edit().putBoolean(key, !isEnable).commit();
    }

    public void setReferName(String name) {
        prefs.edit().putString("newrefereeName", name).commit();
    }

    public void setReferStore(String number) {
        prefs.edit().putString("newrefereeStore", number).commit();
    }

    public void setReferLogin(boolean login) {
        CommonHelpers.putBooleanPreference(prefs, "newrefereelogin", login);
    }

    /**
     * Parses the stored snapshot, updates the one field that matches the key and writes the whole
     * snapshot back. If the converter returns null, nothing is written.
     */
    public final void recordChange(String key, SharedPreferences prefs) {
        String jsonString = prefs
                .getString("pref_email_notify_data", "");
        EmailNotificationData data = AppConfigFlags.JsonConverter.fromJson(jsonString, EmailNotificationData.class);
        if (data == null) {
            return;
        }
        switch (key) {
            case "pref_email_promotion":
                data.setIsEnableEDM(isNotifyEnabled(key, prefs));
                break;
            case "pref_email_price_drop":
                data.setIsEnablePriceReduction(isNotifyEnabled(key, prefs));
                break;
            case "pref_email_trades_order":
                data.setIsEnableTradesOrder(isNotifyEnabled(key, prefs));
                break;
            case "pref_sms_promote":
                data.setIsEnableEdmSMS(isNotifyEnabled(key, prefs));
                break;
            // The language comes from getLangType, so saveEmailLangType must run before this case
            // is recorded.
            case "com.torlanix.email.lang.type":
                data.setLanguageType(getLangType());
                break;
        }
        // Runs for every key, including keys with no matching case. Those rewrite the snapshot
        // with its fields unchanged.
        prefs.edit().putString("pref_email_notify_data",
                AppConfigFlags.JsonConverter.toJson(data)).commit();
    }
}
