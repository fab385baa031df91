/*
 * Supplies the coupon module's dependencies as lambdas that are evaluated on every call. The shop
 * id is read from the app config each time, settings come from the context's default preferences,
 * and requests run on RxJava's shared IO scheduler.
 */
package app.core.module.coupon.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.config.AppConfig
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * What the coupon screens are built from: the shop id, the app's settings and the scheduler the
 * coupon requests run on. The service and client come from the app's own API client, so their
 * providers give nothing of their own.
 */
class CouponComponent(private val context: Context) {
    val keyProvider: () -> Int = { AppConfig.shopId }
    val serviceProvider: () -> Any? = { null }
    val clientProvider: () -> Any? = { null }
    val settingsProvider: () -> SharedPreferences = { PreferenceManager.getDefaultSharedPreferences(context) }
    val dispatcherProvider: () -> Scheduler = { Schedulers.io() }
}
