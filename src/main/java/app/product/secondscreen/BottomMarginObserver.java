/*
 * Observes a boolean flag and, when it is true, sets a 68dp bottom margin on the fragment's zoom
 * button, converted to pixels for the current display; a false value leaves the margin unchanged.
 */
package app.product.secondscreen;

import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.torlanix.product.secondscreen.ProductSecondScreenFragment;

import app.ui.theme.UiUtilsKt;

public class BottomMarginObserver implements Observer {
    public final ProductSecondScreenFragment fragment;

    public BottomMarginObserver(ProductSecondScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // Unboxing needs a non-null Boolean; a null value throws NullPointerException.
        boolean isAddedBottomPadding = (Boolean) value;
        if (isAddedBottomPadding) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.zoomButton.getLayoutParams();
            params.bottomMargin = UiUtilsKt.dpToPx(68.0f, fragment.getResources().getDisplayMetrics());
        }
    }
}
