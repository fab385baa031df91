/*
 * Shows a shop's introduction HTML and supplier details from the parcelable placed in the fragment
 * arguments. The summary is loaded into a WebView with JavaScript and zoom turned off, and the
 * WebView is swapped for a blur image when CensorHelper asks for blurring. Touches on the WebView
 * feed a GestureDetector whose listener opens ShopInformationWebActivity with the same summary on
 * a confirmed single tap. The supplier block is hidden for the px default locale or the hk sales
 * market.
 */
package com.torlanix.shopinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.data.model.shopintroduction.ShopIntroduceData;
import com.torlanix.web.ShopInformationWebActivity;

import com.torlanix.shop.s039996.R;
import app.config.AppConfig;
import app.settings.locale.LanguageConfig;
import app.util.CensorHelper;
import core.support.shared.utils.ErrorReporter;

public class ShopInformationWebFragment extends RetrofitActionBarFragment {

    /**
     * Turns a confirmed single tap into starting ShopInformationWebActivity, passing the summary
     * HTML under the webviewContent extra.
     */
    public static class ShopSummaryGestureListener extends GestureDetector.SimpleOnGestureListener {

        public String summary;
        public Context context;

        public ShopSummaryGestureListener(Context context, String summary) {
            this.summary = summary;
            this.context = context;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {

            // An empty summary opens nothing, and returning false reports the tap as unhandled.
            if (ErrorReporter.isEmpty(summary)) {
                return false;
            }

            Intent intent = new Intent(context, ShopInformationWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("com.torlanix.product.productplus.webviewContent", summary);
            intent.putExtras(bundle);
            context.startActivity(intent);

            return true;
        }
    }

    /**
     * Created only when the arguments carry introduction data. The touch listener that reads it is
     * set in the same branch, so it is never used unset.
     */
    public GestureDetector gestureDetector;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.shop_info_webview_layout, container, false);

        WebView webView = view.findViewById(R.id.shop_info_webview);
        ImageView blurImageView = view.findViewById(R.id.shop_info_blur_iv);
        // Exactly one of the blur image and the WebView is visible. When blurring is on, the HTML
        // is still loaded into the hidden WebView.
        if (CensorHelper.instance.shouldBlur()) {
            blurImageView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            blurImageView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
        LinearLayout supplierLayout = view.findViewById(R.id.shop_info_supplier_layout);
        TextView shopInfoSupplierName = view.findViewById(R.id.shop_info_supplier_name);
        TextView shopInfoSupplierPhone = view.findViewById(R.id.shop_info_supplier_phone);
        TextView shopInfoSupplierAddress = view.findViewById(R.id.shop_info_supplier_address);

        Bundle arguments = getArguments();
        // Assumes arguments were set, for example through
        // ShopInformationTabFragment.createArguments; a null Bundle from getArguments would throw
        // here.
        ShopIntroduceData shopIntroduceData = arguments.getParcelable(
                "com.torlanix.shopintroduction.shop.introduction");

        // Without data, the WebView stays empty, the supplier texts keep their layout values, and
        // no gesture detector or touch listener is created.
        if (shopIntroduceData != null) {

            this.gestureDetector = new GestureDetector(getActivity(),
                    new ShopSummaryGestureListener(getActivity(), shopIntroduceData.getShopSummary()));

            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setJavaScriptEnabled(false);
            // Loads the summary as raw HTML in UTF-8, with no base URL and no history URL.
            webView.loadDataWithBaseURL(null,
                    shopIntroduceData.getShopSummary(), "text/html", "UTF-8", null);
            webView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false after feeding the detector leaves every event to the WebView
                    // itself, so scrolling still works while taps are being watched.
                    gestureDetector.onTouchEvent(event);
                    return false;
                }
            });

            ErrorReporter.configureWebView(webView);

            String supplierName =
                    getString(R.string.shop_info_supplier_name, shopIntroduceData.getSupplierName());
            String supplierPhone =
                    getString(R.string.shop_info_supplier_company_phone,
                            shopIntroduceData.getSupplierCompanyPhone());
            String city = shopIntroduceData.getSupplierCompanyCity();
            String district = shopIntroduceData.getSupplierCompanyDistrict();
            String address = shopIntroduceData.getSupplierCompanyAddress();
            // The address format string takes city, district and street address as its arguments,
            // in that order.
            String sellerAddress = getString(R.string.shop_info_supplier_company_address, city, district, address);
            shopInfoSupplierName.setText(supplierName);
            shopInfoSupplierPhone.setText(supplierPhone);
            shopInfoSupplierAddress.setText(sellerAddress);

        }
        // Checked whether or not data was present, and either condition hides the whole supplier
        // layout.
        if (AppConfig.instance.getDefaultLocale().equalsIgnoreCase("px") || new LanguageConfig(
                requireContext()).getSalesMarketCountryCode().equalsIgnoreCase("hk")) {
            supplierLayout.setVisibility(View.GONE);
        }
        return view;
    }
}
