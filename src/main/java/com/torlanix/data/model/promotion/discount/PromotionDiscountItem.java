/*
 * Gson fills the public fields from the PascalCase keys, and the getters only return them. A
 * missing key leaves an object field null, an int 0 and a boolean false. The start and end come as
 * TorlanixDate, and extraDateTimeText carries any further wording about the time.
 */
package com.torlanix.data.model.promotion.discount;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.util.List;

/**
 * One promotion of the discount list: its texts and labels, when it runs, the sale pages it shows and
 * whether it is run by the promotion engine or only in stores.
 */
public class PromotionDiscountItem {
    @SerializedName("PromotionId")
    public int promotionId;

    @SerializedName("Name")
    public String name;

    @SerializedName("TopBlockText")
    public String topBlockText;

    @SerializedName("PromotionTopLabel")
    public String promotionTopLabel;

    @SerializedName("PromotionLabelList")
    public List<String> promotionLabelList;

    /**
     * Together with endDateTime, this marks the window in which the promotion runs. Both stay null
     * if the answer omits them.
     */
    @SerializedName("StartDateTime")
    public TorlanixDate startDateTime;

    @SerializedName("EndDateTime")
    public TorlanixDate endDateTime;

    @SerializedName("ExtraDateTimeText")
    public String extraDateTimeText;

    /**
     * The sale pages shown with the promotion, read from the TelreMex key. It is null if the
     * answer leaves that key out.
     */
    @SerializedName("TelreMex")
    public List<PromotionDiscountTelreMex> telreMex;

    /**
     * False when the key is missing, since Gson leaves the primitive at its default.
     */
    @SerializedName("IsPromotionEngine")
    public boolean isPromotionEngine;

    /**
     * Read together with isPromotionEngine. Both are plain flags from the answer, and neither is
     * derived from the other.
     */
    @SerializedName("IsStoreOnlyPromotion")
    public boolean isStoreOnlyPromotion;

    public int getPromotionId() {
        return promotionId;
    }

    public String getName() {
        return name;
    }

    public String getTopBlockText() {
        return topBlockText;
    }

    public String getPromotionTopLabel() {
        return promotionTopLabel;
    }

    public List<String> getPromotionLabelList() {
        return promotionLabelList;
    }

    public TorlanixDate getStartDateTime() {
        return startDateTime;
    }

    public TorlanixDate getEndDateTime() {
        return endDateTime;
    }

    public String getExtraDateTimeText() {
        return extraDateTimeText;
    }

    public List<PromotionDiscountTelreMex> getTelreMex() {
        return telreMex;
    }

    public boolean isPromotionEngine() {
        return isPromotionEngine;
    }

    public boolean isStoreOnlyPromotion() {
        return isStoreOnlyPromotion;
    }
}
