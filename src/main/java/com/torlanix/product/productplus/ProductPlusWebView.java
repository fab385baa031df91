/*
 * WebView that turns scrolling, double taps and scale gestures into show and hide messages for a
 * fade handler owned by the hosting activity, and forwards scale events to an optional
 * ScaleCallback. Message 1 shows the zoom controls and message 0 starts their delayed fade-out.
 * The handler must be set through setMyHandler before the view scrolls or receives gestures,
 * because those paths use it without a null check.
 */
package com.torlanix.product.productplus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;

import app.prompt.AppUtils;

public class ProductPlusWebView extends WebView {

    public GestureDetector gestureDetector;
    public TorlanixWebActivity.ControlsFadeHandler fadeHandler;
    public ScaleCallback gestureListener;

    public interface ScaleCallback {
        void onScale(ScaleGestureDetector detector);
        void onScaleBegin(ScaleGestureDetector detector);
        void onScaleEnd(ScaleGestureDetector detector);
    }

    public ProductPlusWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    /**
     * Registers the inner listener with a GestureDetector that is fed every touch event from
     * onTouchEvent.
     */
    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // show the zoom controls, then schedule them to fade out again
        fadeHandler.sendEmptyMessage(1);
        fadeHandler.sendEmptyMessage(0);
        AppUtils.logCaller("---> webview onFirstScreenScroll distanceY: " + l + " , " + t + " , " + oldl + " , " + oldt + " , " + computeVerticalScrollOffset());
    }

    /**
     * The detector's result is ignored and the event always goes on to the WebView, so its own
     * scrolling and zooming keep working.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Sending 0 right away starts the first fade-out countdown, so the controls hide shortly after
     * the page opens.
     */
    public void setMyHandler(TorlanixWebActivity.ControlsFadeHandler fadeHandler) {
        this.fadeHandler = fadeHandler;
        fadeHandler.sendEmptyMessage(0);
    }

    public void setOnGestureListener(ScaleCallback gestureCallBack) {
        this.gestureListener = gestureCallBack;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            fadeHandler.sendEmptyMessage(1);
            fadeHandler.sendEmptyMessage(0);
            return super.onDoubleTapEvent(e);
        }

        /**
         * Shows the controls while pinching; returning true tells the detector this scale step was
         * handled.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            fadeHandler.sendEmptyMessage(1);
            if (gestureListener != null) {
                gestureListener.onScale(detector);
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            fadeHandler.sendEmptyMessage(1);
            if (gestureListener != null) {
                gestureListener.onScaleBegin(detector);
            }
            return true;
        }

        /**
         * Starts the fade-out countdown once the pinch ends.
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            fadeHandler.sendEmptyMessage(0);
            if (gestureListener != null) {
                gestureListener.onScaleEnd(detector);
            }
        }
    }

}
