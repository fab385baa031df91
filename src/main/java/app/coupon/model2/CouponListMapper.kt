/*
 * Maps an Apollo CouponListQuery response to CouponItem rows, usable as an RxJava Function.
 */
package app.coupon.model2

import app.couponlist.data.model.CouponItem
import com.torlanix.graphql.api.CouponListQuery
import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

object CouponListMapper : Function<Response<*>, List<CouponItem>> {
    override fun apply(response: Response<*>): List<CouponItem> {
        val data = response.data as CouponListQuery.Data?
        val couponList = data?.couponList?.feed ?: arrayListOf()
        return couponList.map {
            // Null entries or fields fall back to id 0, epoch times 0 and an empty kind; missing
            // data or feed gives an empty list.
            val id = it?.coupon?.id?.toInt() ?: 0
            CouponItem(
                id = id,
                startDate = it?.coupon?.useStartDate?.time ?: 0,
                endDate = it?.coupon?.useEndDate?.time ?: 0,
                creationTypeDef = it?.coupon?.kind ?: ""
            )
        }
    }
}
