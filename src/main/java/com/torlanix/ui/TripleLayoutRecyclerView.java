package com.torlanix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.list.TopBarAnimator;
import app.home.ui.TripleLayoutScrollListener;

/**
 * RecyclerView whose grid items take a configurable span; an optional
 * header item takes the full row.
 */
public class TripleLayoutRecyclerView extends RecyclerView {
	public TopBarAnimator tabBarHolder;
	public int spanCount;
	public boolean hasHeaderPicture = false;

	public TripleLayoutRecyclerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		tabBarHolder = new TopBarAnimator();

		OnScrollListener onScrollListener = new TripleLayoutScrollListener(this);
		setOnScrollListener(onScrollListener);
	}

	public void setHasHeaderPicture(boolean hasHeaderPicture){
		this.hasHeaderPicture = hasHeaderPicture;
	}

	@Override
	public void setLayoutManager(LayoutManager layout) {
		super.setLayoutManager(layout);
		if (layout instanceof GridLayoutManager) {
			final GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
			// Set from the manager's span count here and replaceable through setViewSpan
			// afterwards.
			spanCount = gridLayoutManager.getSpanCount();
			gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int i) {
					/*
					 If there hasHeaderPicture,
					 the first item always full span.
					 */
					if(hasHeaderPicture && i == 0){
						return ((GridLayoutManager) getLayoutManager()).getSpanCount();
					}

					// Every non-header item takes total span divided by spanCount, e.g. 6 total
					// spans and spanCount 3 gives 2; spanCount equal to the total gives 1.
					int spanSize = ((GridLayoutManager) getLayoutManager()).getSpanCount() / spanCount;
					return spanSize;
				}
			});
		}
	}

	public void setTabBar(LinearLayout tabBar) {
		tabBarHolder.view = tabBar;
	}

	public void setViewSpan(int span) {
		spanCount = span;
	}

}
