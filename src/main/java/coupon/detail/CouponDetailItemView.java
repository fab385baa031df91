/*
 * Vertical LinearLayout built in code with a title TextView above a content TextView. It has
 * helpers to cut the content to a number of lines and to make the whole row clickable.
 */
package coupon.detail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torlanix.shop.s039996.R;

/**
 * One row of the coupon detail: a title above its content.
 */
public class CouponDetailItemView extends LinearLayout {

    public final TextView titleText;
    public final TextView contentText;

    public CouponDetailItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // This converts 12 dp to pixels. At density 3.0 it gives 36 px on the sides and 18 px on
        // the top and bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        titleText = new TextView(context);
        // Only the title gets a colour. The content keeps the TextView's default colour.
        titleText.setTextColor(ContextCompat.getColor(context, R.color.cms_color_black_40));
        contentText = new TextView(context);
        addView(titleText);
        addView(contentText);
    }

    /** Cuts the content after this many lines. */
    public void setContentMaxLines(int lines) {
        contentText.setMaxLines(lines);
        // END ellipsize puts the ellipsis at the end of the last allowed line. For example, with
        // lines = 2, the third line onward is cut.
        contentText.setEllipsize(TextUtils.TruncateAt.END);
    }

    /** A tap on the row opens the full text. */
    public void setCheckDetail(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
