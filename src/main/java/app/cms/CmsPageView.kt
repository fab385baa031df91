/*
 * Contract the CMS page screen implements to show loading, error and empty states, module lists,
 * page text and a top message; annotations mark which calls expect the main thread or a worker
 * thread.
 */
package app.cms

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.TopMessageData

interface CmsPageView {
    /**
     * 顯示讀取動畫 progress
     */
    fun showProgress()

    /**
     * 隱藏 progress view
     */
    @MainThread
    fun hideProgress()

    /**
     * 顯示 error view
     */
    fun showError()

    /**
     * 顯示 empty view
     */
    @MainThread
    fun showEmpty()

    /**
     * 提供 RecyclerView 需要顯示的內容
     */
    fun setModules(modules: List<CmsModuleWrapper<*>>)

    @WorkerThread
    fun setImageRoutePath(path: String)

    @MainThread
    fun setPageDesc(desc: String)

    @MainThread
    fun setTitle(title: String)

    @MainThread
    fun setTopMsgView(data: TopMessageData)
}
