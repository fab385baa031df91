/*
 * Rx observer that keeps the latest city and area list reply on the store list fragment for later
 * use. It does not update any view.
 */
package core.app.o2o.location;

import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.o2oshop.newlocation.O2OLocationListFragment;

import app.core.base.rx.BaseObserver;

/**
 * Keeps the shop's cities and areas on the store list, for the store tree picker.
 */
public class CityAreaSubscriber extends BaseObserver<CityAreaListRoot> {
    public final O2OLocationListFragment fragment;

    public CityAreaSubscriber(O2OLocationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(CityAreaListRoot root) {
        // Each new reply replaces the one stored before it. Nothing is drawn here.
        fragment.cityAreaRoot = root;
    }
}
