/*
 * Shows one product picture in three steps. setDefaultImg puts a drawable in place at once.
 * setImageUrls hands only the first URL of the list to the shared ImageLoader, which loads it into
 * this view. setCustomSetting applies the scale type and stores a height factor, which onMeasure
 * then turns into the height, so the image box keeps its ratio whatever the picture's size.
 */
package com.torlanix.base.views.productinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import app.base.ui.setting.CustomSetting;
import app.util2.ImageLoader;

/**
 * A product's picture on a product card: the first of its image URLs, loaded from the network
 * over the default image. A custom setting gives the scale type and the height as a factor of the
 * width.
 */
public class ProductInfoSmallImageView extends AppCompatImageView {

    /**
     * The height as a multiple of the measured width; null, zero or a negative factor keeps the
     * normal measured height.
     */
    @Nullable
    private Double scaleFactor;

    public ProductInfoSmallImageView(Context context) {
        super(context);
    }

    public ProductInfoSmallImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrls(List<String> urls) {
        // A null list, an empty list or a null first URL leaves the current image, usually the
        // default one, in place.
        if (urls != null && !urls.isEmpty() && urls.get(0) != null) {
            ImageLoader.getInstance(getContext()).loadImage(urls.get(0), this);
        }
    }

    public void setCustomSetting(CustomSetting setting) {
        if (setting.scaleType != null) {
            setScaleType(setting.scaleType);
        }
        // Stored even when null, so a setting without a factor turns the ratio off again;
        // requestLayout makes onMeasure use the new value.
        scaleFactor = setting.scaleFactor;
        requestLayout();
    }

    public void setDefaultImg(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scaleFactor != null && scaleFactor > 0) {
            int width = getMeasuredWidth();
            // The width from super.onMeasure is kept; for example, a width of 300 with a factor of
            // 1.25 gives a height of round(375.0) = 375.
            setMeasuredDimension(width, (int) Math.round(width * scaleFactor));
        }
    }
}
