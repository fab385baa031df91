/*
 * Basket item-click listener that keeps a reference to the detail fragment and declares nothing
 * beyond its constructor.
 */
package app.infomodule.detail;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;
import com.torlanix.module.infomodule.ui.detail.ui.InfoBasketLayout;

public class InfoBasketListener implements InfoBasketLayout.ItemClickListener {
    public final InfoModuleDetailFragmentV2 fragment;

    public InfoBasketListener(InfoModuleDetailFragmentV2 fragment) {
        this.fragment = fragment;
    }
}
