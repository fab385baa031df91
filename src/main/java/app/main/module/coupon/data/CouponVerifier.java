/*
 * Implements CouponRepo from a data source and values fixed at construction. loadHistory asks for
 * the member's coupon status list for the given shop and version, and answers a guest with an
 * empty list without making a request.
 */
package app.main.module.coupon.data;

import com.torlanix.data.model.ecoupon.ECouponStatusListBody;
import com.torlanix.data.model.ecoupon.ECouponUsingListData;

import java.util.ArrayList;
import java.util.List;

import app.coupon.verify.CouponRepo;
import io.reactivex.Flowable;

/**
 * The member's coupon states on the e-coupon server of [domain] for one shop: which collected
 * coupons are used. A guest has none, so no request is made for one.
 */
public class CouponVerifier implements CouponRepo {

    public final CouponDataSource dataSource;
    public final boolean loggedIn;
    public final DomainValueProvider domain;
    public final int shopId;
    /** The version of the status list that the app reads. */
    public final int supportVersion;

    /**
     * loggedIn and supportVersion are unboxed here, so a null for either throws
     * NullPointerException.
     */
    public CouponVerifier(CouponDataSource dataSource, Boolean loggedIn, DomainValueProvider domain, int shopId, Integer supportVersion) {
        this.dataSource = dataSource;
        this.loggedIn = loggedIn;
        this.domain = domain;
        this.shopId = shopId;
        this.supportVersion = supportVersion;
    }

    /** The member's collected coupons of every type, used or not. */
    public Flowable<List<ECouponUsingListData>> loadHistory() {
        if (!loggedIn) {
            return Flowable.just(new ArrayList<>());
        }
        // Only supportVersion and shopId come from this object; the other body values are fixed.
        ECouponStatusListBody body = new ECouponStatusListBody("", 0L, null, supportVersion, "", shopId);
        // A response with null Data gives an empty list, so a subscriber always receives a list.
        return dataSource.getCouponStatusList(body)
                .map(list -> list.Data == null ? new ArrayList<ECouponUsingListData>() : list.Data);
    }
}
