/*
 * Hot-sale module entry: init does nothing, and the fragment to show is named by
 * HotSaleRankingFragment's fully qualified class name.
 */
package app.hotsale;

import android.app.Application;

import com.torlanix.module.hotsale.HotSaleRankingFragment;

import app.main.navi.modules.hotsale.HotSaleModuleEntry;

public class HotSaleModule implements HotSaleModuleEntry {

    @Override
    public void init(Application app) {

    }

    @Override
    public String getFragmentClassName() {
        return HotSaleRankingFragment.class.getName();
    }
}
