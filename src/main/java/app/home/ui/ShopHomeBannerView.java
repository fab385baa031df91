/*
 * Promotion banner row that inflates a tag, a title and two arrows into itself, then sends clicks
 * to a replaceable PromotionClickAction. A click on the row calls the action's onClick, while the
 * arrow listeners read the same clickStrategy field to step backward or forward. While no action
 * is set, each of these clicks is ignored. The setters only push text, colour and visibility to
 * the inflated children.
 */
package app.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.ui.theme.UiUtilsKt;
import app.promotion.ecoupon.PromotionClickAction;

public class ShopHomeBannerView extends RelativeLayout implements View.OnClickListener {
    public PromotionClickAction clickStrategy;
    public TextView tagView;
    public TextView titleView;
    public ImageView leftArrow;
    public ImageView rightArrow;

    public ShopHomeBannerView(Context context) {
        super(context);
        // Inflating with attachToRoot true makes the layout's views children of this row, so the
        // findViewById calls below find them.
        LayoutInflater.from(this.getContext()).inflate(R.layout.shop_home_banner, this, true);
        // The minimum height is 40 dp; at density 2.0 that is 80 px.
        this.setMinimumHeight(UiUtilsKt.dpToPx(40, ApiClientManager.getAppResources().getDisplayMetrics()));
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // Padding is 10 dp on the left and 16 dp on the right, with none vertically; at density
        // 3.0 that gives 30 px and 48 px.
        this.setPadding(UiUtilsKt.dpToPx(10, ApiClientManager.getAppResources().getDisplayMetrics()),
                0,
                UiUtilsKt.dpToPx(16, ApiClientManager.getAppResources().getDisplayMetrics()),
                0);
        this.tagView = this.findViewById(R.id.left_tag);
        this.titleView = this.findViewById(R.id.title);
        this.leftArrow = findViewById(R.id.left_arrow);
        this.leftArrow.setOnClickListener(new BannerLeftArrowClickListener(this));
        this.rightArrow = findViewById(R.id.right_arrow);
        this.rightArrow.setOnClickListener(new BannerRightArrowClickListener(this));
        // The arrows have their own listeners and consume their taps, so tapping an arrow does not
        // also fire the row action.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PromotionClickAction clickStrategy = this.clickStrategy;
        if (clickStrategy != null) {
            clickStrategy.onClick();
        }
    }

    public void setClickStrategy(PromotionClickAction clickAction) {
        this.clickStrategy = clickAction;
    }

    public void setTagText(String tag) {
        this.tagView.setText(tag);
    }

    public void setTagTextColor(int color) {
        this.tagView.setTextColor(color);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        this.titleView.setTextColor(color);
    }

    public void setLeftArrowVisibility(int visibility) {
        this.leftArrow.setVisibility(visibility);
    }

    public void setRightArrowVisibility(int visibility) {
        this.rightArrow.setVisibility(visibility);
    }
}
