/*
 * RxJava 2 helpers for Apollo response streams: applySchedulers moves the work to the io scheduler
 * and delivery to the main thread, and the map helpers unwrap each Response to its data, failing
 * the stream when the data is not accepted.
 */
package app.shop.core.util.ext;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Collections;
import java.util.List;

/**
 * Stream helpers of the product page's GraphQL requests.
 */
public final class FlowableExtKt {
    private FlowableExtKt() {
    }

    /**
     * Runs the request off the main thread and delivers on it.
     */
    public static <T> Flowable<T> applySchedulers(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns each response into its data. The validator sees the response's errors (empty when it
     * has none) and data first, and throws on a bad one.
     */
    public static <T> Flowable<T> mapData(Flowable<Response<T>> flowable, Function2<? super List<Error>, ? super T, Unit> validator) {
        return flowable.map(response -> {
            // A null error list is replaced by an empty one, so the validator never sees null
            // errors; the data may still be null.
            List<Error> errors = response.getErrors() != null ? response.getErrors() : Collections.<Error>emptyList();
            validator.invoke(errors, response.getData());
            // If the validator lets null data through, returning it fails the stream, since RxJava
            // 2 streams carry no nulls.
            return response.getData();
        });
    }

    /**
     * mapData with the default validator: a response without data ends the stream with an
     * error. The unused arguments stand for the defaulted validator.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Flowable mapDataDefault(Flowable flowable, Object validator, int defaults) {
        return flowable.map(response -> {
            Object data = ((Response) response).getData();
            // The thrown exception ends the stream through onError.
            if (data == null) {
                throw new IllegalStateException("The response has no data");
            }
            return data;
        });
    }
}
