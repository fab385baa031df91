/*
 * Two-page vertical container: child 0 is the upper page and child 1 the lower, stacked so a drag
 * on one moves both. ViewDragHelper drives the drags. On release, the dragged page either settles
 * back or slides a full page, which updates currentPageIndex, notifies the listener and sends an
 * analytics event. onInterceptTouchEvent lets inner scrollables, found through the XML attribute
 * ids, keep the gesture until they reach their edge. currentPageIndex is saved and restored, and
 * onLayout places both children from it.
 */
package com.torlanix.product;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.torlanix.shop.s039996.R;
import app.tracking.AnalyticsTracker;

public class ViewDragLayout extends ViewGroup {

	public interface OnScreenSelectedListener {
		void onScreenSelected(int pageIndex);
	}

	/**
	 * Resource ids read from the ndl_topViewID and ndl_bottomViewID attributes, -1 when absent;
	 * they are looked up lazily in onInterceptTouchEvent.
	 */
	public int topViewId = -1;
    public int bottomViewId = -1;

    /**
     * Cached results of those lookups, filled in the first time the matching page handles an
     * intercept.
     */
    public View topScrollable;
    public View bottomScrollable;

	public ViewDragHelper dragHelper;

	public View topView;
	public View bottomView;

	/**
	 * Measured height of the upper page; set in onLayout and used as the slide distance on
	 * release.
	 */
	public int pageHeight;

	/**
	 * 0 for the upper page and 1 for the lower; onLayout only positions children for these two
	 * values.
	 */
	public int currentPageIndex = 0;

	public OnScreenSelectedListener screenSelectedListener;

