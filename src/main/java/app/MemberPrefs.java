/*
 * Acts as the GuidProvider by reading the guid and member fields from one private preference file.
 * Missing string keys read as "" and missing long keys as -1, so callers cannot tell an absent
 * value from one stored as those values. setMemberId also pushes the id to the profile tracker
 * before saving it.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import app.navi.identity.GuidProvider;
import app.tracking.AnalyticsTracker;
import app.tracking.QuantumGraphTracker;

/**
 * Reads and writes member data in the "com.torlanix.shared.preference" file. Each getter
 * re-initialises prefs when it is null.
 */
public class MemberPrefs
implements GuidProvider {
    public SharedPreferences prefs;

    public MemberPrefs() {
        this.initPrefs();
    }

    public final String getString(String string) {
        if (this.prefs == null) {
            this.initPrefs();
        }
        // Checks contains first, so a missing key yields "". A key stored with another type makes
        // getString throw ClassCastException.
        return this.prefs.contains(string) ? this.prefs.getString(string, "") : "";
    }

    public final void initPrefs() {
        this.prefs = AppContextHolder.appContext.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    public final long getLong(String string) {
        if (this.prefs == null) {
            this.initPrefs();
        }
        // A missing key gives -1. For example, getCardId() for a member who never logged in
        // returns -1, boxed into a Long.
        return this.prefs.contains(string) ? this.prefs.getLong(string, -1L) : -1L;
    }

    public Long getCardId() {
        return this.getLong("com.login.member.member.cardid");
    }

    @Override
    public String getGuid() {
        return this.getString("com.torlanix.app.guid");
    }

    public void setGuid(String string) {
        if (this.prefs == null) {
            this.initPrefs();
        }
        // commit() writes synchronously, and its boolean result is ignored here.
        this.prefs.edit().putString("com.torlanix.app.guid", string).commit();
    }

    public String getMemberCode() {
        if (this.prefs == null) {
            this.initPrefs();
        }
        return this.prefs.contains("com.login.member.member.code") ? this.prefs.getString("com.login.member.member.code", "") : "";
    }

    public Long getMemberId() {
        return this.getLong("com.login.member.member.id");
    }

    public void setGcmToken(String string) {
        SharedPreferences.Editor editor = this.prefs.edit();
        // This is the key AppLifecycleCallbacks checks to stop fetching the token on resume.
        editor.putString("com.torlanix.gcm.token", string);
        editor.commit();
    }

    public String getGcmToken() {
        return this.getString("com.torlanix.gcm.token");
    }

    public String getDeviceToken() {
        // The device token is the same stored value as the push token.
        return this.getGcmToken();
    }

    public void setCardId(long l) {
        if (this.prefs == null) {
            this.initPrefs();
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong("com.login.member.member.cardid", l);
        // apply() queues the write asynchronously, unlike the commit() used for the guid and the
        // token.
        editor.apply();
    }

    public void setMemberId(long l) {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();
        // The id reaches the tracker as a decimal string, for example 42L becomes "42". It is sent
        // only when a profile tracker exists, and the id is saved either way.
        String id = Long.toString(l);
        QuantumGraphTracker quantumGraphTracker = tracker.getProfileTracker();
        if (quantumGraphTracker != null) {
            quantumGraphTracker.setUserId(id);
        }
        if (this.prefs == null) {
            this.initPrefs();
        }
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong("com.login.member.member.id", l);
        editor.apply();
    }
}
