/*
 * Pairs a card's image ratio with its picture URLs. When the multiple-picture list is empty, it
 * falls back to the single picture URL wrapped by CoroutineUtils.wrapInList.
 */
package app.productcard

import app.prompt.CoroutineUtils
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

object ImageRatioPicUrlsMapper : (ProductCardEntity) -> Pair<CmsProductCardEdge, List<String>> by {
    if (it.multiplePicUrls.isEmpty()) {
        it.imgRatio to CoroutineUtils.wrapInList(it.singlePicUrl)
    } else {
        it.imgRatio to it.multiplePicUrls
    }
}
