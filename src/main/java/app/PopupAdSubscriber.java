/*
 * Handles the popup ad result: it marks the ad as loaded, decides from stored preferences whether
 * to queue the ad, and then calls showNext on success and on error alike, so the main view model's
 * sequence goes on.
 */
package app;

import androidx.fragment.app.Fragment;

import com.torlanix.MainActivity;
import com.torlanix.popupad.PopupAdWrapper;

import app.core.base.rx.BaseObserver;
import app.preferences.PopupAdPrefs;
import core.app.MainViewModel;
import app.util.datetime.DateFormatUtils;

public class PopupAdSubscriber extends BaseObserver<PopupAdWrapper> {

    public final MainActivity activity;

    public PopupAdSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(PopupAdWrapper wrapper) {
        activity.viewModel.setPopupAdLoaded(true);
        boolean shouldDisplay;
        PopupAdPrefs popupAdPrefs = PopupAdPrefs.getInstance(activity);
        Fragment fragment = activity.popupAd;
        // An ad already on screen, or one without an image, is not queued again.
        if (fragment != null && fragment.isVisible()) {
            shouldDisplay = false;
        } else if (wrapper.getImageUrl().isEmpty()) {
            shouldDisplay = false;
        } else if (!popupAdPrefs.getUpdateTimestamp().equals(wrapper.getUpdateTimestamp())) {
            shouldDisplay = true;
            popupAdPrefs.setDisplayFrequencyPerDay(wrapper.getDisplayFrequencyPerDay());
        } else if (DateFormatUtils.isBeforeToday(popupAdPrefs.getLastShowTime())) {
            shouldDisplay = true;
            popupAdPrefs.setDisplayFrequencyPerDay(wrapper.getDisplayFrequencyPerDay());
        } else {
            // The same ad already shown today: show it only while the stored frequency is above
            // zero, so 0 hides it.
            shouldDisplay = popupAdPrefs.getDisplayFrequencyPerDay() > 0;
        }

        if (shouldDisplay) {
            activity.viewModel.setPopupAd(wrapper);
            activity.viewModel.enqueue(MainViewModel.MainViewActions.Ad);
        }
        // Called whether or not the ad was queued, so later steps still run.
        activity.viewModel.showNext();
    }

    @Override
    public void onError(Throwable e) {
        activity.viewModel.setPopupAdLoaded(true);
        activity.viewModel.showNext();
    }
}
