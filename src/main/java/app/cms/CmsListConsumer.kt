/*
 * Applies one step of loadNextPage's result handling, chosen by kind. Kind 0 appends the parsed
 * modules to the presenter's list; kind 1 passes them to the view and ends loading.
 */
package app.cms

import com.torlanix.data.model.cms.model.CmsModuleWrapper
import io.reactivex.functions.Consumer

class CmsListConsumer<T : Any>(private val kind: Int, val presenter: CmsPresenter) : Consumer<T> {
    override fun accept(it: T) {
        val list = it as List<CmsModuleWrapper<*>>
        when (kind) {
            0 -> { presenter.modules.addAll(list) }
            1 -> {
                presenter.cmsView.setModules(list)
                presenter.finishLoading()
            }
        }
    }
}
