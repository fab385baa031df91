/*
 * Handles the outer-point response for the shop fragment. On success it shows the brand banner,
 * with the point data only when the return code is API0001, and then adds the header pre-draw
 * listener. On error it reports the throwable: with brand data it shows the banner without points,
 * and without brand data it marks shop info as loaded and builds the tabs directly.
 */
package app.callback;

import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.shopapp.ShopMainFragmentV2;

import app.base.rx.BaseObserver;
import app.api.ApiReturnCode;
import core.util.ErrorReporter;

public class PointObserver extends BaseObserver {

    public final ShopMainFragmentV2 fragment;

    public PointObserver(ShopMainFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorReporter.report(throwable);
        // Without brand data there is no banner, so the tabs are built here, which
        // HeaderAnimationListener would otherwise do after the header animation.
        if (this.fragment.customizeBrandData != null) {
            fragment.o2oBannerView.show();
            fragment.o2oBannerView.showCustomizeBrand(fragment.getActivity(), fragment.customizeBrandData, null);
            ShopMainFragmentV2.addHeaderPreDrawListener(fragment);
        } else {
            fragment.isShopInfoLoaded = true;
            ShopMainFragmentV2.populateTabs(fragment);
        }
    }

    @Override
    public void onNext(Object o) {
        OuterPoint p = (OuterPoint) o;
        ApiReturnCode apiReturnCode = ApiReturnCode.from(p.ReturnCode);
        // Any other return code shows the banner as if no points were returned.
        if (apiReturnCode != ApiReturnCode.API0001) {
            p = null;
        }
        fragment.o2oBannerView.showCustomizeBrand(fragment.getActivity(), fragment.customizeBrandData, p);
        fragment.o2oBannerView.show();
        ShopMainFragmentV2.addHeaderPreDrawListener(fragment);
    }


}
