/*
 * Copies the extra query's sub info into a new LoginDismissAction. The description text is copied
 * directly, the video becomes a LoginPresenterImpl holding only its URL, and each property becomes
 * a BackInStockCoroutine with its title and content list.
 */
package app.salepage.mapper

import app.core.data.entity.salepage.BackInStockCoroutine
import app.core.data.entity.salepage.LoginDismissAction
import app.core.data.entity.salepage.LoginPresenterImpl
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

/** The extra query's sub info as the sale page's additional info: description, its video, not-key properties. */
fun SubInfoMapper(subInfo: Android_salePage_extraQuery.SubInfo): LoginDismissAction =
    LoginDismissAction().apply {
        moreInfo = subInfo.moreInfo
        moreInfoVideo = subInfo.moreInfoVideo?.let { video -> LoginPresenterImpl().apply { videoUrl = video.videoUrl } }
        // A null list stays null here instead of becoming empty; only null entries inside a list
        // are dropped.
        notKeyProperties = subInfo.notKeyProperties?.filterNotNull()?.map { property ->
            BackInStockCoroutine().apply {
                title = property.title
                contentList = property.contentList?.filterNotNull()
            }
        }
    }
