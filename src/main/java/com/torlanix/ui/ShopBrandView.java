/*
 * A brand banner with two link buttons whose click listeners receive this view. openLink routes a
 * URL first through the activity component's deep link router. If that finds nothing, LINE-style
 * links and links containing the wasap or m.me hosts open externally, and all other links open in
 * an in-app web view. setNavigatorActivity supplies the activity that openLink uses.
 */
package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.home.ui.ShopBrandFirstClickListener;
import app.home.ui.ShopBrandSecondClickListener;
import app.navi.intent.IntentTargetRegistry;
import app.navi.target.action.ActionRouter;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import com.torlanix.shop.s039996.R;
import app.deeplink.DeepLinkRouter;
import app.prompt.CoroutineUtils;

/**
 * 商家品牌 view
 */
public class ShopBrandView extends ConstraintLayout {

    /**
     * Null until setNavigatorActivity; getActivity and openLink read it.
     */
    public FragmentActivity activity;

    public ShopBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.shop_brand_layout, this);

        // Uses the main theme colour from CmsColor, with default_main_theme_color as the fallback
        // resource.
        layout.setBackgroundColor(CmsColor.getInstance().getColor(ThemeKey.getMainThemeKey(), R.color.default_main_theme_color));

        Button btnLink1 = (Button) layout.findViewById(R.id.brand_link_btn1);
        btnLink1.setOnClickListener( new ShopBrandFirstClickListener(this));

        Button btnLink2 = (Button) layout.findViewById(R.id.brand_link_btn2);
        btnLink2.setOnClickListener( new ShopBrandSecondClickListener(this));
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * 先交給 app 的路由處理，沒有對應時再以外部或網頁方式開啟
     *
     */
    public static void openLink(ShopBrandView view, String link2Url) {
        // If no component is returned, the link is ignored. The cast below throws
        // ClassCastException if the registry is not a DeepLinkRouter.
        IntentTargetRegistry deepLinkRouter = UiUtilsKt.getActivityComponent(view.getActivity());
        if (deepLinkRouter != null) {
            ActionRouter actionRouter = ((DeepLinkRouter) deepLinkRouter).resolveUrl(link2Url);

            // A resolved in-app route wins and ends the method.
            if (actionRouter != null) {
                actionRouter.navigate(view.getActivity());
                return;
            }

            boolean isLineUrl = CoroutineUtils.isLineUrl(link2Url, false);
            // Plain substring checks match the host anywhere in the string, so each host is tested
            // with both the http and https prefixes.
            boolean isWhatsapp1 = link2Url.contains("http://wasap");
            boolean isWhatsapp2 = link2Url.contains("https://wasap");
            boolean isMessenger1 = link2Url.contains("http://m.me");
            boolean isMessenger2 = link2Url.contains("https://m.me");

            if (isLineUrl || isWhatsapp1 || isWhatsapp2 || isMessenger1 || isMessenger2) {
                CoroutineUtils.openExternalUrl(view.getActivity(),
                        link2Url);
            } else {
                CoroutineUtils.openWebViewWithControls(view.getActivity(),
                        link2Url, false);
            }
        }
    }

    public void setNavigatorActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width divided by this ratio, rounded, and forced EXACTLY so the children get
        // that height whatever the parent allows. Example: width 1280 gives 1280 / 4.740741 ≈ 270.
        float ratio = 4.740741F;
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = Math.round(size / ratio);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
