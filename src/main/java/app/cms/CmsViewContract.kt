/*
 * Extends the presenter-facing CmsPageView with the host-side hooks, and startPresenter begins
 * loading.
 */
package app.cms

/**
 * What a CMS page host can ask of the CMS view besides the presenter's view calls: its reload and
 * navigation listeners, and the start of paging.
 */
interface CmsViewContract : CmsPageView {
    fun setOnCmsViewRefreshedListener(listener: ReloadListener)

    fun setCustomPageListener(listener: CmsNavigator)

    fun startPresenter()
}
