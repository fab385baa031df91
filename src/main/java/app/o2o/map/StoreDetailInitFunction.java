/*
 * RxJava mapping step that runs the store-detail check on a location detail and passes the same
 * object on unchanged.
 */
package app.o2o.map;

import com.torlanix.data.model.newo2o.LocationDetailRoot;
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment;

import io.reactivex.functions.Function;

public final class StoreDetailInitFunction implements Function<LocationDetailRoot, LocationDetailRoot> {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final StoreDetailInitFunction instance = new StoreDetailInitFunction();

    private StoreDetailInitFunction() {
    }

    @Override
    public final LocationDetailRoot apply(final LocationDetailRoot t) throws Exception {
        // Any exception thrown by the check is passed down the stream as an error.
        O2OStoreDetailFragment.checkLocationDetail(t);
        return t;
    }
}
