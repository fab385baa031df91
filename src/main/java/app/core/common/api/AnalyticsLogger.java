/*
 * An eager singleton that reads a fan page feed through the shared FacebookApiService and opens
 * links with ActivityLauncher. The request runs on the io scheduler, and results arrive on the
 * Android main thread.
 */
package app.core.common.api;

import android.app.Activity;
import android.os.Bundle;

import com.torlanix.base.facebook.model.FBContainer;
import com.torlanix.web.FanPageWebFragment;

import app.launcher.ActivityLauncher;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads the shop's Facebook fan page and opens its links.
 */
public final class AnalyticsLogger {

    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();

    private AnalyticsLogger() {
    }

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    /**
     * The posts of the fan page, delivered on the main thread.
     */
    public Flowable<FBContainer> getFanPageFeed(String fanPageId, String accessToken) {
        // The first use of FacebookApi.Holder here loads the service from the base singleton.
        return FacebookApi.Holder.service.getFBData(fanPageId, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Opens a post or link of the fan page in the in-app fan page browser.
     */
    public void openUrl(Activity activity, String url) {
        Bundle extras = new Bundle();
        // The URL reaches the launched screen only through this extra key.
        extras.putString("com.torlanix.extra.url", url);
        ActivityLauncher launcher = ActivityLauncher.forClass(FanPageWebFragment.class);
        launcher.extras = extras;
        launcher.launch(activity);
    }
}
