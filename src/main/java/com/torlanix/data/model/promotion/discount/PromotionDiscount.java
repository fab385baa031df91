/*
 * Gson fills the public fields straight from the answer's PascalCase keys, and the getters return
 * them unchanged. The nested Data holds one page of promotions together with the full count.
 */
package com.torlanix.data.model.promotion.discount;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the shop's promotion discount list: the promotions running or coming, and how many there
 * are in all.
 */
public class PromotionDiscount {
    @SerializedName("ReturnCode")
    public String returnCode;

    @SerializedName("Data")
    public Data data;

    @SerializedName("Message")
    public String message;

    public String getReturnCode() {
        return returnCode;
    }

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /** The promotions of one page of the list. */
    public static class Data {
        /**
         * Starts as an empty list, so it stays non-null when the answer leaves out PromotionList.
         */
        @SerializedName("PromotionList")
        public List<PromotionDiscountItem> promotionList = new ArrayList<>();

        /**
         * Stays 0 when the key is missing.
         */
        @SerializedName("PromotionCount")
        public int promotionCount;

        public List<PromotionDiscountItem> getPromotionList() {
            return promotionList;
        }

        public int getPromotionCount() {
            return promotionCount;
        }
    }
}
