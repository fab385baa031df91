/*
 * Hosts the delivery other-option fragment. It copies the position passed by the caller into the
 * fragment's selected_position argument and installs the toolbar navigation callback when the
 * activity is created.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;

import app.core.AppHooks;
import app.core.modules.shoppingcart.ui.checkoutanddelivery.otheroptions.DeliveryOtherOptionCallback;

public class ShoppingCartDeliveryOtherOptionActivity extends NyBaseContentFragmentActivity {
    @Override
    public Fragment getContentFragment() {
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle falls back to an empty one, so an absent position reads as 0
        // instead of causing a null dereference.
        int position = (extras == null ? new Bundle() : extras)
                .getInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position");
        Fragment fragment = new ShoppingCartDeliveryOtherOptionFragment();
        Bundle args = new Bundle();
        args.putInt("selected_position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override 
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationClickListener(new DeliveryOtherOptionCallback(this));
        AppHooks.activityHooks.register(this, true);
    }
}
