/*
 * Observer for the outer-point response that, on success, only refreshes the banner with the
 * points as received. It does not check the return code, show the banner, or add the header
 * listener. On error it reports the throwable and, if brand data exists, shows the banner without
 * points and adds the header pre-draw listener.
 */
package app.callback;

import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.shopapp.ShopMainFragmentV2;

import app.base.rx.BaseObserver;
import core.util.ErrorReporter;

public class PointSubscriber extends BaseObserver {

    public final ShopMainFragmentV2 shopMainFragmentV2;

    public PointSubscriber(ShopMainFragmentV2 shopMainFragmentV2) {
        this.shopMainFragmentV2 = shopMainFragmentV2;
    }

    @Override
    public void onError(Throwable e) {
        ErrorReporter.report(e);
        // Unlike PointObserver, missing brand data ends handling here, and the tabs are not
        // populated.
        if (shopMainFragmentV2.customizeBrandData != null) {
            shopMainFragmentV2.o2oBannerView.show();
            shopMainFragmentV2.o2oBannerView.showCustomizeBrand(
                    shopMainFragmentV2.getActivity(),
                    shopMainFragmentV2.customizeBrandData, null);
            ShopMainFragmentV2.addHeaderPreDrawListener(shopMainFragmentV2);
        }
    }

    @Override
    public void onNext(Object o) {
        OuterPoint outerPoint = (OuterPoint) o;
        // The point object is passed on unchecked, so a non-success return code still reaches the
        // banner.
        shopMainFragmentV2.o2oBannerView.showCustomizeBrand(
                shopMainFragmentV2.getActivity(),
                shopMainFragmentV2.customizeBrandData, outerPoint);
    }

}
