/*
 * Wraps the shop's e-coupon and loyalty requests as Flowables that subscribe on the io scheduler
 * and deliver on the Android main thread. It also flattens the server's shop-grouped coupon lists
 * into Coupon lists. Every request carries the shopId given at construction. Member coupons pass
 * through toCoupons marked COLLECTED, with typeOf choosing the server type from the category. The
 * exchange goes through the verify repository and applies no scheduling of its own.
 */
package app.core.modules.coupon.data;

import com.torlanix.data.model.brivanor.TotalBalancePointReturnCode;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.util.ArrayList;
import java.util.List;

import app.core.modules.coupon.verify.CouponVerifyRepository;
import app.coupon.CouponCategory;
import app.coupon.model.Coupon;
import app.coupon.verify.ExchangeWay;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The e-coupon requests of the member's shop: the member's coupons of a category, the member's
 * points, the coupons that points buy, and the exchange of one coupon. Results come back on the
 * main thread.
 */
public class CouponManager {

    private final ECouponService eCouponService;
    private final WebApiService webApiService;
    private final CouponVerifyRepository verifyRepository;
    /**
     * The shop that every request here names; the constructor takes it as given.
     */
    private final int shopId;

    public CouponManager(ECouponService eCouponService, WebApiService webApiService,
                         CouponVerifyRepository verifyRepository, int shopId) {
        this.eCouponService = eCouponService;
        this.webApiService = webApiService;
        this.verifyRepository = verifyRepository;
        this.shopId = shopId;
    }

    /**
     * No request is made until a subscriber arrives, and the subscription work then runs on the io
     * scheduler.
     */
    public Flowable<TotalBalancePointReturnCode> loadPoints() {
        return webApiService.getLoyaltyPoints(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Flowable<ECouponShopECouponList> loadExchangeCoupons() {
        return eCouponService.getPointExchangeECouponList(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The member's collected coupons of the category. */
    public Flowable<List<Coupon>> loadMemberCoupons(CouponCategory category) {
        // Because map sits before observeOn, the conversion to Coupon happens before delivery
        // moves to the main thread, so the main thread receives the finished list.
        return eCouponService.getMemberECouponList(shopId, typeOf(category))
                .map(list -> toCoupons(list, Coupon.Status.COLLECTED))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The e-coupon type (TypeDef) that the server lists for a coupon category. */
    public static String typeOf(CouponCategory category) {
        // SHIPPING_COUPON and GIFT_COUPON map to their own types and every other category falls to
        // TYPE_ECOUPON. A null category throws NullPointerException at the switch.
        switch (category) {
            case SHIPPING_COUPON:
                return Coupon.TYPE_SHIPPING;
            case GIFT_COUPON:
                return Coupon.TYPE_GIFT;
            default:
                return Coupon.TYPE_ECOUPON;
        }
    }

    /** Exchanges points for the coupon, for use online or in any store as the mode says. */
    public Flowable<ExchangePointCouponReturnCode> exchange(Coupon coupon, ExchangeWay.Mode mode) {
        // Sends the coupon's couponId, then 0, null and null, then the mode's enum constant name
        // as text. The returned Flowable is handed back without subscribeOn or observeOn.
        return verifyRepository.redeemCoupon(shopId, coupon.couponId, 0, null, null, mode.name());
    }

    /** The e-coupons of the response as coupons in the given state. */
    public static List<Coupon> toCoupons(ECouponShopECouponList list, Coupon.Status status) {
        List<Coupon> coupons = new ArrayList<>();
        // A response with no shop list gives an empty list, never null.
        if (list.ShopECouponList == null) {
            return coupons;
        }
        // Coupons from all shops are flattened into one list in response order.
        for (ECouponShopECoupon shop : list.ShopECouponList) {
            // A shop whose coupon list is null adds nothing and is skipped.
            if (shop.ECouponList == null) {
                continue;
            }
            for (ECouponDetail detail : shop.ECouponList) {
                Coupon coupon = new Coupon();
                coupon.id = detail.Id;
                // id and couponId both take the server Id.
                coupon.couponId = detail.Id;
                coupon.slaveId = detail.SlaveId;
                coupon.shopId = detail.ShopId;
                coupon.type = detail.TypeDef;
                coupon.name = detail.Name;
                coupon.description = detail.Description;
                coupon.useRules = detail.useRules;
                coupon.startTime = detail.UsingStartDateTime;
                coupon.endTime = detail.UsingEndDateTime;
                coupon.takeStartTime = detail.StartDateTime;
                coupon.takeEndTime = detail.EndDateTime;
                coupon.exchangePoints = detail.ExchangePointCost;
                // exchangePoints and exchangePoint both hold the cost. pointExchange is true only
                // when the cost is positive, so a cost of 0 leaves it false.
                coupon.exchangePoint = detail.ExchangePointCost;
                coupon.pointExchange = detail.ExchangePointCost > 0;
                coupon.supportsOnline = detail.IsOnline;
                coupon.supportsOffline = detail.IsOffline;
                // Example: SlaveId 12 marks the coupon collected and SlaveId 0 leaves it
                // uncollected, whatever status the caller passed.
                coupon.isCollected = detail.SlaveId > 0;
                coupon.hasMinPrice = detail.HasECouponUsingMinPrice;
                coupon.minPrice = detail.ECouponUsingMinPrice;
                coupon.maxDiscountLimit = detail.ECouponMaxDiscountLimit;
                coupon.discountPrice = detail.DiscountPrice;
                coupon.discountPercent = detail.DiscountPercent;
                coupon.discountTypeDef = detail.DiscountTypeDef;
                // The caller's status is applied to every coupon from the response alike.
                coupon.status = status;
                coupons.add(coupon);
            }
        }
        return coupons;
    }
}
