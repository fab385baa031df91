/*
 * Handles two taps on a SearchResultFragment, chosen by the constructor's variant. Variant 0 opens
 * a new search filter bottom sheet, and variant 1 toggles the fragment's order layout. Any other
 * variant throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torlanix.base.views.custom.NyBottomSheetDialogFragment;
import com.torlanix.search.result.SearchResultFragment;
import com.torlanix.search.result.filter.SearchFilterBottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int variant;

    public SearchFilterClickListener(int i, Object obj) {
        this.variant = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                SearchResultFragment.getOrderLayoutOf((SearchResultFragment) this.fragment).toggle(null);
                return;
            }
            throw null;
        }
        NyBottomSheetDialogFragment searchFilterBottomSheetDialogFragment = new SearchFilterBottomSheetDialogFragment();
        // The child fragment manager attaches the sheet to the search result fragment rather than
        // to the activity. A fresh sheet is created on each tap and shown under the tag
        // "TagFilter".
        FragmentManager childFragmentManager = ((SearchResultFragment) this.fragment).getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        searchFilterBottomSheetDialogFragment.show(childFragmentManager, "TagFilter");
    }
}
