/*
 * Applies one step of loadPage's module-list handling, chosen by kind. Kind 1 replaces the
 * presenter's modules, kind 2 stores the list as the full cache, and kind 0 hands it to the view
 * and ends loading.
 */
package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper
import io.reactivex.functions.Consumer

class CmsDataConsumer<T : Any>(private val kind: Int, val presenter: CmsPresenter) : Consumer<T> {
    override fun accept(it: T) {
        when (kind) {
            0 -> {
                presenter.cmsView.showProgress()
                presenter.cmsView.setModules(it as List<CmsModuleWrapper<*>>)
                presenter.finishLoading()
            }
            1 -> {
                presenter.modules.clear()
                presenter.modules.addAll(it as List<CmsModuleWrapper<*>>)
            }
            2 -> presenter.cmsConfig.setFullCacheJson(it as List<CmsModuleWrapper<*>>)
        }
    }
}
