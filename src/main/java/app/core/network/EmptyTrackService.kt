/*
 * Ignores the params; Flowable.empty completes at once with no item, so callers see onComplete and
 * never onNext.
 */
package app.core.network

import com.torlanix.retrofit.apiservice.TrackService
import io.reactivex.Flowable
import okhttp3.ResponseBody

/**
 * The tracking service when tracking is off: an event is not sent anywhere.
 */
class EmptyTrackService : TrackService {
    override fun collectV2(params: Map<String, String>): Flowable<ResponseBody> = Flowable.empty()
}
