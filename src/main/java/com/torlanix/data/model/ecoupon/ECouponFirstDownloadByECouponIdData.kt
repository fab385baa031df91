/*
 * Carries four optional timestamps for one coupon; any key missing from the JSON stays null.
 */
package com.torlanix.data.model.ecoupon

import com.torlanix.data.model.gson.TorlanixDate

data class ECouponFirstDownloadByECouponIdData (
    val FirstDownloadDateTime: TorlanixDate?,
    val TakenDateTime: TorlanixDate?,
    val StartDateTime: TorlanixDate?,
    val EndDateTime: TorlanixDate?
)
