/*
 * Converts an Apollo ECouponListQuery response into ECouponDetail objects for an RxJava map step,
 * copying ids, discount fields and type codes and wrapping start and end times as TorlanixDate
 * values.
 */
package app.coupon.model2

import com.torlanix.data.model.ecoupon.ECouponDetail
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.graphql.api.ECouponListQuery
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function
import java.math.BigDecimal

object ECouponListMapper : Function<Response<*>, List<ECouponDetail>> {
    override fun apply(t: Response<*>): List<ECouponDetail> {
        val data = t.data as ECouponListQuery.Data?
        val couponList = data?.shopECouponList?.getOrNull(0)?.eCouponList ?: arrayListOf()
        return couponList.map {
            val couponDetail = ECouponDetail()
            couponDetail.Id = it?.id?.toLong() ?: 0L
            couponDetail.DiscountPercent = it?.discountPercent ?: 0.0
            couponDetail.DiscountTypeDef = it?.discountTypeDef
            couponDetail.TypeDef = it?.typeDef
            // Null entries get Id 0, zero discounts and start and end at epoch 0; a time of 1000
            // is stored as "/Date(1000)/" plus "1000".
            couponDetail.DiscountPrice = BigDecimal.valueOf(it?.discountPrice ?: 0.0)
            (it?.startDateTime?.time ?: 0L).let { time ->
                couponDetail.StartDateTime = TorlanixDate("/Date($time)/", time.toString(), "0")
            }
            (it?.endDateTime?.time ?: 0L).let { time ->
                couponDetail.EndDateTime = TorlanixDate("/Date($time)/", time.toString(), "0")
            }
            couponDetail
        }
    }
}
