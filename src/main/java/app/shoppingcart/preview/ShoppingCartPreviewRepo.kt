/*
 * Fetches the preview type mapping for the app's version code and flattens it into wrappers. A
 * missing response, body or data list yields an empty list. A missing type becomes UnKnown,
 * missing products become an empty list, and missing picture URLs become empty strings.
 */
package app.shoppingcart.preview

import app.api.client.ApiClientCoroutines
import app.config.AppConfig

class ShoppingCartPreviewRepo {
    suspend fun fetchShoppingCartPreviewData(): List<ShoppingCartPreviewWrapper> {
        return ApiClientCoroutines.webApiClient
            .getShoppingCartPreviewTypeMapping(AppConfig.instance.versionCode)
            ?.body()
            ?.data
            ?.map { previewDetail ->
                ShoppingCartPreviewWrapper(
                    previewType = previewDetail.previewType ?: PreviewType.UnKnown.value,
                    productList = previewDetail.telreMex?.map { productDetail ->
                        ProductDetail(productDetail.picUrl.orEmpty())
                    } ?: emptyList()
                )
            }
            ?: emptyList()
    }
}