    public ViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(attrs, 0);
		initAttributes(attrs, 0);
	}

    public final void initAttributes(AttributeSet attrs, int defStyle) {
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        final TypedArray a = getContext().obtainStyledAttributes(
            attrs, R.styleable.ProductDragLayout, defStyle, 0
        );

        this.topViewId = a.getResourceId(R.styleable.ProductDragLayout_ndl_topViewID, -1);
        this.bottomViewId = a.getResourceId(R.styleable.ProductDragLayout_ndl_bottomViewID, -1);
        a.recycle();
	}
	
	/**
	 * The index is updated before the listener runs, so the listener already sees the new page
	 * through getCurrentPageIndex.
	 */
	public final void notifyPageSelected(int pageIndex) {
		currentPageIndex = pageIndex;
		if (this.screenSelectedListener != null) {
			screenSelectedListener.onScreenSelected(pageIndex);
		}
	}

	@Override
	public void computeScroll() {
		// Advances the settle animation one step and schedules another frame until the slide is
		// finished.
		if (this.dragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
    }

    public class DragCallback extends ViewDragHelper.Callback {
		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return true;
		}

		@Override
		public void onViewDragStateChanged(int state) {
			super.onViewDragStateChanged(state);
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			if (changedView == topView) {
				// 如果移動的上半部, 需要把下半部也連帶移動
				bottomView.offsetTopAndBottom(dy);
			} else if (changedView == bottomView){
				// 如果移動的是下半部, 需要把上半部也連帶移動
                topView.offsetTopAndBottom(dy);
			}

			// 呼叫此方法否則 computeScroll() 不會執行
			ViewCompat.postInvalidateOnAnimation(ViewDragLayout.this);
		}

		@Override
		public int getViewVerticalDragRange(View child) {
			// A positive range, here the child's height, lets the helper start vertical drags on
			// the child.
			return child.getHeight();
		}

		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			// For example, moving the upper page to top 30 clamps to 0 while -200 passes; moving
			// the lower page to top -30 clamps to 0 while 200 passes.
			int newTop = top;

			if (child == topView) {
				// 如果移動的是上半部, 只允許往上移動
				newTop = top > 0 ? 0 : top;
			} else if (child == bottomView){
				// 如果移動的是下半部, 只允許往下移動
				newTop = top < 0 ? 0 : top;
			}

			return newTop;
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			// Starts at 0, so a short or slow release slides the child back to top 0.
			int top = 0;

			if (releasedChild == topView) {
				// Either an upward fling or a drag of more than 100 px switches to the lower
				// page; anything less snaps back to top 0.
				if (yvel < -100 || Math.abs(releasedChild.getTop()) > 100) {
					// 如果要從上半部切換至下半部
					top = -pageHeight;

					notifyPageSelected(1);

                    AnalyticsTracker.getInstance().sendEventParts(
                        getContext().getString(R.string.ga_category_product_page),
                        getContext().getString(R.string.ga_action_product_page_page_change),
                        getContext().getString(R.string.ga_label_product_page_page_change_first_to_second));
				}

			} else if (releasedChild == bottomView){
				// 如果要從下半部切換至上半部
				if (yvel > 100 || releasedChild.getTop() > 100) {
					// Mirror of the upper page: a downward fling faster than 100, or a drag of
					// more than 100 px, moves back to page 0. For example, releasing at top 150
					// slides the lower page to pageHeight.
					top = pageHeight;
					notifyPageSelected(0);
                    AnalyticsTracker.getInstance().sendEventParts(
                        getContext().getString(R.string.ga_category_product_page),
                        getContext().getString(R.string.ga_action_product_page_page_change),
                        getContext().getString(R.string.ga_label_product_page_page_change_second_to_first));
				}
			}

			// smoothSlideViewTo returns true while movement remains, and computeScroll continues
			// it; the other page follows through onViewPositionChanged.
			if (dragHelper.smoothSlideViewTo(releasedChild, 0, top)) {
				ViewCompat.postInvalidateOnAnimation(ViewDragLayout.this);
			}
		}
	}

	@Override
	public void onFinishInflate () {
		super.onFinishInflate();

		//  因為 XML 中只有兩個子 View 
		//  所以在這裡使用固定 index 去取得
		topView = getChildAt(0);
		bottomView = getChildAt(1);
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // A top below 0 means the lower page is showing. The drag may take over only when the
        // lower scrollable can no longer scroll up; while it can, interception is disallowed and
        // the list keeps the gesture.
        if (this.topView.getTop() < 0) {
            if (this.bottomScrollable == null && this.bottomView != null) {
                this.bottomScrollable = this.bottomView.findViewById(this.bottomViewId);
            }

            if (this.bottomScrollable != null
                && !ViewCompat.canScrollVertically(this.bottomScrollable, -1)) {
                this.requestDisallowInterceptTouchEvent(false);
            } else {
                this.requestDisallowInterceptTouchEvent(true);
            }
        } else {
            // On the upper page the mirror rule applies: the drag may take over only once the
            // upper scrollable cannot scroll further down.
            if (this.topScrollable == null && this.topView != null) {
                this.topScrollable = this.topView.findViewById(this.topViewId);
            }

            if (this.topScrollable != null
                && !ViewCompat.canScrollVertically(this.topScrollable, 1)) {
                this.requestDisallowInterceptTouchEvent(false);
            } else {
                this.requestDisallowInterceptTouchEvent(true);
            }

        }
        // While the pages sit between positions (upper top below 0 and bottom above 0), touches go
        // to the children instead of starting a new drag.
        if (this.topView.getTop() < 0 && this.topView.getBottom() > 0) {
            return false;
        }

        return this.dragHelper.shouldInterceptTouchEvent(ev);
    }

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
        // For page 0, the lower page is placed right below the upper one; a 1000 px page puts it
        // at 1000 to 2000.
        int height = b - t;

        if (currentPageIndex == 0) {
            // 擺放上下位置至正確位置
            topView.layout(l, 0, r, height);
            pageHeight = topView.getMeasuredHeight();
            bottomView.layout(l, pageHeight, r, pageHeight * 2);
        } else if (currentPageIndex == 1) {
            // 有發生過拖拉動作狀態回復測試
            topView.layout(l, -height, r, 0);
            pageHeight = topView.getMeasuredHeight();
            bottomView.layout(l, 0, r, pageHeight);
        }

	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children receive the parent's specs and this view takes the full spec size, so each page
		// matches this view's size.
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		int maxHeight = MeasureSpec.getSize(heightMeasureSpec);

		setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, 0), 
							resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
	}
		
	// 因為 onRestoreInstanceState 比起 onLayout() 會先執行。
    // 所以如果有儲存之前 drag 過的狀態, 可以由 currentPageIndex 這個 index 去做設定 requestLayout
    // 提供 onLayout 最新的資訊繪製.
	
	@Override
	public void onRestoreInstanceState(Parcelable state) {		
	    SavedState ss = (SavedState) state;
	    super.onRestoreInstanceState(ss.getSuperState());	    
	    
        this.currentPageIndex = ss.pageIndex;
        
        requestLayout();

	}

	public static class SavedState extends BaseSavedState {
		public int pageIndex;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads pageIndex after the superclass state, matching the order in writeToParcel.
		 */
		private SavedState(Parcel in) {
			super(in);
			this.pageIndex = in.readInt();

		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);

			out.writeInt(this.pageIndex);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}
	
	@Override
	public Parcelable onSaveInstanceState() {
	    Parcelable superState = super.onSaveInstanceState();
	    SavedState ss = new SavedState(superState);

	    ss.pageIndex = this.currentPageIndex;
	    
	    return ss;
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Exceptions from the helper are printed instead of thrown. Returning true claims the
            // whole gesture, so later move events reach the helper.
            this.dragHelper.processTouchEvent(event);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

	public int getCurrentPageIndex() {
		return currentPageIndex;
	}
	
	public void setOnScreenSelectedListener(OnScreenSelectedListener listener) {
		screenSelectedListener = listener;
	}

}
