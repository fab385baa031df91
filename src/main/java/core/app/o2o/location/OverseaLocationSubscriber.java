/*
 * Store list observer with no overrides, so it handles replies and errors exactly as its parent
 * does. Only its type differs.
 */
package core.app.o2o.location;

import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;

/**
 * Fills the store list with the shop's overseas stores: the same filling as {@link LocationListSubscriber}.
 */
public class OverseaLocationSubscriber extends LocationListSubscriber {

    public OverseaLocationSubscriber(O2OLocationListFragment fragment, boolean isPullToRefresh) {
        super(fragment, isPullToRefresh);
    }
}
