/*
 * Request body with plain public fields for asking the status of a list of e-coupons, where source
 * is fixed to "AndroidApp".
 */
package com.torlanix.data.model.ecoupon;

public class ECouponStatusListBody {

    public String eCouponIdListString;

    public long eCouponSlaveId;
    public String FBId;
    public int supportVersion;
    public String eCouponType;
    public long shopId;
    public String source = "AndroidApp";

    /**
     * Sets every field except source, which keeps its declared default.
     */
    public ECouponStatusListBody(String eCouponIdListString, long eCouponSlaveId, String FBId, int supportVersion, String eCouponType, long shopId) {
        this.eCouponIdListString = eCouponIdListString;
        this.eCouponSlaveId = eCouponSlaveId;
        this.FBId = FBId;
        this.supportVersion = supportVersion;
        this.eCouponType = eCouponType;
        this.shopId = shopId;
    }

}
