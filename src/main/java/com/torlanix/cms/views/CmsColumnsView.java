/*
 * Lays out children in a grid of columnCount equal-width columns separated by insideMargin, with
 * each row as tall as its tallest child. onMeasure computes the shared child width, measures the
 * children row by row, and stops adding row heights once rowCount rows are exceeded; onLayout then
 * places the children using the measured sizes. The counts and margin come from styled attributes
 * or the setters, and padding is captured once in the constructor.
 */
package com.torlanix.cms.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.shop.s039996.R;

/*
* 等分 columnCount 塊內容，若總個數超過 rowCount * columnCount, drop 多出來的 View
* */
public class CmsColumnsView extends ViewGroup {
    public int rowCount = 0;

    public int columnCount = 0;

    public int insideMargin = 0;

    public int childWidth = 0;

    // 上下左右 padding
    public int paddingLeft;

    public int paddingRight;

    public int paddingTop;

    public int paddingBottom;

    public CmsColumnsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, R.styleable.CmsColumnsView, 0, 0);
            this.rowCount = typedArray.getInteger(R.styleable.CmsColumnsView_rowCount, 0);
            this.columnCount = typedArray.getInteger(R.styleable.CmsColumnsView_columnCount, 0);
            this.insideMargin =
                    typedArray.getDimensionPixelSize(R.styleable.CmsColumnsView_insideMargin, 0);
            typedArray.recycle();
        }

        // Padding is read only here, so padding changed later is not seen by measure or layout;
        // start/end padding wins when it is nonzero.
        this.paddingLeft =
                this.getPaddingStart() == 0 ? this.getPaddingLeft() : this.getPaddingStart();
        this.paddingTop = this.getPaddingTop();
        this.paddingRight =
                this.getPaddingEnd() == 0 ? this.getPaddingRight() : this.getPaddingEnd();
        this.paddingBottom = this.getPaddingBottom();
    }

    /**
     * Holds the width computed by the last onMeasure, and 0 before the first one.
     */
    public int getChildWidth() {
        return this.childWidth;
    }

    /**
     * Takes effect at the next measure; no layout is requested here.
     */
    public void setRow(int row) {
        this.rowCount = row;
    }

    public void setColumn(int column) {
        this.columnCount = column;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int offsetLeft = this.paddingLeft;
        int offsetTop = this.paddingTop;
        int currentRowMaxHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {

            final View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();

            // Starts a new row every columnCount children, moving down by the tallest child of the
            // previous row plus the margin.
            if (i != 0 && (i % this.columnCount) == 0) {
                offsetLeft = this.paddingLeft;
                // currentRowMaxHeight is reset per row, so a row's offset uses only the tallest
                // child of the last row.
                offsetTop += currentRowMaxHeight + this.insideMargin;
                currentRowMaxHeight = 0;
            }

            /* add row max height */
            if (height > currentRowMaxHeight) {
                currentRowMaxHeight = height;
            }

            child.layout(offsetLeft, offsetTop, offsetLeft + width, offsetTop + height);
            // The next child starts after this one's measured width plus the gap.
            offsetLeft += width + this.insideMargin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specMaxWidth = this.getMeasuredWidth();
        // For a measured width of 1000, padding of 20 and 20, a margin of 10 and 3 columns: 960
        // minus 20 is 940, and 940 / 3 gives 313 per child, with the remainder dropped.
        int childTotalWidth = specMaxWidth - (this.paddingLeft + this.paddingRight);
        childTotalWidth = childTotalWidth - (this.insideMargin * (this.columnCount - 1));
        this.childWidth = childTotalWidth / this.columnCount;
        int childWidthSpec = MeasureSpec.makeMeasureSpec(this.childWidth, MeasureSpec.EXACTLY);

        // 總 child 數量
        int childCount = getChildCount();

        int currentRowMaxHeight = 0;
        int totalRowHeight = 0;
        int currentRowIndex = 0;
        int i = 0;
        for (; i < childCount; i++) {
            View child = getChildAt(i);
            // Width is forced exactly; height follows the child's own layout height against the
            // parent spec, with no padding subtracted.
            child.measure(childWidthSpec,
                    getChildMeasureSpec(
                            heightMeasureSpec,
                            0,
                            child.getLayoutParams().height));

            if (i == 0 || (i % this.columnCount) == 0) {
                if (i != 0) {
                    totalRowHeight += currentRowMaxHeight;
                    currentRowIndex++;
                    // 超過設定的 maxRow, break loop
                    if (currentRowIndex > this.rowCount) {
                        currentRowMaxHeight = 0;
                        break;
                    }
                    currentRowMaxHeight = 0;
                } else {
                    currentRowIndex = 1;
                }
            }

            int height = child.getMeasuredHeight();

            if (height > currentRowMaxHeight) {
                currentRowMaxHeight = height;
            }
        }

        int totalHeight =
                totalRowHeight + currentRowMaxHeight + this.paddingTop + this.paddingBottom;
        // One gap is added per boundary between rowCount rows, however many rows the children
        // fill.
        totalHeight += (this.rowCount - 1) * this.insideMargin;

        // Width stays what super.onMeasure produced; height is the computed total resolved against
        // the spec.
        setMeasuredDimension(
                resolveSize(this.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(totalHeight, heightMeasureSpec));
    }
}
