/*
 * Builds a LatestLocation from the application context and serves as the initializer for
 * AppServiceHolder's lazy appService.
 */
package app.coupon.o2ocoupon

import android.content.Context
import app.location.LatestLocation
import app.navi.common.provider.ApplicationProvider

/**
 * Creates a LatestLocation bound to the application context.
 */
object AppServiceFactory : Function0<LatestLocation> {
    override fun invoke(): LatestLocation {
        val context: Context = ApplicationProvider.getInstance().providerAppContext
        return LatestLocation(context)
    }
}
