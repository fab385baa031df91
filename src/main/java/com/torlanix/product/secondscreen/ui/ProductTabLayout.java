/*
 * Builds a three-tab bar (left, middle, right) from an inflated layout and keeps each tab's
 * TextView in tabViews in that order, so a tab's list index is its position. Clicks become
 * positions 0 to 2 and go to a registered OnTabClickListener. Callers use resetTabs and selectTab
 * to repaint tabs with the unselected or selected colours. selectedIndex is carried through the
 * view's saved instance state by the nested SavedState parcelable.
 */
package com.torlanix.product.secondscreen.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.shop.s039996.R;
import app.main.core.context.provider.ApplicationProvider;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;

import java.util.ArrayList;
import java.util.List;

public class ProductTabLayout extends FrameLayout implements View.OnClickListener {

    /**
     * Colours are resolved once per instance from CmsColor overrides, with app resources or white
     * as fallbacks, and are read through the application context rather than the view's context.
     */
    public int unselectedBgColor = CmsColor.getInstance().getTabBackgroundColor(ApplicationProvider.getInstance().getContext().getColor(R.color.bg_sellpage_tab));
    public int selectedBgColor = CmsColor.getInstance().getTabBackgroundColor(ApplicationProvider.getInstance().getContext().getColor(R.color.bg_sellpage_tab_select));
    public int unselectedTextColor = CmsColor.getInstance().getColor("regularColor", Color.WHITE, R.color.cms_color_black_20_alpha_50);
    public int selectedTextColor = CmsColor.getInstance().getSelectedTextColor(Color.WHITE);

    public List<TextView> tabViews;

    public interface OnTabClickListener {
        void scrollToTab(int position);
    }

    @Nullable
    public OnTabClickListener tabClickListener;


    /**
     * Carried across state save and restore through SavedState; in this class it is written only
     * by onRestoreInstanceState.
     */
    public int selectedIndex;

    public ProductTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_product_tab, this, true);

        tabViews = new ArrayList<>(3);
        TextView leftTabView = findViewById(R.id.layout_product_tab_left_tab_textview);
        TextView middleTabView = findViewById(R.id.layout_product_tab_middle_tab_textview);
        TextView rightTabView = findViewById(R.id.layout_product_tab_right_tab_textview);
        tabViews.add(leftTabView);
        tabViews.add(middleTabView);
        tabViews.add(rightTabView);

        leftTabView.setOnClickListener(this);
        middleTabView.setOnClickListener(this);
        rightTabView.setOnClickListener(this);


        // Every tab starts with the unselected colour, before any selectTab call.
        UiUtilsKt.tintBackground(leftTabView, unselectedBgColor, unselectedBgColor);
        UiUtilsKt.tintBackground(middleTabView, unselectedBgColor, unselectedBgColor);
        UiUtilsKt.tintBackground(rightTabView, unselectedBgColor, unselectedBgColor);

    }

    /**
     * Sets every tab to the unselected look, so calling it before selectTab leaves exactly one tab
     * selected.
     */
    public final void resetTabs() {

        if (tabViews == null) {
            return;
        }

        for (TextView tabView : tabViews) {
            tabView.setSelected(false);
            tabView.setBackgroundColor(unselectedBgColor);
            tabView.setTextColor(unselectedTextColor);
        }
    }

    public final void selectTab(int index) {
        // An index of 3 or more does nothing. The selected flag is set only after both colours.
        if (tabViews != null && tabViews.size() > index) {
            TextView tabView = tabViews.get(index);
            tabView.setBackgroundColor(selectedBgColor);
            tabView.setTextColor(selectedTextColor);

            tabView.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {

        // With no listener registered, clicks do nothing; the view id alone picks position 0, 1 or
        // 2.
        if (tabClickListener != null) {
            int tabId = v.getId();
            // The listener is called through the OnTabClickListener interface, so any
            // implementation receives the tab index.
            if (tabId == R.id.layout_product_tab_left_tab_textview) {
                tabClickListener.scrollToTab(0);
            } else if (tabId == R.id.layout_product_tab_middle_tab_textview) {
                tabClickListener.scrollToTab(1);
            } else if (tabId == R.id.layout_product_tab_right_tab_textview) {
                tabClickListener.scrollToTab(2);
            }
        }
    }


    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // The cast expects the object built by onSaveInstanceState below, and the wrapped super
        // state must be passed up before selectedIndex is read.
        SavedState s = (SavedState) state;
        super.onRestoreInstanceState(s.getSuperState());
        selectedIndex = s.selectedIndex;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        // Wrapping the superclass state keeps FrameLayout's own saved data and adds selectedIndex
        // on top.
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.selectedIndex = selectedIndex;
        return ss;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public static class SavedState extends BaseSavedState {
        public int selectedIndex;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The index is written after the super state, and the Parcel constructor reads it back
            // in the same order, so these two must stay in step.
            out.writeInt(selectedIndex);
        }

        private SavedState(Parcel in) {
            super(in);
            selectedIndex = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }
            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
