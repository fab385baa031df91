package app.util2

import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Rx helpers shared by the API calls. */
object RxUtils {

    /** Runs the request on the IO scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T> schedulersHandling(): FlowableTransformer<T, T> = FlowableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
