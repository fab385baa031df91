/*
 * Observer for the available store location request that LoginSession starts for official shops.
 * It discards each result and every error, and its constructor ignores the session it is given.
 */
package login.firstdownload;

import com.torlanix.data.model.px.AvailableRetailStoreLocation;

import app.core.base.rx.BaseObserver;

public class AvailableStoreLocationSubscriber extends BaseObserver<AvailableRetailStoreLocation> {
	@Override
	public void onError(Throwable e) {
		// Errors are ignored
	}

	@Override
	public void onNext(AvailableRetailStoreLocation availableRetailStoreLocation) {
		// The result is not used
	}

	public AvailableStoreLocationSubscriber(LoginSession owner) {
	}
}
