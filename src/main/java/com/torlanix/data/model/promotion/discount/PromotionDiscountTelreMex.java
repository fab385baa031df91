/*
 * Gson fills the single field from the SalePageImageUrl key. It stays null when the key is
 * missing.
 */
package com.torlanix.data.model.promotion.discount;

import com.google.gson.annotations.SerializedName;

/**
 * A sale page shown with a promotion of the discount list.
 */
public class PromotionDiscountTelreMex {
    @SerializedName("SalePageImageUrl")
    public String salePageImageUrl;

    public String getSalePageImageUrl() {
        return salePageImageUrl;
    }
}
