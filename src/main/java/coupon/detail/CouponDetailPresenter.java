package coupon.detail;

import java.math.BigDecimal;

import app.coupon.model.Coupon;
import app.coupon.verify.ExchangeWay;

/**
 * What the coupon detail view asks of its presenter: loading the coupon, using it, and exchanging
 * points for it.
 */
public interface CouponDetailPresenter {

    /** Loads the coupon again and shows it. */
    void refresh();

    /** Uses the member's collected coupon. */
    void requestUse(Coupon coupon);

    /** The member's point balance, or null while it is not known. */
    BigDecimal getPointBalance();

    /** Whether the member can pay points for the coupon. */
    boolean canExchangePoints();

    /** Exchanges points for the coupon, for use online or in any store. */
    void exchangePoints(Coupon coupon);

    /** Exchanges points for the coupon, for the way that the mode says. */
    void exchangeCoupon(Coupon coupon, ExchangeWay.Mode mode);
}
