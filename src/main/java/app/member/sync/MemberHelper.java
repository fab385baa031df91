/*
 * Stores the member's status, name, gender, card number and custom-rule flag in one private
 * SharedPreferences file and reads them back with empty or false defaults. saveMemberData and
 * saveMemberCard fill it from server answers, and the getters feed member checks and request
 * parameters. saveMemberCardImage renders the card's barcode into a PNG in an app-private folder.
 * Every write uses apply, so the in-memory values change at once and the disk write happens later.
 */
package app.member.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import com.torlanix.data.model.brivanor.VipMemberData;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipShopMemberCard;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.brivanor.MemberStatusType;
import app.core.base.navigation.MemberInfoProvider;

/**
 * The signed-in member's profile and member card, kept in the shared preference file so that
 * logout (LoginDelegateImpl.clearLoginData) and the debug reset clear them.
 */
public class MemberHelper implements MemberInfoProvider {
    /**
     * The stored values live under these keys. Renaming one leaves the old value under the old
     * key, and reads then return the default.
     */
    private static final String KEY_TYPEDEF = "com.login.member.typedef";
    private static final String KEY_FULL_NAME = "com.login.member.fullname";
    private static final String KEY_GENDER = "com.login.member.gender";
    private static final String KEY_BARCODE = "com.login.member.barcode";
    private static final String KEY_BARCODE_TYPE = "com.login.member.barcodetype";
    private static final String KEY_FIRST_NAME = "com.login.member.first.name";
    private static final String KEY_LAST_NAME = "com.login.member.last.name";
    private static final String KEY_EMAIL = "com.login.member.email";
    private static final String KEY_BIRTHDAY = "com.login.member.birthday";
    private static final String KEY_CARD_NUMBER = "com.login.member.cardnumber";
    private static final String KEY_CUSTOM_RULE = "com.login.member.customrule";

    /**
     * The application context is kept when there is one, so the helper does not hold on to an
     * activity.
     */
    public final Context context;
    public final SharedPreferences prefs;

