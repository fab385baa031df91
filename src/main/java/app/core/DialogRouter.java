/*
 * A plain mutable holder with public fields and no checks; the two references start as null and
 * pendingCount as zero until set.
 */
package app.core;

import app.couponlist.data.model.CouponItem;
import app.coupon.model2.ECouponDialogController.ECouponDialogType;

/**
 * Holds the e-coupon dialog that waits to be shown on the main screen: its type, how many
 * e-coupons it is about and the coupon it shows.
 */
public class DialogRouter {
    public ECouponDialogType pendingType;
    public int pendingCount;
    public CouponItem pendingDetail;
}
