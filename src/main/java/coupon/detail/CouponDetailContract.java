/*
 * Interface through which the coupon detail presenter is handed to its view.
 */
package coupon.detail;

/**
 * The coupon detail view as its presenter knows it.
 */
public interface CouponDetailContract {

    void setPresenter(CouponDetailPresenter presenter);
}
