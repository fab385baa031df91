package app.sidebar.presenter

import com.torlanix.data.model.php.PhpCouponList
import io.reactivex.functions.Function

/**
 * Hands the loaded coupon list to the presenter and marks the parts of the sidebar query as
 * fetched, so that loadSidebar asks for them no more.
 */
class SidebarMapper(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.ApiListener
) : Function<PhpCouponList, PhpCouponList> {
    override fun apply(result: PhpCouponList): PhpCouponList {
        repo.crmCodeFetched = true
        repo.eventFetched = true
        repo.csFailoverFetched = true
        repo.recommendActivityFetched = true
        repo.receivableEcouponFetched = true
        repo.debugFetched = true
        listener.onCouponListLoaded(result)
        return result
    }
}
