/*
 * Adds one small text tag to a layout for each feature a shop has: location pickup, credit card,
 * Wi-Fi, parking and travel card. Each tag gets 12 sp text and 4 dp of padding. The pickup tag
 * gets the highlight style and the others get the normal style.
 */
package app.o2o.map;

import android.content.Context;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.ui.StackLayout;

import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;

import java.util.ArrayList;

public class StoreFeatureTagBuilder {

    public void addFeatureTags(Context context, StackLayout flHealth, LocationListDataList location) {
        // Tags are added in the order of the checks below, which sets their display order.
        ArrayList<Integer> tags = new ArrayList<>();
        if (location.getIsAvailableLocationPickup()) {
            tags.add(R.string.storedetail_locationpickup);
        }
        // Credit card, Wi-Fi and parking count only when the value is exactly 1. Any other number
        // leaves the tag out.
        if (location.getCreditCard() == 1) {
            tags.add(R.string.storedetail_creditcard);
        }
        if (location.getWifi() == 1) {
            tags.add(R.string.storedetail_wifi);
        }
        if (location.getParking() == 1) {
            tags.add(R.string.storedetail_parking);
        }
        if (location.isAcceptTravelCard()) {
            tags.add(R.string.storedetail_travelcard);
        }

        // One params object is shared by every tag view.
        StackLayout.StackLayoutParams tagLayoutParams = new StackLayout.StackLayoutParams(
                StackLayout.StackLayoutParams.WRAP_CONTENT,
                StackLayout.StackLayoutParams.WRAP_CONTENT);
        for (int tag : tags) {
            TextView textView = new TextView(context);
            textView.setText(tag);
            textView.setTextSize(12);
            textView.setLayoutParams(tagLayoutParams);
            // 4 dp on each side. For example, at density 2 this is about 8 px.
            int paddingValue = UiUtilsKt.dpToPx(4,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
            // New tags are appended, and views already in the layout stay.
            flHealth.addView(textView);
            // Compared by string resource id, since that is what the list holds.
            if (tag == R.string.storedetail_locationpickup) {
                CmsColor.getInstance().applyHighlightStyle(textView);
            } else {
                CmsColor.getInstance().applyNormalStyle(textView);
            }
        }
    }
}
