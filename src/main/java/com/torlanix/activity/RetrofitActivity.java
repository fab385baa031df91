/*
 * Every subscription added here is cleared in onDestroy before the base class tears down, so
 * results of those requests stop arriving at a destroyed screen.
 */
package com.torlanix.activity;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A drawer activity that owns the subscriptions of its requests and disposes of them when it is
 * destroyed.
 */
public abstract class RetrofitActivity extends NyBaseDrawerActivity {

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public Toolbar findToolbarById(int id) {
        // Throws ClassCastException when the view with this id is not a Toolbar; a missing id
        // returns null.
        return (Toolbar) findViewById(id);
    }

    public Toolbar findToolbarById2(int id) {
        return findToolbarById(id);
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
