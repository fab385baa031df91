/*
 * Screen contract the presenter drives: a loading indicator, a list of modules, or the empty
 * state.
 */
package app.infomodule.recommend2

import app.infomodule.model.InfoModuleItem

interface InfoModuleView {

    fun showLoading()

    fun hideLoading()

    fun showInfoModules(infoModules: List<InfoModuleItem>)

    fun showEmpty()
}
