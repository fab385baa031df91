/*
 * A vertical layout holding one RecyclerView for the promotions, plus the click listener that its
 * rows call. Rows read activityClickListener when tapped, not when bound, so a listener set or
 * replaced later still reaches rows already on screen.
 */
package app.shop.productfirst.applicable;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.product.firstscreen.model.ProductApplicableActivityDetailModel;

/**
 * The content of the applicable promotions dialog: the list of promotions, whose rows report
 * taps to the listener set here.
 */
public class ApplicableActivityView extends LinearLayout {

    /**
     * Told which promotion of the list was tapped.
     */
    public interface OnActivityClickListener {
        void onActivityClick(ProductApplicableActivityDetailModel item);
    }

    public final RecyclerView recyclerView;
    public OnActivityClickListener activityClickListener;

    public ApplicableActivityView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        // Full width and wrap height, so the list's height follows its rows.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnActivityClickListener(OnActivityClickListener listener) {
        this.activityClickListener = listener;
    }
}
