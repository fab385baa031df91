/*
 * Returns 1 span for product rows (view type 5) and 2 for every other row, including positions
 * beyond a null or shorter items list.
 */
package app.infomodule.detail;

import androidx.recyclerview.widget.GridLayoutManager;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;

public class InfoModuleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final InfoModuleDetailFragmentV2 fragment;

    public InfoModuleSpanSizeLookup(InfoModuleDetailFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {

        // Checking null and size before get keeps layout from reading past the end while the list
        // is being refilled.
        boolean lastItemIsProduct =
                (fragment.items != null)
                        && (fragment.items.size() > position)
                        && (fragment.items.get(position)
                        .getViewType()
                        == 5);

        return lastItemIsProduct ? 1 : 2;
    }
}
