/*
 * Receives the result of the location list request for LocationRefereeListFragment. A response
 * counts as success only when it has return code API0001 and a non-null datum. In that case the
 * callback gets it, and stopping the loading views is left to the callback. Every other response,
 * and every error, hides the progress bar and ends pull-to-refresh.
 */
package app.core.settings.referee;

import android.view.View;

import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.settings.referee.LocationRefereeListFragment.ListLocationSuccessCallback;
import com.torlanix.settings.referee.LocationRefereeListFragment;

import app.core.base.rx.BaseObserver;

/**
 * Hands a successful location list to the callback; any other answer, or a failed request, stops
 * the loading indicators and shows the message.
 */
public class LocationListSubscriber extends BaseObserver<RefereeLocationList> {
    public final LocationRefereeListFragment fragment;
    public final ListLocationSuccessCallback callback;

    public LocationListSubscriber(LocationRefereeListFragment fragment, ListLocationSuccessCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onNext(RefereeLocationList response) {
        if ("API0001".equals(response.getReturnCode()) && response.getDatum() != null) {
            callback.successCalled(response);
        } else {
            stopLoading();
            LocationRefereeListFragment.showMessageDialog(fragment, response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base observer's handling runs before the indicators stop.
        super.onError(e);
        stopLoading();
    }

    /**
     * Touches the fragment's views directly, so it must run on the main thread while those views
     * exist.
     */
    private void stopLoading() {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
    }
}
