/*
 * Holds the settings item list, the profile return code and a list of NotifyOption entries. It
 * reads the stored email notification snapshot and looks up string resources through the
 * SettingContext it is given.
 */
package app.setting.email;

import com.torlanix.data.model.notify.EmailNotificationData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;

import app.core.json.AppConfigFlags;
import app.setting.email.item.SettingItem;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter {
    public List<NotifyOption> observers = new ArrayList<>();
    public List<SettingItem> settingItems;
    public NotifyProfileReturnCode returnCode;

    public SettingContext settings;

    public SettingPresenter(SettingContext settings) {
        this.settings = settings;
    }

    /**
     * Parses the same "pref_email_notify_data" JSON that NotifyPreferences.recordChange writes.
     * Each call builds a fresh object, so changes to the result are not saved.
     */
    public EmailNotificationData getNotifyData() {
        String jsonString = settings.preferences.prefs.getString("pref_email_notify_data", "");
        return AppConfigFlags.JsonConverter.fromJson(jsonString, EmailNotificationData.class);
    }

    /**
     * Resolves the resource through the context's Resources, so the text follows that context's
     * current configuration.
     */
    public final String getString(int res) {
        return settings.context.getResources().getString(res);
    }
}
