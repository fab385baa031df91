package app.home.ui;

import android.content.Context;
import android.widget.ImageView;

/**
 * Sizes its height from the measured width scaled by ratioWidth / ratioHeight.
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
        // With ratioHeight 0 the double division yields infinity or NaN rather than throwing.
        // Example: 3:2 at width 300 gives height 450.
        double ratio = (double)ratioWidth/ ratioHeight;
        int width = getMeasuredWidth();
        int height = (int)(width * ratio);

        int h = resolveSizeAndState(height, heightMeasureSpec, 0);
        // The raw width spec is passed as the measured width, not getMeasuredWidth().
        this.setMeasuredDimension(widthMeasureSpec,h);
    }
}
