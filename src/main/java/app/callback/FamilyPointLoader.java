/*
 * Maps brand customization data to a Flowable of outer-point data for the shop fragment. Along the
 * way it stores the brand data and the point URL on the fragment. Observers such as PointObserver
 * read the brand data back from there when they build the banner.
 */
package app.callback;

import com.torlanix.data.model.brand.CustomizeBrandData;
import com.torlanix.data.model.brand.OuterPoint;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shopapp.ShopMainFragmentV2;

import app.util3.CommonHelpers;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public class FamilyPointLoader implements Function {

    public final ShopMainFragmentV2 fragment;

    public FamilyPointLoader(ShopMainFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) throws Exception {
        CustomizeBrandData customizeBrandData = (CustomizeBrandData) o;
        // Stored before the URL check, so the brand data reaches the fragment even when no point
        // request is made.
        fragment.customizeBrandData = customizeBrandData;
        String url = customizeBrandData.OuterUserPoint.Url;
        if (url != null) {
            fragment.outerPointUrl = url;
            // The point service is called only when a URL is present, and the URL is kept on the
            // fragment first.
            return CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.service.getFamilyPoint(url));
        }
        // Without a URL, a blank OuterPoint is emitted so that downstream still receives exactly
        // one item.
        return Flowable.just(new OuterPoint());
    }
}
