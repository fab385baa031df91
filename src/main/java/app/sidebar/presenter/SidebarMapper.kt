/*
 * Map step that passes the result through unchanged after marking six fetched flags on the repo
 * and handing each loaded part to the listener.
 */
package app.sidebar.presenter

/**
 * Hands the loaded parts to the presenter (the CMS switches first, since they decide whether the
 * category and activity rows show; then the activities, which go above the categories, the
 * promotions, which mark the category rows, the categories and the coupon list) and marks the
 * parts of the sidebar query as fetched, so that loadSidebar asks for them no more.
 */
class SidebarMapper(
    private val repo: SidebarRepo,
    private val listener: SidebarRepo.ApiListener
) : io.reactivex.functions.Function<SidebarResult, SidebarResult> {
    override fun apply(result: SidebarResult): SidebarResult {
        // The flags are set before the callbacks, so even a callback that throws leaves them
        // marked.
        repo.crmCodeFetched = true
        repo.eventFetched = true
        repo.csFailoverFetched = true
        repo.recommendActivityFetched = true
        repo.receivableEcouponFetched = true
        repo.debugFetched = true
        // Missing parts are skipped, but the coupon list is always passed on.
        result.attributes?.let { listener.onCmsSidebarInfoLoaded(it) }
        result.activities?.let { listener.onActivityListLoaded(it) }
        result.promotions?.let { listener.onPromotionListLoaded(it) }
        result.categories?.let { listener.onCategoryListLoaded(it) }
        listener.onCouponListLoaded(result.couponList)
        return result
    }
}