    public MemberHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }


    /**
     * The member's status name (a MemberStatusType name), or "" before any member data was saved.
     */
    public String getMemberStatus() {
        return prefs.getString(KEY_TYPEDEF, "");
    }

    /**
     * Level and status are the same stored value.
     */
    public String getMemberLevel() {
        return getMemberStatus();
    }

    public boolean isLocationVip() {
        // The comparison ignores case, so the "" status stored before any save is never
        // LocationVip.
        return MemberStatusType.LocationVip.getName().equalsIgnoreCase(getMemberStatus());
    }

    public boolean isCustomRuleEnabled() {
        return prefs.getBoolean(KEY_CUSTOM_RULE, false);
    }

    /**
     * The card number is the member code saved by saveMemberData, not a value from the member
     * card.
     */
    public String getCardNumber() {
        return prefs.getString(KEY_CARD_NUMBER, "");
    }

    public String getBarcode() {
        return prefs.getString(KEY_BARCODE, "");
    }

    /**
     * The card code is the member card's barcode value, which is a different value from
     * getCardNumber's member code.
     */
    public String getCardCode() {
        return getBarcode();
    }

    /**
     * The member-zone screens send the member's status and card number with their requests.
     */
    public HashMap<String, String> getRetrofitParams() {
        // Builds a new map on each call. Before any save both values are "", giving memberStatus
        // "" and memberCode "".
        HashMap<String, String> params = new HashMap<>();
        params.put("memberStatus", getMemberStatus());
        params.put("memberCode", getCardNumber());
        return params;
    }

    /**
     * Stores the status, name, gender, member code and custom-rule flag of a member data answer;
     * a null answer or one without data changes nothing.
     */
    public void saveMemberData(VipMemberDataRoot dataRoot) {
        if (dataRoot == null || dataRoot.getDatum() == null) {
            return;
        }
        VipMemberData datum = dataRoot.getDatum();
        SharedPreferences.Editor editor = prefs.edit();
        // Each field is written only when present, so a field missing from the answer keeps its
        // previous value.
        if (datum.getVipMember() != null && datum.getVipMember().getStatusTypeDef() != null) {
            editor.putString(KEY_TYPEDEF, datum.getVipMember().getStatusTypeDef());
        }
        if (datum.getVipMemberInfo() != null) {
            if (datum.getVipMemberInfo().getFullName() != null) {
                editor.putString(KEY_FULL_NAME, datum.getVipMemberInfo().getFullName());
            }
            // Gender is written, as its int value, whenever the info block exists.
            editor.putInt(KEY_GENDER, datum.getVipMemberInfo().getGender());
        }
        if (datum.getMemberCode() != null) {
            editor.putString(KEY_CARD_NUMBER, datum.getMemberCode());
        }
        // The flag is always rewritten, and a missing or empty rule list sets it to false.
        editor.putBoolean(KEY_CUSTOM_RULE, datum.getVipMemberCustomRuleList() != null
                && !datum.getVipMemberCustomRuleList().isEmpty());
        // One editor carries all the changes, so they are applied together.
        editor.apply();
    }

    public void saveDataRoot(VipMemberDataRoot dataRoot) {
        saveMemberData(dataRoot);
    }

    public void saveMemberCard(VipShopMemberCard card) {
        if (card == null) {
            return;
        }
        // Putting a null value removes that key, so a card without a barcode value clears the
        // stored barcode.
        prefs.edit()
                .putString(KEY_BARCODE, card.getBarcodeValue())
                .putString(KEY_BARCODE_TYPE, card.getBarcodeTypeDef())
                .apply();
    }

    /**
     * Draws the card's barcode (a QR code when the card says so, else Code 128) into the member
     * card image file, replacing the previous one; a card without a barcode value draws nothing.
     */
    public void saveMemberCardImage(VipShopMemberCard card) {
        if (card == null || card.getBarcodeValue() == null || card.getBarcodeValue().isEmpty()) {
            return;
        }
        // Only a type of "QRCode", in any case, gives a QR code, and null or any other type gives
        // Code 128.
        boolean isQrCode = "QRCode".equalsIgnoreCase(card.getBarcodeTypeDef());
        try {
            // QR codes are requested at 400 by 400 and Code 128 at 600 by 200. The bitmap then
            // takes its size from the matrix that comes back.
            BitMatrix matrix = new MultiFormatWriter().encode(card.getBarcodeValue(),
                    isQrCode ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128,
                    isQrCode ? 400 : 600, isQrCode ? 400 : 200);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            // Sets one pixel per matrix cell: a 600 by 200 Code 128 matrix means 120,000 setPixel
            // calls, all on the caller's thread.
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            File directory = context.getDir("imageDir", Context.MODE_PRIVATE);
            // Opening the stream truncates any existing file, and try-with-resources closes it
            // even when compress fails.
            try (FileOutputStream out = new FileOutputStream(new File(directory, "membercard.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (WriterException | IOException | IllegalArgumentException e) {
            // Encoding and writing errors are only printed. A failed encode happens before the
            // file is opened, so any earlier image stays in place.
            e.printStackTrace();
        }
    }

    public void saveFullName(String fullName) {
        prefs.edit().putString(KEY_FULL_NAME, fullName).apply();
    }

    public void saveGender(int gender) {
        prefs.edit().putInt(KEY_GENDER, gender).apply();
    }

    /**
     * Each setter runs its own editor and apply, so several calls in a row are separate writes.
     */
    public void setFirstName(String firstName) {
        prefs.edit().putString(KEY_FIRST_NAME, firstName).apply();
    }

    public void setLastName(String lastName) {
        prefs.edit().putString(KEY_LAST_NAME, lastName).apply();
    }

    /**
     * Writes the same key as saveFullName, and a later saveMemberData that carries a full name
     * overwrites it.
     */
    public void setFullName(String fullName) {
        saveFullName(fullName);
    }

    public void setEmail(String email) {
        prefs.edit().putString(KEY_EMAIL, email).apply();
    }

    public void setBirthday(String birthday) {
        prefs.edit().putString(KEY_BIRTHDAY, birthday).apply();
    }
}
