/*
 * Holds the card details a server reports for one card, built from a JSON object by fromJson and
 * rendered for logs by toString. Only the bincode and lastfour keys are required, and every other
 * key falls back to a default, so a partial response still yields an object.
 */
package app.callback.model;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.CommonHelpers;

public class CardInfo {
    public String bincode;
    public String lastFour;
    public String issuer;
    public String issuerZhTw;
    public String bankId;
    public Integer cardType;
    public Integer funding;
    public String level;
    public String country;
    public String countryCode;

    public CardInfo(String bincode, String lastFour, String issuer, String issuerZhTw, String bankId, int cardType, int funding, String level, String country, String countryCode) {
        this.bincode = bincode;
        this.lastFour = lastFour;
        this.issuer = issuer;
        this.issuerZhTw = issuerZhTw;
        this.bankId = bankId;
        this.cardType = cardType;
        this.funding = funding;
        this.level = level;
        this.country = country;
        this.countryCode = countryCode;
    }

    /**
     * Throws JSONException when bincode or lastfour is absent. Missing text keys become empty
     * strings through optString, and a missing type or funding becomes -1, so an absent number
     * stays distinct from a real zero. The keys lastfour and countrycode have no underscores,
     * while issuer_zh_tw and bank_id do.
     */
    public static CardInfo fromJson(JSONObject json) throws JSONException {
        return new CardInfo(
                json.getString("bincode"),
                json.getString("lastfour"),
                json.optString("issuer"),
                json.optString("issuer_zh_tw"),
                json.optString("bank_id"),
                json.optInt("type", -1),
                json.optInt("funding", -1),
                json.optString("level"),
                json.optString("country"),
                json.optString("countrycode")
        );
    }

    @Override
    public String toString() {
        // Each helper call is given the current value together with the label text of the next
        // field, so labels and values stay in step. The two numeric fields are appended directly,
        // without quotes.
        StringBuilder sb = CommonHelpers.newBuilderWithString("TPDCardInfo{bincode='");
        CommonHelpers.appendWithChar(sb, bincode, '\'', ", lastFour='");
        CommonHelpers.appendWithChar(sb, lastFour, '\'', ", issuer='");
        CommonHelpers.appendWithChar(sb, issuer, '\'', ", issuerZhTw='");
        CommonHelpers.appendWithChar(sb, issuerZhTw, '\'', ", bankId='");

        CommonHelpers.appendWithChar(sb, bankId, '\'', ", cardType=");
        sb.append(cardType);

        sb.append(", funding=");
        sb.append(funding);

        sb.append(", level='");
        CommonHelpers.appendWithChar(sb, level, '\'', ", country='");
        CommonHelpers.appendWithChar(sb, country, '\'', ", countryCode='");

        sb.append(countryCode);
        sb.append('\'');
        sb.append('}');

        return sb.toString();
    }
}
