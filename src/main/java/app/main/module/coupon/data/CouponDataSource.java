/*
 * Wraps the e-coupon service and the API client in Flowables that do their work on the io
 * scheduler and deliver on the main thread. Shop coupons come from a CDN query followed by one
 * detail request per coupon of the wanted type; a single coupon comes from one detail request. In
 * both cases the details are wrapped in a one-shop list so CouponManager.toCoupons can turn them
 * into Coupon objects, whose flags or status are then set here.
 */
package app.main.module.coupon.data;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusListBody;
import com.torlanix.data.model.ecoupon.ECouponUsingList;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.module.coupon.service.GetCouponDetailException;
import com.torlanix.data.model.php.PhpCouponTakeResponse;
import com.torlanix.graphql.api.ECouponListQuery;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.ECouponService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.core.modules.coupon.data.CouponManager;
import app.coupon.model.Coupon;
import app.coupon.model2.ECouponListMapper;
import app.coupon.verify.ExchangeWay;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The e-coupon requests of the coupon screens; results come back on the main thread.
 */
public class CouponDataSource {

    /**
     * Given by the caller and used for the detail, status list and point exchange requests. Taking
     * coupons and reading points go through TorlaNixApiClient instead.
     */
    private final ECouponService service;

    public CouponDataSource(ECouponService service) {
        this.service = service;
    }

    /** The member's collected coupons with whether each is used. */
    public Flowable<ECouponUsingList> getCouponStatusList(ECouponStatusListBody body) {
        // The request runs on io and its result arrives on the main thread, as in every method
        // here.
        return service.getMemberECouponStatusList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The shop's e-coupons of one type (ECoupon, ShippingCoupon or GiftCoupon), each with its full
     * detail and whether the member has collected it.
     */
    @SuppressWarnings("unchecked")
    public Flowable<List<Coupon>> loadShopCoupons(int shopId, String type) {
        // The CDN query result is turned into coupon details by ECouponListMapper.
        Flowable<List<? extends ECouponDetail>> shopList = TorlaNixApiClient.queryCdn(new ECouponListQuery(shopId)).map(ECouponListMapper.INSTANCE);
        // For each list, coupons whose TypeDef matches type ignoring case ("ecoupon" matches
        // ECoupon) get their detail one at a time, in list order, through concatMap. Responses
        // without an ECouponDetail are dropped. toList waits for every request, so one failing
        // request fails the whole load.
        return shopList
                .flatMap(list -> Flowable.fromIterable(list)
                        .filter(item -> type.equalsIgnoreCase(item.TypeDef))
                        .concatMap(item -> service.getECouponDetail(item.Id, 0L, SUPPORT_VERSION))
                        .filter(detail -> detail.ECouponDetail != null)
                        .map(detail -> detail.ECouponDetail)
                        .toList()
                        .toFlowable())
                .map(details -> {
                    // The details become the only shop of a list, the shape toCoupons takes.
                    ECouponShopECoupon shop = new ECouponShopECoupon();
                    shop.ECouponList = details;
                    ECouponShopECouponList list = new ECouponShopECouponList();
                    list.ShopECouponList = new ArrayList<>();
                    list.ShopECouponList.add(shop);
                    // Every coupon starts as AVAILABLE; unlike loadCoupon, no dates are checked
                    // here.
                    List<Coupon> coupons = CouponManager.toCoupons(list, Coupon.Status.AVAILABLE);
                    for (Coupon coupon : coupons) {
                        // isTaken is copied from isCollected for each coupon.
                        coupon.isTaken = coupon.isCollected;
                    }
                    return coupons;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Collects one of the coupon for the member. */
    public Flowable<PhpCouponTakeResponse> takeCoupon(long couponId) {
        return TorlaNixApiClient.takeCoupon(couponId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One coupon, the member's copy when slaveId is given, in the state that its dates and copy
     * give: before or after its take period, after its use period, collected or still available.
     */
    public Flowable<Coupon> loadCoupon(long couponId, long slaveId) {
        // The same SUPPORT_VERSION goes with every detail request.
        return service.getECouponDetail(couponId, slaveId, SUPPORT_VERSION)
                .map(detail -> {
                    if (detail.ECouponDetail == null) {
                        // A response without a detail fails the stream with the response's
                        // Message.
                        throw new GetCouponDetailException(detail.Message);
                    }
                    ECouponShopECoupon shop = new ECouponShopECoupon();
                    shop.ECouponList = new ArrayList<>();
                    shop.ECouponList.add(detail.ECouponDetail);
                    ECouponShopECouponList list = new ECouponShopECouponList();
                    list.ShopECouponList = new ArrayList<>();
                    list.ShopECouponList.add(shop);
                    // Exactly one detail goes in, so get(0) takes its coupon; toCoupons must
                    // return at least one.
                    Coupon coupon = CouponManager.toCoupons(list, Coupon.Status.AVAILABLE).get(0);
                    long now = System.currentTimeMillis();
                    // Collected coupons become AFTER_USE_TIME once endTime has passed, otherwise
                    // COLLECTED. Uncollected ones are BEFORE_COLLECT_TIME before takeStartTime,
                    // AFTER_COLLECT_TIME after takeEndTime, and otherwise stay AVAILABLE. For
                    // example, an uncollected coupon whose take period starts tomorrow gets
                    // BEFORE_COLLECT_TIME. A null time sets no limit.
                    if (coupon.isCollected) {
                        coupon.status = coupon.endTime != null && coupon.endTime.getTimeLong() < now
                                ? Coupon.Status.AFTER_USE_TIME : Coupon.Status.COLLECTED;
                    } else if (coupon.takeStartTime != null && coupon.takeStartTime.getTimeLong() > now) {
                        coupon.status = Coupon.Status.BEFORE_COLLECT_TIME;
                    } else if (coupon.takeEndTime != null && coupon.takeEndTime.getTimeLong() < now) {
                        coupon.status = Coupon.Status.AFTER_COLLECT_TIME;
                    }
                    return coupon;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The member's point balance in the shop. */
    public Flowable<BigDecimal> loadPoints(int shopId) {
        // A missing Data or balance reads as zero points rather than as an error.
        return TorlaNixApiClient.INSTANCE.getWebApiService().getLoyaltyPoints(shopId)
                .map(points -> points.Data != null && points.Data.TotalBalancePoint != null ? points.Data.TotalBalancePoint : BigDecimal.ZERO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Pays points for the coupon, for use the way that the mode says. */
    public Flowable<ExchangePointCouponReturnCode> exchangePointCoupon(int shopId, long couponId, ExchangeWay.Mode mode) {
        // The mode is sent by its enum name, and the other fixed values are sent as they are.
        return service.exchangePointCoupon(shopId, couponId, 0, null, null, mode.name(), "AndroidApp")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static final int SUPPORT_VERSION = 1;
}
