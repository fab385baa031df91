/*
 * Frame holding a ViewPager of product images; its own adapter builds one ImageView per page from
 * a URL list. The URL list, scale type, default image and scale factor are fields the adapter
 * reads when it builds a page. Every setter calls notifyDataSetChanged, and getItemPosition
 * returns POSITION_NONE, so all pages are rebuilt with the new values. onMeasure derives the
 * height from the width when a scale factor is set, and taps on any page go to the listener set on
 * the frame.
 */
package com.torlanix.base.views.productinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.setting.CustomSetting;
import app.util2.ImageLoader;

/**
 * A product's pictures on a product card, swiped through one by one. A custom setting gives the
 * scale type and the height as a factor of the width; a click anywhere goes to the listener set
 * on the view.
 */
public class ProductImagePagerView extends FrameLayout {

    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    @Nullable
    private Double scaleFactor;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    @Nullable
    private Drawable defaultImage;
    @Nullable
    private OnClickListener clickListener;

    public ProductImagePagerView(Context context) {
        this(context, null);
    }

    public ProductImagePagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new ImagesAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageUrls(List<String> imageUrls) {
        // The list is copied, so later changes to the caller's list do not show; null empties it.
        urls.clear();
        if (imageUrls != null) {
            urls.addAll(imageUrls);
        }
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setCustomSetting(CustomSetting setting) {
        // A null scale type keeps the previous one, while a null scale factor turns off the
        // width-derived height. The setting itself must not be null.
        if (setting.scaleType != null) {
            scaleType = setting.scaleType;
        }
        scaleFactor = setting.scaleFactor;
        pager.getAdapter().notifyDataSetChanged();
        // The height depends on scaleFactor, so a new layout pass is requested.
        requestLayout();
    }

    public void setDefaultImg(Drawable drawable) {
        defaultImage = drawable;
        pager.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        clickListener = listener;
        // The frame keeps the listener for page clicks and also registers it as its own click
        // listener.
        super.setOnClickListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (scaleFactor != null && scaleFactor > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height becomes exactly width times factor: width 1080 and factor 0.75 give 810.
            // Without a positive factor the parent's height spec is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) Math.round(width * scaleFactor), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // At least one page, so an empty list still shows the default image.
            return Math.max(urls.size(), 1);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(scaleType);
            if (defaultImage != null) {
                image.setImageDrawable(defaultImage);
            }
            // Pages past the list or with a null URL keep the default image; otherwise ImageLoader
            // gets the URL and the image view.
            if (position < urls.size() && urls.get(position) != null) {
                ImageLoader.getInstance(container.getContext()).loadImage(urls.get(position), image);
            }
            image.setOnClickListener(v -> {
                if (clickListener != null) {
                    // The frame is passed as the clicked view, whichever page was tapped.
                    clickListener.onClick(ProductImagePagerView.this);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Makes notifyDataSetChanged drop and rebuild every page.
            return POSITION_NONE;
        }
    }
}
