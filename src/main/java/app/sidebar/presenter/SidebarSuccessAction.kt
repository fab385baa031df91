package app.sidebar.presenter

import com.torlanix.data.model.php.PhpCouponList
import io.reactivex.functions.Consumer

/** A loaded sidebar: one request more, and the list is shown again. */
class SidebarSuccessAction(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.ApiListener
) : Consumer<PhpCouponList> {
    override fun accept(result: PhpCouponList) {
        repo.requestCount++
        listener.onDataChanged()
    }
}
