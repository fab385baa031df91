package app.main.module.coupon.data;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusListBody;
import com.torlanix.data.model.ecoupon.ECouponUsingList;
import com.torlanix.data.model.php.PhpCouponTakeResponse;
import com.torlanix.graphql.api.ECouponListQuery;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.ECouponService;

import java.util.ArrayList;
import java.util.List;

import app.core.modules.coupon.data.CouponManager;
import app.coupon.model.Coupon;
import app.coupon.model2.ECouponListMapper;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The e-coupon requests of the coupon screens; results come back on the main thread.
 */
public class CouponDataSource {

    private final ECouponService service;

    public CouponDataSource(ECouponService service) {
        this.service = service;
    }

    /** The member's collected coupons with whether each is used. */
    public Flowable<ECouponUsingList> getCouponStatusList(ECouponStatusListBody body) {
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
        Flowable<List<? extends ECouponDetail>> shopList = TorlaNixApiClient.queryCdn(new ECouponListQuery(shopId)).map(ECouponListMapper.INSTANCE);
        return shopList
                .flatMap(list -> Flowable.fromIterable(list)
                        .filter(item -> type.equalsIgnoreCase(item.TypeDef))
                        .concatMap(item -> service.getECouponDetail(item.Id, 0L, SUPPORT_VERSION))
                        .filter(detail -> detail.ECouponDetail != null)
                        .map(detail -> detail.ECouponDetail)
                        .toList()
                        .toFlowable())
                .map(details -> {
                    ECouponShopECoupon shop = new ECouponShopECoupon();
                    shop.ECouponList = details;
                    ECouponShopECouponList list = new ECouponShopECouponList();
                    list.ShopECouponList = new ArrayList<>();
                    list.ShopECouponList.add(shop);
                    List<Coupon> coupons = CouponManager.toCoupons(list, Coupon.Status.AVAILABLE);
                    for (Coupon coupon : coupons) {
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

    private static final int SUPPORT_VERSION = 1;
}
