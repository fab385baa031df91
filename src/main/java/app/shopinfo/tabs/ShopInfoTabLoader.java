/*
 * Receives the shop information response and, on success, fills the ShopInformationTabFragment
 * with three tabs: shop introduction, shopping notice and customer service. It builds a
 * ShopInfoTab list and wraps it in a ShopInfoTabAdapter on the fragment's view pager. It then
 * links the tab layout, colours the indicator, hides the progress bar and opens the tab named by
 * the fragment's arguments. Any other return code or missing data leaves the fragment untouched,
 * progress bar included.
 */
package app.shopinfo.tabs;

import android.os.Bundle;
import android.view.View;

import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shopintroduction.ShopInformationData;
import com.torlanix.shopinformation.ShopInformationTabFragment;
import com.torlanix.shopinformation.ShopInformationWebFragment;
import com.torlanix.shopinformation.ShopShoppingInfoWebFragment;
import com.torlanix.shopinformation.customerservice.CustomerServiceFragment;

import com.torlanix.shop.s039996.R;
import app.api.ApiReturnCode;
import app.core.navi.rx.BaseObserver;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;

import java.util.ArrayList;

public class ShopInfoTabLoader extends BaseObserver {

    public final ShopInformationTabFragment tabFragment;

    public ShopInfoTabLoader(ShopInformationTabFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onNext(Object rawData) {
        ShopInformation data = (ShopInformation)rawData;
        // Only the API0001 return code counts as success.
        if (ApiReturnCode.API0001.name().equals(data.getReturnCode())) {
            ShopInformationData infoData = data.getData();
            if (infoData != null) {
                ArrayList<ShopInfoTab> pages = new ArrayList<>();
                // The order of the adds fixes the positions: intro 0, shopping 1, customer service
                // 2.
                pages.add(new ShopInfoTab(ShopInformationWebFragment.class.getName(), ShopInformationTabFragment.createArguments(tabFragment, infoData), tabFragment.getString(R.string.shop_information), "shop_information_type_shop_intro"));
                Bundle shoppingArguments = new Bundle();
                shoppingArguments.putString("com.torlanix.shopintroduction.shopping.info.notice.html", infoData.getShopShoppingNoticeData().getShoppingNoticeHtml());
                pages.add(new ShopInfoTab(ShopShoppingInfoWebFragment.class.getName(), shoppingArguments, tabFragment.getString(R.string.shop_information_shopping), "shop_information_type_shopping_intro"));
                Bundle customerServiceArguments = new Bundle();
                customerServiceArguments.putParcelableArrayList("com.torlanix.shopintroduction.customer", infoData.getCustomerServiceList());
                customerServiceArguments.putParcelable("com.torlanix.shopintroduction.shopfunction", infoData.getShopFunction());
                pages.add(new ShopInfoTab(CustomerServiceFragment.class.getName(), customerServiceArguments, tabFragment.getString(R.string.shop_information_customer_services), "shop_information_type_customer_service"));
                // The child fragment manager makes the tab fragments children of tabFragment.
                ShopInfoTabAdapter adapter = new ShopInfoTabAdapter(tabFragment.getActivity(), tabFragment.getChildFragmentManager(), pages);
                tabFragment.viewPager.setAdapter(adapter);
                // setupWithViewPager takes the tab titles from the adapter's getPageTitle.
                tabFragment.tabLayout.setupWithViewPager(tabFragment.viewPager);
                tabFragment.tabLayout.setSelectedTabIndicatorColor(CmsColor.getInstance().getColor(ThemeKey.getDefaultThemeColor()));
                tabFragment.progressBar.setVisibility(View.GONE);
                // The default tab comes from the shop_information_default_tab argument, falling
                // back to the intro key when there are no arguments or no such entry.
                String tabKey = "shop_information_type_shop_intro";
                Bundle arguments = tabFragment.getArguments();
                if (arguments != null) {
                    tabKey = arguments.getString("shop_information_default_tab", "shop_information_type_shop_intro");
                }

                // A key that matches no tab leaves position 0; for example,
                // shop_information_type_customer_service selects position 2.
                int defaultTabPosition = 0;
                for (int i = 0; i < pages.size(); i++) {
                    if ((pages.get(i)).tabKey.equals(tabKey)) {
                        defaultTabPosition = i;
                    }
                }

                this.tabFragment.viewPager.setCurrentItem(defaultTabPosition);
            }
        }
    }
}
