/*
 * Plays an animated GIF from a raw resource named in the gif attribute, using
 * android.graphics.Movie. onMeasure finds a scale that fits the movie into the spec and multiplies
 * it by a density factor. onLayout centres the scaled movie, and onDraw picks the frame from
 * elapsed uptime and schedules the next frame while animating. The visibility and screen-state
 * callbacks update animating, so redraws stop while the view is hidden or the screen is off and
 * restart when that ends.
 */
package com.torlanix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.torlanix.shop.s039996.R;

public class GifMovieView extends View {

	public Movie movie;
	public int currentPosition = 0;
	public long startTime;
	public int resourceId;
	public int scaledWidth;
	public int scaledHeight;
	public float scale;
	public float offsetX;
	public float offsetY;
	public float densityScale = 1.0f;
	public boolean animating = true;

	public GifMovieView(Context context, AttributeSet attrs) {
		super(context, attrs,
				R.styleable.CustomTheme_gifMoviewViewStyle);
		// Draws on a software layer, since Movie rendering is not supported by hardware
		// acceleration.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		TypedArray a = context.obtainStyledAttributes(
				attrs,
				R.styleable.GifMoviewView,
				R.styleable.CustomTheme_gifMoviewViewStyle,
				R.style.Widget_GifMoviewView);
		// A value of -1 means there is no gif attribute, so movie stays null, the view takes its
		// suggested minimum size, and it draws nothing.
		resourceId = a.getResourceId(R.styleable.GifMoviewView_gif, -1);
		a.recycle();

		if (resourceId != -1) {
			movie = Movie.decodeStream(getResources().openRawResource(
					resourceId));
		}
	}

	@SuppressLint("NewApi")
	public final void invalidateIfAnimating() {
		if (animating) {
			postInvalidateOnAnimation();
		}
	}
	
    public int getDensityDpi() {
        return getResources().getDisplayMetrics().densityDpi;
    }

	@Override
	public void onDraw(Canvas canvas) {
		if (movie != null) {
			long now = SystemClock.uptimeMillis();

			// Setup to keep animating our GIF periodically
			if (startTime == 0) {
				startTime = now;
			}

			int duration = movie.duration();
			// A zero duration is treated as 1000 ms so the modulo below never divides by zero.
			if (duration == 0) {
				duration = 1000;
			}

			// For example, 2500 ms after start with a 1000 ms duration shows the frame at 500.
			currentPosition = (int) ((now - startTime) % duration);

			movie.setTime(currentPosition);

			// Center our GIF on the canvas
			canvas.save();
			canvas.scale(scale, scale);
			// The offsets are in view pixels, so dividing them by scale cancels the canvas scale.
			movie.draw(canvas, offsetX / scale, offsetY / scale);
			canvas.restore();
			invalidateIfAnimating();
		}
	}

	@Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Centres the movie using the scaled size stored by onMeasure.
        offsetX = (getWidth() - scaledWidth) / 2.0f;
        offsetY = (getHeight() - scaledHeight) / 2.0f;
        animating = (getVisibility() == View.VISIBLE);
    }

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null) {
			int movieWidth = movie.width();
			int movieHeight = movie.height();
			float scaleH = 1f;
			float scaleW = 1f;
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                if (movieWidth > maximumWidth) {
                    // A shrink factor above 1: a 600 px movie in a 300 px limit gives 2.
                    scaleW = (float) movieWidth / (float) maximumWidth;
                }
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maximumHeight) {
                    scaleH = (float) movieHeight / (float) maximumHeight;
                }
            }
            final int density = getDensityDpi();
            // The factor is 1 up to xhigh density, 1.5 up to xxhigh, and 2 above that.
            densityScale =
                    (density <= DisplayMetrics.DENSITY_XHIGH) ? 1 : (density <= DisplayMetrics.DENSITY_XXHIGH) ? 1.5f : 2;
            // With a shrink factor of 2 at xxhigh density, scale is 0.75, so the 600 px movie
            // measures 450 px. That is wider than the limit, because the density factor is applied
            // after fitting.
            scale = densityScale / Math.max(scaleW, scaleH);
            scaledWidth = (int) (movieWidth * scale);
            scaledHeight = (int) (movieHeight * scale);
			this.setMeasuredDimension(scaledWidth, scaledHeight);
		} else {
			this.setMeasuredDimension(getSuggestedMinimumWidth(),
					getSuggestedMinimumHeight());
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		animating = (screenState == SCREEN_STATE_ON);
		invalidateIfAnimating();
	}

	@Override
	@SuppressLint("NewApi")
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		animating = (visibility == View.VISIBLE);
		invalidateIfAnimating();
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		animating = (visibility == View.VISIBLE);
		invalidateIfAnimating();
	}

}
