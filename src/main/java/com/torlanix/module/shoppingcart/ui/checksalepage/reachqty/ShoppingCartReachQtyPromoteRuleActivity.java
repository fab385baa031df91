/*
 * Hosts the promotion rule fragment. It unwraps a PromotionDetail from a bundle nested in the
 * intent extras and passes it to the fragment as a parcelable argument.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;
import com.torlanix.data.model.promotion.PromotionDetail;

public class ShoppingCartReachQtyPromoteRuleActivity extends NyBaseContentFragmentActivity  {

    @Override
    public Fragment getContentFragment() {
        Bundle extras = getIntent().getExtras();

        // The detail sits inside a nested bundle under the RealArgument key, so it takes two
        // lookups, and both the outer and the inner key must match what was written into the
        // intent.
        PromotionDetail promotionDetail = (PromotionDetail) (extras == null ? new Bundle() : extras)
                .getBundle("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartReachQtyPromoteRuleArgumentProvider.RealArgument")
                .getParcelable("com.torlanix.shoppingcart.reachqty.promote.detail");

        Fragment fragment = new ShoppingCartReachQtyPromoteRuleFragment();
        Bundle args = new Bundle();
        // Passed on under the key promotion_detial, spelled exactly like this, so the fragment
        // must read it with the same string.
        args.putParcelable("promotion_detial", promotionDetail);
        fragment.setArguments(args);
        return fragment;
    }

}
