/*
 * Declares the calls for showing customized brand content for an activity and refreshing it on
 * resume.
 */
package app.cms.brand.view;

import android.app.Activity;

import com.torlanix.data.model.brand.CustomizeBrandData;
import com.torlanix.data.model.brand.OuterPoint;

public interface CustomizeBrandView {

    void showCustomizeBrand(Activity activity, CustomizeBrandData data,
                              OuterPoint outerPoint);

    void show();

    void onResume();
}
