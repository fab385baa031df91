/*
 * Builds the coupon list query with the shop id read at call time, not at construction, and maps
 * the GraphQL response into the list model.
 */
package app.core.module.coupon.data

import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.graphql.api.coupon.CouponListPageQuery
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

/**
 * Reads the shop's coupon feed from the coupon list page query; keyProvider gives the shop id.
 */
class CouponApiSource(private val keyProvider: () -> Int) {

    /**
     * A response without the page's coupon list data becomes an empty list rather than an error.
     */
    fun fetchCouponList(): Flowable<PhpCouponList> =
        TorlaNixApiClient.queryGraphQL(CouponListPageQuery(keyProvider()))
            .map { response ->
                response.data?.page?.couponListPage?.let { PhpCouponList(it) } ?: PhpCouponList()
            }
}
