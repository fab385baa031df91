/*
 * Displays a free-gift sale page: each onResume reads the gift id from the intent extras, fetches
 * the page, and fills a title, a dotted description list and an image gallery. Images are paged by
 * GalleryPagerAdapter, and a text indicator showing the current page over the total is faded out
 * by IndicatorFadeHandler. The handler needs its indicatorView set before it handles a message;
 * onCreate assigns it just before sending the first fade request.
 */
package com.torlanix.module.promotion.ui.v1;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.torlanix.activity.RetrofitActivity;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.SalePageImageListViewPager;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.base.rx.BaseObserver;
import app.util2.ImageLoader;
import app.module.promotion.ui.detail.FreeGiftPageChangeListener;
import common.util.text.ErrorReporter;
import app.util3.CommonHelpers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PromoteFreeGiftDetailActivity
extends RetrofitActivity {
    public IndicatorFadeHandler indicatorHandler;
    public TextView titleView;
    public LinearLayout descriptionLayout;
    public ProgressBar progressBar;
    /**
     * Holds the latest response; null until the first fetch returns, or when a fetch returns
     * nothing.
     */
    public FreeGiftSalePage freeGiftSalePage;
    public GalleryPagerAdapter pagerAdapter;
    public SalePageImageListViewPager viewPager;
    public TextView indicatorView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.promote_freegift_deatil_layout);
        this.indicatorHandler = new IndicatorFadeHandler();
        this.viewPager = (SalePageImageListViewPager)this.findViewById(R.id.promote_freegift_detail_viewpager);
        this.indicatorView = (TextView)this.findViewById(R.id.promote_freegift_detail_indicator);
        this.descriptionLayout = (LinearLayout)this.findViewById(R.id.promote_freegift_detail_desc_layout);
        this.titleView = (TextView)this.findViewById(R.id.promote_freegift_detail_title);
        this.progressBar = (ProgressBar)this.findViewById(R.id.promote_freegift_detail_progressbar);
        this.pagerAdapter = new GalleryPagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOnPageChangeListener(new FreeGiftPageChangeListener(this));
        this.indicatorHandler.indicatorView = this.indicatorView;
        // Message 0 starts the delayed fade, so the indicator fades out shortly after the screen
        // opens.
        this.indicatorHandler.sendEmptyMessage(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Missing extras are replaced by an empty bundle, so the id then falls back to 0.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        int freeGiftSalePageId = bundle.getInt("com.torlanix.base.utils.navigator.argument.provider.PromotionFreeGiftDetailArgumentProvider.freeGiftSalePageId", 0);
        // A new request is made on every resume, so returning to the screen refreshes its content.
        this.addDisposable((Disposable) CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.service.getIsGiftSalePage(freeGiftSalePageId)).subscribeWith(new BaseObserver(){

            @Override
            public void onNext(Object result) {
                FreeGiftSalePage freeGiftSalePage = (FreeGiftSalePage) result;
                // The progress bar is hidden even when the response holds no gift.
                PromoteFreeGiftDetailActivity.this.progressBar.setVisibility(View.GONE);
                PromoteFreeGiftDetailActivity.this.freeGiftSalePage = freeGiftSalePage;
                if (freeGiftSalePage != null) {
                    PromoteFreeGiftDetailActivity.this.titleView.setText(freeGiftSalePage.Data.Title);
                    String description = PromoteFreeGiftDetailActivity.this.freeGiftSalePage.Data.ShortDescription;
                    if (description != null) {
                        List<String> lines = ErrorReporter.splitLines(description);
                        // Clearing first keeps rows from piling up when a later resume loads the
                        // page again.
                        PromoteFreeGiftDetailActivity.this.descriptionLayout.removeAllViews();
                        for (int i = 0; i < lines.size(); ++i) {
                            // Blank lines are skipped, e.g. the lines A, an empty line and B give
                            // two rows.
                            if (lines.get(i).length() <= 0) continue;
                            View itemView = LayoutInflater.from(PromoteFreeGiftDetailActivity.this).inflate(R.layout.textview_with_dot, null);
                            TextView textView = (TextView)itemView.findViewById(R.id.text_content);
                            // Each line is passed through the dot-prefixed format string and drawn
                            // in a fixed colour at 13sp.
                            textView.setText(PromoteFreeGiftDetailActivity.this.getString(R.string.product_salepage_startwith_dot, new Object[]{lines.get(i)}));
                            textView.setTextColor(-10066330);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                            PromoteFreeGiftDetailActivity.this.descriptionLayout.addView(itemView);
                        }
                    }
                    GalleryPagerAdapter pagerAdapter = PromoteFreeGiftDetailActivity.this.pagerAdapter;
                    ArrayList<SalePageImage> imageList = PromoteFreeGiftDetailActivity.this.freeGiftSalePage.Data.ImageList;
                    // A null image list keeps the images from any earlier load.
                    if (imageList != null) {
                        pagerAdapter.images.clear();
                        pagerAdapter.images.addAll(imageList);
                        pagerAdapter.notifyDataSetChanged();
                    }
                    // Shows the 1-based current page over the image count, e.g. 1/4 on the first
                    // page with four images.
                    PromoteFreeGiftDetailActivity.this.indicatorView.setText((PromoteFreeGiftDetailActivity.this.viewPager.getCurrentItem() + 1) + "/" + PromoteFreeGiftDetailActivity.this.pagerAdapter.getCount());
                }
            }

        }));
    }

    /**
     * Pages are built on demand from images; each page's object is its own view, which
     * isViewFromObject relies on.
     */
    public class GalleryPagerAdapter
    extends PagerAdapter {
        public ArrayList<SalePageImage> images = new ArrayList<SalePageImage>();

        public GalleryPagerAdapter() {
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int n, Object object) {
            viewGroup.removeView((View)object);
        }

        @Override
        public int getCount() {
            return this.images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int n) {
            // Inflates with the application context, using the parent only for layout params, then
            // inserts the page at index 0.
            View view = LayoutInflater.from(ApiClientManager.appContext).inflate(R.layout.product_salepage_gallery_picture, viewGroup, false);
            ImageView imageView = (ImageView)view.findViewById(R.id.gallery_item_image);
            // The image URL is PicUrl with the https: scheme put in front.
            ImageLoader.with(ApiClientManager.appContext).displayImage("https:" + this.images.get(n).PicUrl, imageView);
            viewGroup.addView(view, 0);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Fades the page indicator; the default constructor ties it to the Looper of the creating
     * thread, here the one running onCreate.
     */
    public static class IndicatorFadeHandler
    extends Handler {
        public TextView indicatorView;
        public ObjectAnimator fadeAnimator;

        public IndicatorFadeHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Message codes other than 0 and 1 are ignored.
                default: {
                    break;
                }
                // Message 1 stops any running fade and shows the indicator at full opacity.
                case 1: {
                    if (this.fadeAnimator != null) {
                        this.fadeAnimator.cancel();
                    }
                    this.indicatorView.setAlpha(1.0f);
                    break;
                }
                // Message 0 restarts the fade: after 3000 ms the alpha goes from 1 to 0 over 500
                // ms; cancelling first stops two animators from acting on the indicator at once.
                case 0: {
                    if (this.fadeAnimator != null) {
                        this.fadeAnimator.cancel();
                    }
                    this.fadeAnimator = ObjectAnimator.ofFloat(this.indicatorView, "alpha", new float[]{1.0f, 0.0f});
                    this.fadeAnimator.setStartDelay(3000);
                    this.fadeAnimator.setDuration(500);
                    this.fadeAnimator.start();
                }
            }
        }
    }
}
