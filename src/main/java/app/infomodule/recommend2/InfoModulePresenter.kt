/*
 * Requests recommended modules from the repository and passes the outcome to the attached view. A
 * non-empty list is shown, and an empty one shows the empty state. hideLoadingWhenDone decides
 * whether loading is hidden afterwards, on success and on error alike.
 */
package app.infomodule.recommend2

import app.infomodule.model.InfoModuleItem

class InfoModulePresenter(var repository: InfoModuleRepository) {

    /**
     * Stays null until a view is attached; the safe calls drop any results that arrive while it is
     * null.
     */
    var view: InfoModuleView? = null

    fun loadInfoModules(hideLoadingWhenDone: Boolean) {
        repository.getInfoModules(
            object : InfoModuleRepository.InfoModuleCallback {
                override fun onSuccess(infoModules: List<InfoModuleItem>) {
                    if (infoModules.isNotEmpty()) {
                        view?.showInfoModules(infoModules)
                    } else {
                        view?.showEmpty()
                    }
                    if (hideLoadingWhenDone) {
                        view?.hideLoading()
                    }
                }

                override fun onError() {
                    if (hideLoadingWhenDone) {
                        view?.hideLoading()
                    }
                }
            }
        )
    }
}
