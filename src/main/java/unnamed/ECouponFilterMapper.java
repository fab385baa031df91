/*
 * Two one-argument predicates over ECouponDetail, each returning a boxed Boolean: both shared
 * instances are the same class, and invoke picks the test by the type each was built with. Type 0
 * checks the current clock time against the coupon's valid period through CouponUtils; type 1
 * returns the opposite of what ECouponDetailFunction.ZERO answers for the same coupon.
 */
package unnamed;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import app.coupon.model2.CouponUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The coupon filters of the product page: type 0 (IS_VALID) keeps a coupon whose valid period
 * holds now; type 1 (IS_AVAILABLE) keeps a coupon a shopper can collect there, i.e. not one of
 * the types that are handed out some other way (ECouponDetailFunction.ZERO).
 */
public final class ECouponFilterMapper extends Lambda implements Function1 {

    public static final ECouponFilterMapper IS_VALID = new ECouponFilterMapper(0);
    public static final ECouponFilterMapper IS_AVAILABLE = new ECouponFilterMapper(1);

    // Selects which of the merged filters this instance runs.
    public final int type;

    public ECouponFilterMapper(int type) {
        super(1);
        this.type = type;
    }

    @Override // Function1
    public final Object invoke(Object it) {
        // The argument must be an ECouponDetail, or the cast throws ClassCastException.
        ECouponDetail detail = (ECouponDetail) it;
        switch (this.type) {
            case 0:
                return Boolean.valueOf(CouponUtils.INSTANCE.isWithinValidPeriod(System.currentTimeMillis(), detail));
            case 1:
                // ZERO's result is cast and unboxed before it is negated, so it has to be a
                // non-null Boolean.
                return Boolean.valueOf(!((Boolean) ECouponDetailFunction.ZERO.invoke(detail)));
            default:
                throw null;
        }
    }
}
