/*
 * Maps SalePageV2Info into SalePageWrapper as an RxJava Function, for use with map in streams.
 */
package promotion.detail.presenter

import com.torlanix.data.model.salepagev2info.SalePageV2Info
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import io.reactivex.functions.Function

object SalePageWrapperMapper : Function<SalePageV2Info, SalePageWrapper> {
    override fun apply(item: SalePageV2Info) = SalePageWrapper(item)
}
