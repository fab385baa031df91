/*
 * Runs one add-to-cart attempt for the product card held by a ProductCardComponentVM. It reads the
 * current entity, posts a loading state and fetches the sale page wrapper from the repository. The
 * wrapper's status then decides whether to show a card state, open the SKU dialog or add to the
 * cart directly. A direct add that succeeds marks the card as added and posts a navigation event
 * carrying the wrapper. Once the try block is entered, finishAddToCart runs on every exit, and any
 * exception other than cancellation becomes a Failed state.
 */
package app.productcard

import app.config.AppConfig
import app.config.BackInStockType
import app.menu.types.ProductStatus
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import kotlinx.coroutines.CancellationException

class AddToShoppingCartJob(
    private val viewModel: ProductCardComponentVM
) {
    suspend fun run() {
        // When no entity is loaded, the job returns before the try block, so no loading state is
        // posted and finishAddToCart is not called.
        val data = viewModel.entity.value ?: return

        try {
            viewModel.loadingState.postValue(LoadingState.Loading)

            // null means the status was already handled and nothing is added to the cart
            val wrapper = viewModel.repository.getSalePageWrapper(
                if (data.statusDef == SalePageKindDef.Hidden) {
                    // Hidden pages are looked up by their sale page code. Every other kind is
                    // looked up by its numeric id as text, so id 123 is sent as "123".
                    data.salePageCode
                } else {
                    data.salePageId.toString()
                }
            ).let {
                // valueOf throws on an unknown status name, which the catch below reports as a failure.
                when (ProductStatus.valueOf(it.statusDef)) {
                    ProductStatus.NORMAL -> {
                        // Share-to-buy products never reach the cart here; the card switches to
                        // its share-to-buy state instead.
                        if (it.isShareToBuy) {
                            viewModel.setState(ProductCardState.ShareToBuy)
                            null
                        } else if (it.hasSKU() || it.isPointsPayProduct || AppConfig.instance.isSkuEnabled) {
                            // A product with SKUs or points payment, or any product while SKU
                            // selection is on app-wide, goes to the SKU dialog with the wrapper
                            // rather than being added directly.
                            viewModel.addToCartEvent.value
                                .postValue(SkuDialogEvent(it))
                            null
                        } else {
                            it
                        }
                    }
                    ProductStatus.UNAVAILABLE -> {
                        viewModel.setState(ProductCardState.Unavailable)
                        null
                    }
                    ProductStatus.SOLDOUT -> {
                        // A sold-out product whose action type matches the back-in-stock alert
                        // value, ignoring case, and that has SKUs or app-wide SKU selection opens
                        // the SKU dialog; any other sold-out product only shows the sold-out
                        // state.
                        if (it.soldOutActionType.equals(BackInStockType.BACK_IN_STOCK_ALERT.value, true) &&
                            (it.hasSKU() || AppConfig.instance.isSkuEnabled)
                        ) {
                            viewModel.addToCartEvent.value
                                .postValue(SkuDialogEvent(it))
                        } else {
                            viewModel.setState(ProductCardState.SoldOut)
                        }
                        null
                    }
                    // Unsubscribed pages get the same Hidden card state as hidden ones.
                    ProductStatus.HIDDEN, ProductStatus.UNSUBSCRIBE -> {
                        viewModel.setState(ProductCardState.Hidden)
                        null
                    }
                }
            } ?: return

            // Only products without SKU selection reach here, so the first SKU entry is used; an
            // empty list throws and is reported as a failure.
            viewModel.repository.addToCart(
                salePageId = wrapper.salePageId,
                skuId = wrapper.skuPropertySetList.first().SaleProductSKUId
            ).also { result: AddToCartResult ->
                when (result) {
                    is AddToCartResult.Success -> {
                        viewModel.setState(ProductCardState.Added)
                        viewModel.navigateEvent.value
                            .postValue(AddedToCartEvent(wrapper))
                    }
                    is AddToCartResult.Failure -> {
                        // A Failure result carries its own error into the Failed state without
                        // throwing, so the catch blocks are not involved.
                        viewModel.setState(ProductCardState.Failed(result.error))
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; without it, the generic catch below
            // would turn a cancelled job into a Failed card state.
            throw e
        } catch (e: Exception) {
            // the card shows the failure; the finally block still resets the view model
            viewModel.setState(ProductCardState.Failed(e))
        } finally {
            viewModel.finishAddToCart()
        }
    }
}
