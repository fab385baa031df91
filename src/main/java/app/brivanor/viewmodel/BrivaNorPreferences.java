/*
 * Keeps member-zone data in one private SharedPreferences file: a flag for the check-member-info
 * prompt and JSON copies of the display settings and the member data root. The save methods write
 * objects as JSON, and pairing getPrefString with parseJson reads them back. The member card image
 * lives in a file under a private app directory.
 */
package app.brivanor.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.brivanor.VIPMemberDisplaySettings;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;

import app.AppContextHolder;
import app.core.json.AppConfigFlags;
import app.util3.CommonHelpers;

import java.io.File;

public class BrivaNorPreferences {

    /**
     * 檢查完會員資料後，是否還要開啟會員資料Flow的提示
     */
    private static final String PREF_CHECK_MEMBER_INFORMATION = "com.torlanix.brivanor.v2.memberzonedatasaver.openflowcheckmemberinfo";

    /**
     * 顯示會員資料的所有 Setting 設定
     */
    private static final String DATA_VIPMEMBER_DISPLAYSETTINGS = "com.torlanix.brivanor.v2.memberzonedatasaver.vipmemberdisplaysettings";

    /**
     * 儲存會員資料的所有 RootData
     */
    private static final String DATA_VIPMEMBER_DATAROOT = "com.torlanix.brivanor.v2.memberzonedatasaver.vipmemberdataroot";

    /**
     * 會員資料存放Preferences
     */
    private static final String PREF_BRIVANOR_DATA = "com.torlanix.brivanor.v2.memberzonedatasaver.memberzonedata";


    /**
     * Returns the path only; getDir creates imageDir if it does not exist, but the PNG itself is
     * not created here.
     */
    public final File getMemberCardImageFile() {
        final Context context = AppContextHolder.appContext;
        File directory = context.getDir("imageDir", Context.MODE_PRIVATE);
        return new File(directory, "membercard.png");
    }

    /**
     * Null JSON gives null without calling the converter.
     */
    public final <T> T parseJson(String json, Class<T> type) {
        if (json != null) {
            return AppConfigFlags.JsonConverter.fromJson(json, type);
        } else {
            return null;
        }
    }

    /**
     * An absent key reads as false, the same as the stored default.
     */
    public boolean isCheckMemberInfoOpened() {
        boolean result = false;

        if (this.getPrefs().contains(PREF_CHECK_MEMBER_INFORMATION)) {
            result = this.getPrefs().getBoolean(PREF_CHECK_MEMBER_INFORMATION, false);
        }

        return result;
    }

    /**
     * Looked up on every call from the application context, so no caller-supplied Context is
     * needed.
     */
    public final SharedPreferences getPrefs() {
        return AppContextHolder.appContext.getSharedPreferences(PREF_BRIVANOR_DATA, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when the key is missing, which parseJson then passes through as null.
     */
    public final String getPrefString(final String key) {
        String json = null;
        if (this.getPrefs().contains(key)) {
            json = this.getPrefs().getString(key, null);
        }
        return json;
    }

    public void setCheckMemberInfoOpened(boolean isCheckMemberInfoOpened) {
        final SharedPreferences.Editor edit = this.getPrefs().edit();
        edit.putBoolean(PREF_CHECK_MEMBER_INFORMATION, isCheckMemberInfoOpened);
        // apply writes to disk asynchronously, but the new value is readable from the preferences
        // right away.
        edit.apply();
    }

    public void saveDisplaySettings(VIPMemberDisplaySettings data) {
        CommonHelpers.putStringPreference(this, DATA_VIPMEMBER_DISPLAYSETTINGS, AppConfigFlags.JsonConverter.toJson(data));
    }

    public void saveDataRoot(VipMemberDataRoot dataRoot) {
        CommonHelpers.putStringPreference(this, DATA_VIPMEMBER_DATAROOT, AppConfigFlags.JsonConverter.toJson(dataRoot));
    }

}
