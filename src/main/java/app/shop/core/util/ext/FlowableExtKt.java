package app.shop.core.util.ext;

import i.d.a.h.o;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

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
     * Turns each response into its data through the given validator, which throws on a bad one.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Flowable mapData(Flowable flowable, Function validator) {
        return flowable.map(validator);
    }

    /**
     * mapData with the default validator: a response without data ends the stream with an
     * error. The unused arguments stand for the defaulted validator.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Flowable mapDataDefault(Flowable flowable, Object validator, int defaults) {
        return flowable.map(response -> {
            Object data = ((o) response).b;
            if (data == null) {
                throw new IllegalStateException("The response has no data");
            }
            return data;
        });
    }
}
