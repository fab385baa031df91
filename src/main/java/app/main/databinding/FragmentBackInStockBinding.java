/*
 * Inflates the back-in-stock layout and looks up its list, empty view and progress bar once, so
 * the screen can read them as fields. The root view must be a FrameLayout, or the cast in inflate
 * fails.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.views.TorlanixEmptyView;

import app.R;

/**
 * Views of the back-in-stock list screen (layout fragment_back_in_stock).
 */
public final class FragmentBackInStockBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView deliveryNoticeListRecycler;
    @NonNull
    public final TorlanixEmptyView deliveryNoticeEmptyView;
    @NonNull
    public final ProgressBar deliveryNoticeProgress;

    private FragmentBackInStockBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, and that null is stored in the field
        // as is.
        this.deliveryNoticeListRecycler = rootView.findViewById(R.id.delivery_notice_list_recycler);
        this.deliveryNoticeEmptyView = rootView.findViewById(R.id.delivery_notice_empty_view);
        this.deliveryNoticeProgress = rootView.findViewById(R.id.delivery_notice_progress);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBackInStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets fitting layout params; the view is never
        // attached here.
        View root = inflater.inflate(R.layout.fragment_back_in_stock, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, so attachToParent being true needs a non-null parent.
            parent.addView(root);
        }
        return new FragmentBackInStockBinding((FrameLayout) root);
    }
}
