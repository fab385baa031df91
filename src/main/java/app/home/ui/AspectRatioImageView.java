package app.home.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * Sizes its height from the measured width scaled by ratioHeight / ratioWidth.
 */
public class AspectRatioImageView extends ImageView {
    public int ratioWidth=0;
    public int ratioHeight=0;


    public AspectRatioImageView(Context context, int w, int h) {
        super(context);
        this.ratioWidth = w;
        this.ratioHeight = h;

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With ratioWidth 0 the double division yields infinity or NaN rather than throwing.
        // Example: 3:2 at width 300 gives height 200.
        double ratio = (double)ratioHeight/ ratioWidth;
        int width = getMeasuredWidth();
        int height = (int)(width * ratio);

        int h = resolveSizeAndState(height, heightMeasureSpec, 0);
        // The measured width from getMeasuredWidth() is kept as the measured width.
        this.setMeasuredDimension(width,h);
    }
}
