/*
 * Hosts the store list fragment. It converts the integer type extra into a RegionFilter constant
 * and passes that constant to the fragment as a serializable argument. It also installs the
 * toolbar navigation callback when the activity is created.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;

import app.core.AppHooks;
import app.shoppingcart.delivery.region.RegionFilter;
import app.core.modules.shoppingcart.ui.checkoutanddelivery.storelist.StoreListCallback;

public class ShoppingCartStoreListActivity extends NyBaseContentFragmentActivity {
    @Override
    public Fragment getContentFragment() {
        Bundle extras = getIntent().getExtras();
        Bundle args = extras == null ? new Bundle() : extras;
        // An absent extra reads as 0 and goes through the same lookup as any other value.
        int typeValue = args.getInt("com.torlanix.base.utils.navigator.argument.provider.ShoppingCartStoreListArgumentProvider.type");
        RegionFilter type = null;
        // Linear scan over every RegionFilter constant, taking the first one whose getValue equals
        // typeValue. For example, a value matching no constant leaves type null, and the check
        // below turns it into All.
        for (RegionFilter filter : RegionFilter.values()) {
            if (filter.getValue() == typeValue) {
                type = filter;
                break;
            }
        }
        // unknown values fall back to all stores
        if (type == null) {
            type = RegionFilter.All;
        }
        Fragment fragment = new ShoppingCartStoreListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putSerializable("ShoppingCartStoreListFragment.StoreListType", type);
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Override 
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationClickListener(new StoreListCallback(this));
        AppHooks.activityHooks.register(this, true);
    }
}
