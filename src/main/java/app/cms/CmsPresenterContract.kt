/*
 * Operations a CMS page screen calls on its presenter: first load, paging, reset and cancel.
 */
package app.cms

interface CmsPresenterContract {
    fun loadNextPage()
    fun reset()
    fun loadPage()
    fun cleanUp()
}
