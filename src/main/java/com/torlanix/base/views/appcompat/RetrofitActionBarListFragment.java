/*
 * Looks up a ListView with id android.R.id.list in the fragment's view and sets its adapter.
 */
package com.torlanix.base.views.appcompat;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.core.base.rx.CompositeDisposableHelper;

/**
 * A retrofit action bar fragment that shows a ListView (id android.R.id.list) in its view.
 */
public class RetrofitActionBarListFragment extends RetrofitActionBarFragment {

    /** The fragment's subscriptions, under the name the list screens use. */
    public final CompositeDisposableHelper disposableHolder = compositeDisposableHelper;

    public ListView getListView() {
        View root = getView();
        // Null before the view is created, after it is destroyed, or when no view has that id; a
        // view with that id that is not a ListView throws ClassCastException.
        return root == null ? null : (ListView) root.findViewById(android.R.id.list);
    }

    public void setListAdapter(ListAdapter adapter) {
        ListView listView = getListView();
        if (listView != null) {
            // Without a list the adapter is silently dropped, so call this once the view exists.
            listView.setAdapter(adapter);
        }
    }
}
