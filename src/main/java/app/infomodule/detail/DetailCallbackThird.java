/*
 * Model callback that forwards item updates to DetailPresenter.updateItems. It routes outdated
 * messages to the fragment reached by casting presenter.view to InfoModuleDetailFragmentV2.
 */
package app.infomodule.detail;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;

import app.main.modules.infomodule.ui.detail.model.DetailItem;

import java.util.ArrayList;

public class DetailCallbackThird implements DetailModel.Callback {

    public final DetailPresenter presenter;

    public DetailCallbackThird(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateItems(ArrayList<DetailItem> items,
            ArrayList<DetailItem> recommendItems, boolean isSelfield) {
        // Calling this before presenter.view is assigned fails inside updateItems, which reads the
        // fragment's fields.
        this.presenter.updateItems(items, recommendItems, isSelfield);
    }

    @Override
    public void showOutdateMessage(String text) {
        ((InfoModuleDetailFragmentV2) this.presenter.view).showOutdateMessage(text);
    }
}
