/*
 * Applies one page-level field of a loaded DataWrapper to the presenter or its view, chosen by
 * kind. Null title, description or top message become empty defaults; the header path is set once
 * per presenter for non-main pages, and kind 4 copies nextIndex into nextPage.
 */
package app.cms

import com.torlanix.data.model.cms.model.TopMessageData
import io.reactivex.functions.Consumer

class CmsTitleConsumer<T : Any>(private val kind: Int, val presenter: CmsPresenter) : Consumer<T> {
    override fun accept(it: T) {
        val data = it as CmsPageRepository.DataWrapper
        when (kind) {
            0 -> presenter.cmsView.setTitle(data.pageTitle ?: "")
            1 -> presenter.cmsView.setPageDesc(data.pageDesc ?: "")
            2 -> presenter.cmsView.setTopMsgView(data.topMessageData
                        ?: TopMessageData())
            3 -> {
                if (presenter.cmsType != PageType.MainPage && !presenter.titleShown) {
                    presenter.cmsView.setImageRoutePath(data.pageTitle ?: "")
                    presenter.titleShown = true
                }
            }
            4 -> presenter.nextPage = data.nextIndex
        }
    }
}
