/*
 * Lazily created singleton over the migration preference file that holds the app register date as
 * a string. getAppRegisterTime parses that string with the app's date-format resource and returns
 * epoch milliseconds.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MigrationStore {
    public static MigrationStore instance;
    /**
     * This field is initialised when the instance is built, so appContext must be set before
     * getInstance is first called.
     */
    public SharedPreferences prefs = AppContextHolder.appContext.getSharedPreferences("com.torlanix.app.migration", Context.MODE_PRIVATE);

    public static MigrationStore getInstance() {
        if (instance == null) {
            instance = new MigrationStore();
        }
        return instance;
    }

    public String getAppRegisterDate() {
        return this.prefs.getString("appRegisterDate", "2013/07/01 00:00");
    }

    public void setAppRegisterDate(String date) {
        this.prefs.edit().putString("appRegisterDate", date).apply();
    }

    public long getAppRegisterTime() {
        String string = this.prefs.getString("appRegisterDate", "2013/07/01 00:00");
        // A date that fails to parse yields 0. When nothing was stored, the default string is the
        // one that gets parsed.
        long l = 0;
        try {
            l = new SimpleDateFormat(AppContextHolder.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm)).parse(string).getTime();
        }
        catch (ParseException parseException) {
            parseException.getStackTrace();
        }
        return l;
    }
}
