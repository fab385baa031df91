package unnamed;

import android.content.Context;
import android.view.View;

import app.main.MainApplication;
import app.main.base.data.refresh.type.RefreshTarget;
import app.preferences.RetailStorePrefs;
import app.navigation.route.NavigationRoutes;
import app.main.mode.SelectorMode;
import app.main.retail.RetailStoreSelect;
import com.torlanix.module.shoppingcart.ui.checksalepage.ShoppingCartRetailStoreSelector;
import com.torlanix.px.selectstore.SelectRetailStoreFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the shopping-cart retail store selector. Variant 0 opens store selection and
 * variant 1 only dismisses the bubble hint. Both variants persist that the bubble hint should no
 * longer be shown.
 */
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
                RetailStorePrefs.BubbleHintSettingsProvider bubbleHintSettingsProvider = RetailStorePrefs.Companion;
                Context context = ((ShoppingCartRetailStoreSelector) this.selector).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                RetailStorePrefs instance = bubbleHintSettingsProvider.getInstance(context);
                // Entry 8 of the properties array must stay the delegate for
                // shouldShowShoppingCartBubbleHint, or this write goes to the wrong preference.
                instance.shouldShowShoppingCartBubbleHint.setValue(instance, RetailStorePrefs.properties[8], Boolean.FALSE);
                return;
            }
            throw null;
        }
        MainApplication application = MainApplication.instance;
        Intrinsics.checkNotNullExpressionValue(application, "TorlaNixApp.getInstance()");
        // The cart refresh is requested before navigating, so the cart reloads once the store
        // choice returns.
        application.getRefreshManager().requestRefresh(RefreshTarget.GetShoppingCart);
        SelectorMode mode = ((ShoppingCartRetailStoreSelector) this.selector).currentMode;
        if (mode != null) {
            RetailStorePrefs.BubbleHintSettingsProvider bubbleHintSettingsProvider;
            int ordinal = mode.ordinal();
            // the mode with ordinal 14 starts on Pickup, the second entry
            int selectedIndex = 1;
            if (ordinal != 14) {
                selectedIndex = 0;
            }
            // The tab order here is Delivery then Pickup, and selectedIndex indexes into this
            // list. Reordering it breaks the ordinal-14 mapping.
            NavigationRoutes.toSelectRetailStore(m0.r.t.o(new String[]{SelectRetailStoreFragment.DeliveryMethod.Delivery.getType(), SelectRetailStoreFragment.DeliveryMethod.Pickup.getType()}), selectedIndex, RetailStoreSelect.Action.Back.getValue()).navigate(((ShoppingCartRetailStoreSelector) this.selector).getContext());
            ((ShoppingCartRetailStoreSelector) this.selector).hideBubbleHint();
            bubbleHintSettingsProvider = RetailStorePrefs.Companion;
            Context context = ((ShoppingCartRetailStoreSelector) this.selector).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            RetailStorePrefs instance = bubbleHintSettingsProvider.getInstance(context);
            instance.shouldShowShoppingCartBubbleHint.setValue(instance, RetailStorePrefs.properties[8], Boolean.FALSE);
            return;
        }
        // currentMode is a late-initialised property, so clicking before it is set throws.
        Intrinsics.throwUninitializedPropertyAccessException("currentMode");
        throw null;
    }
}
