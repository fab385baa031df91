/*
 * Describes the display operations a sale page screen provides to code that loads it: the page
 * itself (plain or with a product mode), cart count, price range, dialogs, messages, return-code
 * errors, and loading and empty states.
 */
package app.promotion.salepage;

import androidx.annotation.NonNull;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;

import app.home.ui.ProductItemInfo;

public interface SalePageView {
    void showSalePage(SalePageWrapper salePageWrapper, ProductItemInfo productItemInfo);

    void showCartCount(int count);

    /**
     * Prices arrive as ints, and storeId is passed alongside them, so the view formats the price
     * range itself.
     */
    void showPriceRange(int currentPrice, int originalPrice, int storeId);

    void showDialog(String message, String title, String closeButton);

    void showMessage(@NonNull String message);

    void showReturnCodeError(ReturnCode returnCode);

    void showLoadingView();

    void showEmptyView();

    void showSalePageWithMode(SalePageWrapper salePageWrapper, ProductItemInfo productItemInfo);
}
