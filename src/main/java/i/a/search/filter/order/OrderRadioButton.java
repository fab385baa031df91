/*
 * Radio button for one order option in a RadioGroup, holding the OrderType it stands for. The
 * constructor fixes its layout, gravity and theme colors. Callers set the label with setButtonText
 * and attach the OrderType with setData, then read it back with getData.
 */
package i.a.search.filter.order;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.shop.R;
import app.cache.OrderType;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;

public class OrderRadioButton extends RadioButton {

    /**
     * The order option that this button represents. It is read back through getData.
     */
    public OrderType data;

    public OrderRadioButton(
            Context context, AttributeSet attributeSet, int defStyleAttr) {

        // null is passed to the superclass in place of attributeSet, so attributes from that
        // argument are not applied.
        super(context, null, defStyleAttr);

        // Full width and 48 dp tall. The dp value is converted to pixels with this view's display
        // metrics.
        setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                UiUtilsKt.dpToPx(48.0F, getMetrics())));

        setGravity(Gravity.CENTER_VERTICAL);
        // The radio drawable is tinted with the theme accent color, read with the default theme
        // color as its argument.
        setButtonDrawable(
                UiUtilsKt.tintCheckedDrawable(getContext().getResources()
                                        .getDrawable(R.drawable.salepage_order_radio_btn),
                        CmsColor.getInstance().getAccentColor(ThemeKey.getDefaultColor()), 0));
        // The text color state is built from the accent color and the theme text color, with
        // Color.BLACK given as the argument to getTextColor.
        UiUtilsKt.setTextColorState(this, CmsColor.getInstance().getAccentColor(ThemeKey.getDefaultColor()),
                CmsColor.getInstance().getTextColor(Color.BLACK));
    }

    private DisplayMetrics getMetrics() {
        return getResources().getDisplayMetrics();
    }

    public OrderType getData() {
        return data;
    }

    public void setButtonText(String text) {
        // The two leading spaces put a gap between the radio drawable and the label.
        setText("  " + text);
    }

    public void setData(OrderType data) {
        this.data = data;
    }
}
