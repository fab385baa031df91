/*
 * Works out the padding around each row of a sale page RecyclerView. A two-column grid branch and
 * a single-column branch are chosen by the mode given to setLayoutMode. Callers set spacing,
 * header height, side margins and stickyIndex, and getItemOffsets reads them on each layout pass.
 * Changes therefore show only after the list lays out again. A stickyIndex above zero turns on
 * header handling, which gives adapter position 0 header offsets instead of normal row offsets.
 */
package app.cache.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.torlanix.shop.s039996.R
import app.cache.ListViewMode

class SalePageItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Pixel spacing, truncated from the dimension passed to setSpacing; it stays zero until that
     * call.
     */
    private var spacing: Int = 0
    /**
     * Stays null until setLayoutMode is called; null takes the non-grid branch and gets spacing on
     * both sides.
     */
    private var layoutMode: ListViewMode? = null
    var hasHeader: Boolean = false
    var headerHeight: Int = 0
    var hasSideMargin: Boolean = false

    /** The position of the first sale page below the head rows (-1: none); head rows above it make the list's header. */
    var stickyIndex: Int = -1
        set(value) {
            field = value
            // Only positive indexes count as a header: both -1 and 0 leave hasHeader false.
            hasHeader = value > 0
        }

    fun setLayoutMode(mode: ListViewMode) {
        this.layoutMode = mode
    }

    fun setHeaderHeight(height: Int?) {
        // A null height keeps the previous value.
        height?.let { headerHeight = height }
    }

    fun setSpacing(@DimenRes i: Int) {
        this.spacing =
            AppContextHolder.getAppResource().getDimension(i).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (layoutMode == ListViewMode.GRID) {
            if (hasHeader && parent.getChildAdapterPosition(view) == 0) {
                outRect.left = if (hasSideMargin) spacing else 0
                outRect.right = if (hasSideMargin) spacing else 0
                outRect.bottom = 0
                outRect.top = headerHeight
            } else {
                // With a header at position 0, the grid starts at 1. With a header, positions 1
                // and 2 form the first row and get top = spacing; without one, positions 0 and 1
                // get headerHeight + spacing.
                val firstGridItemPosition = if (hasHeader) 1 else 0
                val secondGridItemPosition = firstGridItemPosition + 1

                if (position == firstGridItemPosition || position == secondGridItemPosition) {
                    outRect.top = if (hasHeader) spacing else headerHeight + spacing
                } else {
                    outRect.top = 0
                }

                // The column comes from parity shifted by the header flag: with a header, even
                // positions (2, 4) count as left; without one, odd positions (1, 3) do.
                val isLeftPosition =
                    if (position % 2 == 0) hasHeader else !hasHeader

                // Left-position items get half spacing on their left and full spacing on their
                // right; other items get the mirror of that.
                if (isLeftPosition) {
                    outRect.left = spacing / 2
                    outRect.right = spacing
                } else {
                    outRect.left = spacing
                    outRect.right = spacing / 2
                }

                outRect.bottom = spacing
            }
        } else {
            // Only position 0 gets a top offset in this branch; other positions leave top as it
            // is.
            if (position == 0) {
                if (hasHeader) {
                    outRect.top = headerHeight
                } else {
                    outRect.top = headerHeight + spacing
                }
            }

            outRect.bottom = spacing
            when (layoutMode) {
                ListViewMode.LARGE, ListViewMode.LIST -> {
                    // Both margins are read from resources on every call and replace spacing on
                    // the sides for large and list cards.
                    val leftMargin = AppContextHolder.getAppResource()
                        .getDimensionPixelSize(R.dimen.small_margin_left)
                    val rightMargin = AppContextHolder.getAppResource()
                        .getDimensionPixelSize(R.dimen.small_margin_right)

                    when {
                        // A header row in these modes runs edge to edge unless hasSideMargin is
                        // set.
                        position == 0 && hasHeader -> {
                            outRect.left = if (hasSideMargin) leftMargin
                            else 0
                            outRect.right = if (hasSideMargin) rightMargin
                            else 0
                        }

                        else -> {
                            outRect.left = leftMargin
                            outRect.right = rightMargin
                        }
                    }
                }

                else -> {
                    outRect.left = spacing
                    outRect.right = spacing
                }
            }
        }
    }
}
