/*
 * Deprecated host for the reach-quantity fragment. It copies the promotion id extra into the
 * fragment's promotion_id argument, using 0 when the extra or the whole extras bundle is absent.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;

@Deprecated
public class ShoppingCartReachQtyActivity extends NyBaseContentFragmentActivity {
    @Override
    public Fragment getContentFragment() {
        Bundle extras = getIntent().getExtras();

        int promotionId = (extras == null ? new Bundle() : extras)
                .getInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartReachQtyArgumentProvider.promotionId", 0);

        Fragment fragment = new ShoppingCartReachQtyFragment();
        Bundle args = new Bundle();
        // This key must match the one ShoppingCartReachQtyFragment reads in onCreateView.
        args.putInt("promotion_id", promotionId);
        fragment.setArguments(args);
        return fragment;
    }

}
