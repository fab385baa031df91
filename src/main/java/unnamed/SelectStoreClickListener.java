/*
 * Drives a two-level store picker list. Clicking a city (type 0) switches the adapter to that
 * city's areas and posts the city name. Clicking an area (type 1) posts its id and name as two
 * separate single events on the view model.
 */
package unnamed;

import android.view.View;

import app.livedata.SingleEventLiveData;
import app.base.retail.selectstore.data.AreaItem;
import app.base.retail.selectstore.data.CityItem;
import app.base.retail.selectstore.list.AreaIdSelected;
import app.base.retail.selectstore.list.AreaNameSelected;
import app.base.retail.selectstore.list.CityNameSelected;
import app.base.retail.selectstore.list.SelectStoreAdapter;
import app.base.retail.selectstore.list.SelectStoreViewModel;

public final class SelectStoreClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object adapter;
    public final Object item;

    public SelectStoreClickListener(int type, Object adapter, Object item) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // The list type, items and redraw change before the view model check, so the list
            // switches to areas even when the throw below happens.
            case 0:
                ((SelectStoreAdapter) this.adapter).listType = SelectStoreAdapter.ListType.Area;
                ((SelectStoreAdapter) this.adapter).items = m0.r.g.W(((CityItem) this.item).areas);
                ((SelectStoreAdapter) this.adapter).notifyDataSetChanged();
                SelectStoreViewModel viewModel = ((SelectStoreAdapter) this.adapter).viewModel;
                String cityName = ((CityItem) this.item).name;
                if (viewModel != null) {
                    ((SingleEventLiveData) viewModel.cityNameEvent.getValue()).postValue(new CityNameSelected(cityName));
                    return;
                }
                // A null view model throws a NullPointerException.
                throw null;
            case 1:
                SelectStoreViewModel viewModel1 = ((SelectStoreAdapter) this.adapter).viewModel;
                int areaId = ((AreaItem) this.item).id;
                String areaName = ((AreaItem) this.item).name;
                if (viewModel1 != null) {
                    ((SingleEventLiveData) viewModel1.areaIdEvent.getValue()).postValue(new AreaIdSelected(areaId));
                    ((SingleEventLiveData) viewModel1.areaNameEvent.getValue()).postValue(new AreaNameSelected(areaName));
                    return;
                }
                throw null;
            default: throw null;
        }
    }
}
