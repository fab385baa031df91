/*
 * Full-screen pager of the photos in one Facebook post, opened with "token" and "id" intent
 * extras. onCreate shows a progress bar and starts the photo request. When the JSON arrives, it
 * collects each photo's image source, installs the pager adapter, shows a "page/total" counter and
 * hides the progress bar. Each page change updates the counter, and onClick leaves the screen.
 */
package com.torlanix.fanpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.torlanix.activity.RetrofitActivity;
import com.torlanix.base.facebook.model.FBPhotoData;
import com.torlanix.base.facebook.model.FBPhotos;
import com.torlanix.base.facebook.model.FBSubPhoto;

import com.torlanix.shop.s039996.R;
import app.core.common.api.FacebookApi;
import app.core.common.rx.BaseObserver;
import app.core.json.AppConfigFlags;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import s1.a.e;

public class FanPageLargePicActivity extends RetrofitActivity implements View.OnClickListener {

    /**
     * Token passed in by the fan page list. It is sent with the photo request for the post named
     * by the "id" extra.
     */
    public String accessToken;
    public ViewPager viewPager;
    public e pagerAdapter;
    public ProgressBar progressBar3;
    public TextView pageText;

    @Override
    public void onClick(View v) {
        // Any view that reports its click here closes the screen as a back press would.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_salepage_large_picture_viewpager);

        Intent intent = getIntent();
        accessToken = intent.getStringExtra("token");
        final String id = intent.getStringExtra("id");

        this.pageText = findViewById(R.id.PageText);
        progressBar3 = findViewById(R.id.notify_list_progressbar);
        progressBar3.setVisibility(View.VISIBLE);

        viewPager = findViewById(R.id.product_salepage_large_picture_pager);
        // onPageSelected reads pagerAdapter, which onNext assigns before calling setAdapter.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageText.setText(formatPageIndicator(FanPageLargePicActivity.this, position, pagerAdapter.getCount()));
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The request is registered with addDisposable, so its lifetime is tied to this activity.
        Disposable disposable = (Disposable) GeneratedOutlineSupport.q(FacebookApi.Holder.service.getFBPhotos(id, accessToken))
                .subscribeWith(new BaseObserver<String>() {
                    @Override
                    public void onNext(String json) {
                        ArrayList<String> imageUrls = new ArrayList<>();
                        String token = FanPageLargePicActivity.this.accessToken;
                        FBPhotos fbPhotos = AppConfigFlags.JsonConverter.fromJson(json, FBPhotos.class);
                        // get(0) throws when data is empty: a post of several photos lists them
                        // in its subattachments, a single photo is the answer itself.
                        FBSubPhoto photos = fbPhotos.data.get(0).subattachments;
                        if (photos == null) {
                            photos = AppConfigFlags.JsonConverter.fromJson(json, FBSubPhoto.class);
                        }
                        // Image sources are kept in the order the response lists the photos.
                        for (FBPhotoData photo : photos.data) {
                            imageUrls.add(photo.media.image.src);
                        }
                        // The URL list and this activity are passed to the pager adapter.
                        pagerAdapter = new e(FanPageLargePicActivity.this, imageUrls, FanPageLargePicActivity.this);
                        viewPager.setAdapter(pagerAdapter);
                        // The counter starts at the first page, for example "1/4" for four photos.
                        pageText.setText(formatPageIndicator(FanPageLargePicActivity.this, 0, pagerAdapter.getCount()));
                        progressBar3.setVisibility(View.GONE);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void onDestroy() {
        // The pager's views are removed before super.onDestroy. The null check covers a failure
        // before the pager is found.
        if (viewPager != null) {
            viewPager.removeAllViews();
        }
        super.onDestroy();
    }

    /**
     * Converts the zero-based position to a one-based page: position 2 of 5 gives "3/5".
     */
    public static String formatPageIndicator(FanPageLargePicActivity self, int position, int count) {
        return String.valueOf(position + 1) + "/" + count;
    }
}
