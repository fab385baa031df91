/*
 * The host builds it with the activity, the view model and a callback, then calls show. show
 * writes the chosen announcement's code and message into the view model before reporting true, so
 * the Announcement action finds them when processed. Nothing is drawn on screen here.
 */
package core.app.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torlanix.data.model.appmain.AnnouncementAction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import core.app.MainViewModel;

/**
 * Picks the announcement that the main screen shows: the first one from a start index whose
 * message has not been used up. An announcement with the frequency "Once" is shown a single time;
 * the ids of those already shown are kept in the default preferences. The chosen announcement's
 * code and message go to the view model, and the callback hears whether there is one.
 */
public class AnnouncementDialog {

    public interface Callback {
        void onResult(boolean confirmed);
    }

    static final String SHOWN_KEY = "com.announcementsharepreferences.actions";

    public final Activity activity;
    public final MainViewModel viewModel;
    public final Callback callback;

    public AnnouncementDialog(Activity activity, MainViewModel viewModel, Callback callback) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    public void show(List<AnnouncementAction> announcements, int startIndex) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The set from getStringSet must not be changed in place, so a copy is edited and stored.
        Set<String> shown = new HashSet<>(prefs.getStringSet(SHOWN_KEY, new HashSet<>()));
        for (int i = startIndex; i < announcements.size(); i++) {
            AnnouncementAction action = announcements.get(i);
            // An announcement without a message is skipped, whatever its frequency.
            if (action.getMessage() == null) {
                continue;
            }
            String id = String.valueOf(action.getAnnouncementId());
            boolean once = "Once".equalsIgnoreCase(action.getFrequency());
            // For example, id 7 with frequency Once, stored earlier, is skipped. An announcement
            // with any other frequency is picked again on every call.
            if (once && shown.contains(id)) {
                continue;
            }
            // The id is stored when the announcement is picked, so a later call skips it whether
            // or not its dialog was ever displayed.
            if (once) {
                shown.add(id);
                prefs.edit().putStringSet(SHOWN_KEY, shown).apply();
            }
            // A null code becomes 0.
            viewModel.announcementCode = action.getCode() == null ? 0 : action.getCode();
            viewModel.announcementMessage = action.getMessage();
            callback.onResult(true);
            return;
        }
        // Reached when the list is empty, when startIndex is at or past its size, or when every
        // remaining announcement is skipped.
        callback.onResult(false);
    }
}
