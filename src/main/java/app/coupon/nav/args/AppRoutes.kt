/*
 * Builds RouteMeta objects for the login, coupon and external destinations. Each function looks up
 * a route by a RoutingIds string through AppRouter.Lookup.findStringRoute and configures it with
 * its arguments. It then returns that same RouteMeta, since `also` passes the looked-up value
 * through. Arguments are attached in one of two ways: an argument object is handed to configure,
 * or a configure block sets an args provider that builds a Bundle under fixed string keys. Those
 * keys must match what the receiving side reads, as MyCouponTabFragmentArgs does with "subTab".
 */
package app.coupon.nav.args

import android.os.Bundle
import app.router.AppRouter
import app.router.RoutingIds
import app.ui.theme.putBundleValue
import com.torlanix.nineyirouter.RouteMeta

/**
 * Looks up routes and attaches their navigation arguments.
 */
internal object AppRoutes {
    @JvmOverloads
    @JvmStatic
    fun routeLoginMain(
        instantAfterDestination: RouteMeta? = null,
        afterfDestRealFragment: String? = null,
        afterfDestRealScheme: String? = null,
        afterfDestRealArguments: Bundle? = null,
        authToken: String? = null,
        redirectUrl: String? = null
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingLoginMainActivity)
            .also {
                // The instantAfterDestination and afterfDestReal* parameters are renamed here into
                // LoginMainDestination's afterfDestination and real* fields; the two token fields
                // keep their names.
                it.configure(
                    LoginMainDestination(
                        afterfDestination = instantAfterDestination,
                        realFragmentName = afterfDestRealFragment,
                        realScheme = afterfDestRealScheme,
                        realArguments = afterfDestRealArguments,
                        authToken = authToken,
                        redirectUrl = redirectUrl
                    )
                )
            }
    }

    @JvmStatic
    fun routeLoginChecksum(
        countryCode: String?,
        countryProfileId: Int,
        phoneNumber: String?,
        verifyType: String,
        fromResetFlow: Boolean,
        isOpenFlow: Boolean,
        authToken: String?,
        phoneRegistered: Boolean = false
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingLoginChecksumFragment)
            .also {
                // ChecksumCaptures takes these by position, so this order must stay in step with
                // its constructor: swapping fromResetFlow and isOpenFlow, or two of the Strings,
                // would still compile.
                it.configure(
                    ChecksumCaptures(
                        countryCode,
                        countryProfileId,
                        phoneNumber,
                        verifyType,
                        fromResetFlow,
                        isOpenFlow,
                        authToken,
                        phoneRegistered
                    )
                )
            }
    }

    @JvmStatic
    fun routeCouponMain(mainTab: String?): RouteMeta {
        // Delegates with a null subTab, so routeCouponMain("x") is the same call as
        // routeCouponMainActivity("x", null).
        return routeCouponMainActivity(mainTab, null)
    }

    @JvmStatic
    fun routeCouponMainActivity(
        mainTab: String?,
        subTab: String?
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingCouponMainActivity)
            .also {
                it.configure(
                    MainTabArgs(mainTab, subTab)
                )
            }
    }

    @JvmStatic
    fun routeMyCouponTab(subTab: String?): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingMyCouponTabFragment)
            .also {
                it.configure {
                    // The Bundle is built inside the provider lambda, which captures subTab.
                    // "subTab" is the key MyCouponTabFragmentArgs.fromBundle requires, and it
                    // throws without that key.
                    setRouteArgsProvider {
                        Bundle().apply {
                            putBundleValue(String::class.java, this, subTab, "subTab")
                        }
                    }
                }
            }
    }

    @JvmStatic
    fun routeShopCouponDetail(
        couponId: Long,
        isAlreadyUsed: Boolean = false
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingShopCouponDetailActivity)
            .also {
                it.configure(
                    CouponTakeDirectArgs(couponId, isAlreadyUsed)
                )
            }
    }

    @JvmStatic
    fun routeCouponProduct(
        couponId: Long,
        slaveId: Long,
        from: String
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingCouponProductActivity)
            .also {
                // couponId and slaveId are both Long and are passed by position, so swapping them
                // would compile but send the wrong ids.
                it.configure(
                    CouponFromArgs(couponId, slaveId, from)
                )
            }
    }

    @JvmStatic
    fun routeCouponDetail(
        couponId: Long,
        slaveId: Long,
        from: String
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingCouponDetailActivity)
            .also {
                // This takes the same three parameters as routeCouponProduct, but writes them
                // straight into a Bundle under "couponId", "slaveId" and "from" instead of using
                // an argument object.
                it.configure {
                    setRouteArgsProvider {
                        Bundle().apply {
                            putBundleValue(Long::class.java, this, couponId, "couponId")
                            putBundleValue(Long::class.java, this, slaveId, "slaveId")
                            putBundleValue(String::class.java, this, from, "from")
                        }
                    }
                }
            }
    }

    @JvmStatic
    fun routeCouponSelectStoreWebView(couponJsonStr: String, args: String?): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingCouponSelectStoreWebViewFragment)
            .also {
                it.configure(
                    CouponJsonArgs(couponJsonStr, args)
                )
            }
    }

    @JvmStatic
    fun routeCouponOfflineUse(
        couponId: Long,
        slaveId: Long,
        from: String?,
        couponType: String?
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingCouponOfflineUseActivity)
            .also {
                // from and couponType are nullable here, unlike from in routeCouponDetail, and are
                // passed on as given.
                it.configure(
                    CouponDetailArgs(couponId, slaveId, from, couponType)
                )
            }
    }

    @JvmStatic
    fun routeCouponListTab(subTab: String?): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingCouponListTabFragment)
            .also {
                it.configure {
                    setRouteArgsProvider {
                        Bundle().apply {
                            putBundleValue(String::class.java, this, subTab, "subTab")
                        }
                    }
                }
            }
    }

    /**
     * flags defaults to 0 and requestCode to -1, but action has no default and comes after them. A
     * Kotlin caller that keeps those defaults must therefore name it, as in
     * routeExternalDestination(url, action = a).
     */
    @JvmStatic
    fun routeExternalDestination(
        dataUrl: String,
        flags: Int = 0,
        requestCode: Int = -1,
        action: String,
        extras: Bundle? = null
    ): RouteMeta {
        return AppRouter.Lookup
            .findStringRoute(RoutingIds.routingExternalDestination)
            .also {
                it.configure(
                    IntentArgsBuilder(dataUrl, flags, requestCode, action, extras)
                )
            }
    }
}
