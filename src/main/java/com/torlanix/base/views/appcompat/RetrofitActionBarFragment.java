/*
 * Action bar fragment that collects its RxJava subscriptions in one CompositeDisposable and clears
 * them in onDestroy. It also adds a custom-view setter for the action bar. compositeDisposable is
 * the helper's own container, so adding through either reaches the same set.
 */
package com.torlanix.base.views.appcompat;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.activity.NyActionBarActivity;

import app.shop.base.rx.CompositeDisposableHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * An action bar fragment that owns the subscriptions of its requests and disposes of them when
 * the fragment is destroyed.
 */
public class RetrofitActionBarFragment extends ActionBarFragment {

    public final CompositeDisposableHelper compositeDisposableHelper = new CompositeDisposableHelper();

    /**
     * Read once, when the fragment is constructed.
     */
    public final CompositeDisposable compositeDisposable = compositeDisposableHelper.compositeDisposable;

    /**
     * Extra values (such as the member's status and card number) that the screen's requests carry.
     */
    public HashMap<String, String> retrofitParams = new HashMap<>();

    public void setRetrofitParams(HashMap<String, String> params) {
        // The map is stored as given, not copied, so later changes by the caller show here.
        retrofitParams = params;
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void setActionBarCustomView(View view) {
        FragmentActivity activity = getActivity();
        if (activity instanceof NyActionBarActivity) {
            ((NyActionBarActivity) activity).setActionBarWithCustomView(view);
        } else if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                // setDisplayOptions replaces every display flag, so this leaves only the custom
                // view showing and hides the title and home button.
                actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                actionBar.setCustomView(view);
            }
        }
    }

    public void setFAScreenTracker(String screenName) {
        trackScreenView(screenName);
    }

    @Override
    public void onDestroy() {
        // clear disposes every subscription but leaves the container open, so later additions are
        // still accepted. It runs before the fragment's own teardown.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
