/*
 * Runs the recommend query for the configured shop and reports through a callback. The response is
 * converted and given its schedulers. Data is then handled as side effects:
 * InfoModuleSuccessConsumer gets the data and InfoModuleErrorConsumer gets errors. The observer
 * from ErrorReporter is the actual subscriber. The subscription is added to the shared disposable
 * helper, so disposing that helper stops a pending result from reaching the callback.
 */
package app.infomodule.recommend2

import app.config.AppConfig
import app.error.ErrorReporter
import app.infomodule.model.InfoModuleItem
import app.navi.rx.CompositeDisposableHelper
import app.ui.theme.applySchedulers
import app.ui.theme.toPythiaResponse
import com.torlanix.graphql.api.infoModule.InfoModuleRecommendQuery
import com.torlanix.retrofit.TorlaNixApiClient

class InfoModuleRepository(val compositeDisposableHelper: CompositeDisposableHelper) {

    fun getInfoModules(infoModuleCallback: InfoModuleCallback) {
        TorlaNixApiClient.p(InfoModuleRecommendQuery(AppConfig.instance.shopId))
            .toPythiaResponse()
            .applySchedulers()
            .doOnNext(InfoModuleSuccessConsumer(this, infoModuleCallback))
            .doOnError(InfoModuleErrorConsumer(infoModuleCallback))
            .subscribeWith(ErrorReporter.createBaseObserver())
            .run {
                compositeDisposableHelper.add(this)
            }
    }

    interface InfoModuleCallback {

        fun onSuccess(infoModules: List<InfoModuleItem>)

        fun onError()
    }
}
