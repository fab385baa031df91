/*
 * Plain Gson target: each public field is filled from the JSON key named in its annotation, and
 * keys absent from the reply leave the field null. BigDecimal keeps prices exact rather than
 * turning them into binary floating point.
 */
package remote.api.model.salepage.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * The prices and status of a sale page right now (they change with promotions and stock).
 */
public class SalePageRealTimeResponse {
    @SerializedName("Price")
    public BigDecimal price;

    @SerializedName("MinPrice")
    public BigDecimal minPrice;

    @SerializedName("MaxPrice")
    public BigDecimal maxPrice;

    @SerializedName("MinSuggestPrice")
    public BigDecimal minSuggestPrice;

    @SerializedName("MaxSuggestPrice")
    public BigDecimal maxSuggestPrice;

    @SerializedName("StatusDef")
    public String statusDef;
}
