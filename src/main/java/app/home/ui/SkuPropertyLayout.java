/*
 * Precomputes sizes for a list of SKU properties. It finds the widest property name at a 13 sp
 * text size, and the width of one item when four items share a row across the screen width minus
 * the side margins.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.torlanix.data.model.salepage.SKUProperty;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.ui.theme.UiUtilsKt;
import app.prompt.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuPropertyLayout extends LayoutInflaterBase {
    public ArrayList<SKUProperty> properties;
    public List<View> views = new ArrayList<View>();
    public final int availableWidth;
    public final int itemWidth;
    public int maxTextWidth = 0;

    public SkuPropertyLayout(Context context, ArrayList<SKUProperty> properties) {
        super(context);
        this.properties = properties;

        Paint paint = new Paint();
        paint.setTextSize(UiUtilsKt.spToPx(13.0f, ApiClientManager.getAppResources().getDisplayMetrics()));

        for (SKUProperty property : properties) {
            // The float width is truncated to whole pixels before comparison; an empty list leaves
            // maxTextWidth at 0.
            int textWidth = (int) paint.measureText(property.Name);
            if (textWidth > maxTextWidth) {
                maxTextWidth = textWidth;
            }
        }

        UiUtilsKt.dpToPx(4.0f, ApiClientManager.getAppResources().getDisplayMetrics());

        int leftSpacing = UiUtilsKt.getDimensionPixels(R.dimen.middle_margin_left);
        int rightSpacing = UiUtilsKt.getDimensionPixels(R.dimen.middle_margin_right);
        int itemSpacing = UiUtilsKt.getDimensionPixels(R.dimen.small_margin_right);

        availableWidth = AppUtils.getScreenWidth() - leftSpacing - rightSpacing;
        // Four items per row, separated by three gaps
        itemWidth = (availableWidth - (3 * itemSpacing)) / 4;
    }
}
