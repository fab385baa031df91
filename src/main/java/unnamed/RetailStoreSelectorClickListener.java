/*
 * Handles taps on the shopping-cart retail store selector, chosen by the constructor's variant.
 * Variant 0 requests the shopping cart and opens the store-selection route with Delivery and
 * Pickup tabs and the Back route target. The tab matching the selector's current shipping mode is
 * preselected, and the bubble hint is then hidden. Variant 1 only hides the bubble hint. Both
 * variants set the preference for the cart's retail-store bubble hint to false.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.ApiClientManager;
import app.core.base.data.cart.IShoppingCartDataManager;
import app.preferences.RetailStorePrefs;
import app.navigation.route.NavigationRoutes;
import app.shipping.ShippingProfileDef;
import app.main.common.CustomPageStoreChecker;
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartRetailStoreSelector;
import com.torlanix.px.selectstore.SelectRetailStoreFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

public final class RetailStoreSelectorClickListener implements View.OnClickListener {
    public final Object selector;
    public final int variant;

    public RetailStoreSelectorClickListener(int i, Object obj) {
        this.variant = i;
        this.selector = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                ((ShoppingCartRetailStoreSelector) this.selector).hideBubbleHint();
                RetailStorePrefs.BubbleHintSettingsProvider bubbleHintSettingsProvider = RetailStorePrefs.BubbleHintSettingsProvider;
                Context context = ((ShoppingCartRetailStoreSelector) this.selector).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                RetailStorePrefs instance = bubbleHintSettingsProvider.getInstance(context);
                // Besides hiding the view, this records in RetailStorePrefs that the hint should
                // no longer be shown.
                instance.setShouldShowShoppingCartRetailStoreBubbleHint(false);
                return;
            }
            throw null;
        }
        ApiClientManager.getInstance().getSessionManager().requestCart(IShoppingCartDataManager.CartRequestType.GetShoppingCart);
        ShippingProfileDef mode = ((ShoppingCartRetailStoreSelector) this.selector).currentMode;
        if (mode != null) {
            RetailStorePrefs.BubbleHintSettingsProvider bubbleHintSettingsProvider;
            // Pickup starts on the second tab
            int selectedIndex = 1;
            // Any mode other than PICKUP maps to index 0, the Delivery tab.
            if (mode != ShippingProfileDef.PICKUP) {
                selectedIndex = 0;
            }
            // The tab order here is Delivery then Pickup, and selectedIndex indexes into this
            // list. Reordering it breaks the Pickup mapping.
            NavigationRoutes.selectRetailStoreRoute(new ArrayList<>(Arrays.asList(SelectRetailStoreFragment.DeliveryMethod.Delivery.getType(), SelectRetailStoreFragment.DeliveryMethod.Pickup.getType())), selectedIndex, CustomPageStoreChecker.RouteTarget.Back.getValue()).navigate(((ShoppingCartRetailStoreSelector) this.selector).getContext());
            ((ShoppingCartRetailStoreSelector) this.selector).hideBubbleHint();
            bubbleHintSettingsProvider = RetailStorePrefs.BubbleHintSettingsProvider;
            Context context = ((ShoppingCartRetailStoreSelector) this.selector).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            RetailStorePrefs instance = bubbleHintSettingsProvider.getInstance(context);
            instance.setShouldShowShoppingCartRetailStoreBubbleHint(false);
            return;
        }
        // An unset currentMode throws UninitializedPropertyAccessException, but the cart request
        // above has already been sent by then.
        Intrinsics.throwUninitializedPropertyAccessException("currentMode");
        throw null;
    }
}
