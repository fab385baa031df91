/*
 * Reusable RxJava transformer that subscribes to the upstream Flowable on the IO scheduler and
 * delivers its results on the Android main thread.
 */
package app.prompt;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public final class SchedulerTransformer<T> implements FlowableTransformer<T, T> {

   @Override
   public Publisher<T> apply( Flowable<T> upstream) {
      return upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
   }
}
