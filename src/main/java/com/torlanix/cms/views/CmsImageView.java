/*
 * An image view that derives its height from its measured width. It uses the explicit ratio when
 * one is set, or else the picture's height divided by its width; with neither, the normal
 * measurement stands.
 */
package com.torlanix.cms.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CmsImageView extends AppCompatImageView {

    public int picHeight;

    public int picWidth;

    /**
     * null means no explicit ratio, so the picture dimensions are tried next.
     */
    public Double percentage = null;

    public CmsImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public void setPicHeight(int height) {
        this.picHeight = height;
    }

    public void setPicWidth(int width) {
        this.picWidth = width;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = this.getMeasuredWidth();

        /* 若要要呈現正確的比例需要設定 setPercentage()*/
        if (this.percentage != null) {
            // A width of 1080 with percentage 0.5 requests a height of 540, which
            // resolveSizeAndState then limits by the height spec.
            int height = (int) (width * this.percentage);
            // The measured width from the normal measure is kept as the width.
            setMeasuredDimension(width,
                    resolveSizeAndState(height, heightMeasureSpec, 0));


            /* 若是無設定 setPercentage() , 預設會用圖片寬高/圖片寬高呈現相同的比例 */
        } else if (this.picHeight != 0 && this.picWidth != 0) {
            // An 800x600 picture at width 1080 gives 1080 * 0.75 = 810.
            int height = (int) (width * ((double) this.picHeight / this.picWidth));
            setMeasuredDimension(width,
                    resolveSizeAndState(height, heightMeasureSpec, 0));
        }
    }
}
