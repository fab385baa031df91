/*
 * Maps recommend query data into InfoModuleRecommendWrapper items and hands the list to the
 * callback.
 */
package app.infomodule.recommend2

import app.infomodule.model.InfoModuleRecommendWrapper
import com.torlanix.graphql.api.infoModule.InfoModuleRecommendQuery
import io.reactivex.functions.Consumer

class InfoModuleSuccessConsumer(
    val repository: InfoModuleRepository,
    val callback: InfoModuleRepository.InfoModuleCallback,
) : Consumer<Any> {
    override fun accept(t: Any) {
        // Throws ClassCastException if the stream emits anything other than
        // InfoModuleRecommendQuery.Data.
        with(t as InfoModuleRecommendQuery.Data) {
            // Null entries are dropped and a null list becomes empty, so onSuccess always receives
            // a list. For example, [a, null] gives one wrapper, and a missing editorPickList gives
            // an empty list that the presenter shows as empty.
            val result = this.editorPickList?.filterNotNull()?.map {
                InfoModuleRecommendWrapper(
                    title = it.title.orEmpty(),
                    subTitle = it.subTitle.orEmpty(),
                    publishedDate = it.publishedDate.orEmpty(),
                    type = it.type.toString(),
                    videoUrl = it.firmUrl.orEmpty(),
                    imageUrl = it.coverImageUrl.orEmpty(),
                    id = it.pubContentId ?: 0
                )
            }.orEmpty()
            callback.onSuccess(result)
        }
    }
}
