/*
 * Keeps the application given to init and one CouponConfig, and offers one shared route module
 * built from a fixed list of resolvers and the routing_coupon XML. The route module is a private
 * object, so every getRouteModule call returns the same instance, and its provider list is made
 * once, when the object is first used. init only stores the application, so the field stays null
 * until init runs.
 */
package i.a.a.c

import android.app.Application
import app.core.base.host.AppHost
import app.core.base.module.coupon.CouponModule
import app.core.navi.coupon.config.CouponConfig
import app.router.RouteModule
import app.router.route.RouteResolver
import com.torlanix.module.coupon.router.CouponDetailDeterminer
import com.torlanix.module.coupon.router.CouponHistoryUrlDeterminer
import com.torlanix.module.coupon.router.CouponLayoutDeterminer
import com.torlanix.module.coupon.router.CouponListRefUrlDeterminer
import com.torlanix.module.coupon.router.CouponListUrlDeterminer
import com.torlanix.module.coupon.router.CouponPointExchangeListDeterminer
import com.torlanix.module.coupon.router.CouponProductDeterminer
import com.torlanix.module.coupon.router.CouponProductRefUrlDeterminer
import com.torlanix.module.coupon.router.CouponProductUrlDeterminer
import com.torlanix.module.coupon.router.ECouponLayoutDeterminer
import com.torlanix.module.coupon.router.ECouponListDeterminer
import com.torlanix.module.coupon.router.ECouponListLayoutDeterminer
import com.torlanix.module.coupon.router.ECouponListRefUrlDeterminer
import com.torlanix.module.coupon.router.ECouponListUrlDeterminer
import com.torlanix.module.coupon.router.FreeShippingCouponListDeterminer
import com.torlanix.module.coupon.router.GiftECouponListDeterminer
import com.torlanix.module.coupon.router.MyCouponListDeterminer
import com.torlanix.module.coupon.router.MyCouponRefUrlDeterminer
import com.torlanix.module.coupon.router.MyCouponUrlDeterminer
import com.torlanix.module.coupon.router.MyECouponDeterminer
import com.torlanix.module.coupon.router.MyFreeShippingECouponDeterminer
import com.torlanix.module.coupon.router.MyGiftECouponDeterminer
import com.torlanix.module.coupon.router.ShopCouponDetailDeterminer
import com.torlanix.module.coupon.router.ShopCouponDetailRefUrlDeterminer
import com.torlanix.module.coupon.router.ShopCouponDetailUrlDeterminer
import com.torlanix.module.coupon.router.StoreCouponListDeterminer
import com.torlanix.shop.s039996.R

/**
 * The coupon module (loaded by NyApp by class name): its routes are the coupon screens of
 * routing_coupon.xml and the resolvers that turn coupon push messages, links and layout targets
 * into those screens.
 */
class b : CouponModule, AppHost.CouponComponent {

    /**
     * Null until init runs; as a public var, other code can read or replace it.
     */
    var application: Application? = null

    /**
     * Made together with the module, so every getCouponConfig call returns the same object.
     */
    private val couponConfig = CouponConfig()

    override fun getCouponConfig(): CouponConfig = couponConfig

    override fun init(application: Application) {
        this.application = application
    }

    /**
     * This does not depend on init, so it can be called before the application is stored.
     */
    override fun getRouteModule(): RouteModule = CouponRouteModule

    private object CouponRouteModule : RouteModule() {
        /**
         * Each resolver is referenced as an object, so nothing is constructed here. The list names
         * each one once, in alphabetical order.
         */
        override val providers: List<RouteResolver<*>> = listOf(
            CouponDetailDeterminer,
            CouponHistoryUrlDeterminer,
            CouponLayoutDeterminer,
            CouponListRefUrlDeterminer,
            CouponListUrlDeterminer,
            CouponPointExchangeListDeterminer,
            CouponProductDeterminer,
            CouponProductRefUrlDeterminer,
            CouponProductUrlDeterminer,
            ECouponLayoutDeterminer,
            ECouponListDeterminer,
            ECouponListLayoutDeterminer,
            ECouponListRefUrlDeterminer,
            ECouponListUrlDeterminer,
            FreeShippingCouponListDeterminer,
            GiftECouponListDeterminer,
            MyCouponListDeterminer,
            MyCouponRefUrlDeterminer,
            MyCouponUrlDeterminer,
            MyECouponDeterminer,
            MyFreeShippingECouponDeterminer,
            MyGiftECouponDeterminer,
            ShopCouponDetailDeterminer,
            ShopCouponDetailRefUrlDeterminer,
            ShopCouponDetailUrlDeterminer,
            StoreCouponListDeterminer,
        )

        /**
         * The XML resource paired with these resolvers, given by the app's generated R id.
         */
        override fun getXmlResId(): Int = R.xml.routing_coupon
    }
}
