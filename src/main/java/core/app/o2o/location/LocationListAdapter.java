/*
 * RecyclerView adapter over a public list of stores that the list subscribers fill. Each row is a
 * vertical LinearLayout built in code with a name, an address and a distance. Tapping a row
 * launches the store detail screen with that store as a Parcelable extra. Callers change items
 * directly and then notify the adapter themselves.
 */
package core.app.o2o.location;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment;

import java.util.ArrayList;

import app.launcher.ActivityLauncher;

/**
 * The shop's stores: name, address and distance. A tap opens the store's detail page.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.StoreHolder> {

    /**
     * Hooks for the page that shows the list.
     */
    public interface Listener {
    }

    public final Context context;
    /**
     * The listener is stored but no method is called on it here.
     */
    public final Listener listener;
    /**
     * This list is filled from outside, mainly by LocationListSubscriber, which resets it, adds
     * the new stores and then calls notifyDataSetChanged.
     */
    public final ArrayList<LocationListDataList> items = new ArrayList<>();
    /**
     * The subscriber sets this to false after each reply. The adapter's own methods never read it.
     */
    public boolean isLoading;

    public LocationListAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public StoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same type, so viewType is ignored and each holder builds its views in
        // code.
        return new StoreHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull StoreHolder holder, int position) {
        final LocationListDataList store = items.get(position);
        holder.nameText.setText(store.getName());
        holder.addressText.setText(store.getAddress());
        String distance = store.getDistance();
        holder.distanceText.setText(distance);
        // An empty or missing distance hides the text view instead of leaving an empty line. For
        // example, "" gives GONE, while "1.2 km" gives VISIBLE.
        holder.distanceText.setVisibility(distance == null || distance.isEmpty() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle extras = new Bundle();
                // The store is captured at bind time, so a tap always opens the store this row was
                // last bound to. It travels under the "o2oStore" key as a Parcelable.
                extras.putParcelable("o2oStore", store);
                ActivityLauncher launcher = ActivityLauncher.create(O2OStoreDetailFragment.class);
                launcher.extras = extras;
                launcher.launch(v.getContext());
            }
        });
    }

    public static class StoreHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView addressText;
        public final TextView distanceText;

        public StoreHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setOrientation(LinearLayout.VERTICAL);
            // This converts 16 dp to pixels. At density 2.0 it gives 32 px, so the sides get 32 px
            // and the top and bottom get 16 px.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding / 2, padding, padding / 2);
            // RecyclerView.LayoutParams are set here because the row is created without a parent.
            // The row fills the list's width and wraps its height.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            nameText = new TextView(context);
            nameText.setTextSize(16);
            addressText = new TextView(context);
            distanceText = new TextView(context);
            layout.addView(nameText);
            layout.addView(addressText);
            layout.addView(distanceText);
        }
    }
}
