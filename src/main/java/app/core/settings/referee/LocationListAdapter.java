/*
 * Feeds a ListView with referee locations held in the public items list, which the fragment fills
 * and then refreshes. An Id of 0 marks a heading row: it gets its own view type and layout, and it
 * cannot be tapped. selectedPosition is a list index, not an id, so after items changes it points
 * at whatever row now sits at that index.
 */
package app.core.settings.referee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanix.data.model.referee.RefereeLocationListInfo;

import java.util.ArrayList;

import app.R;

/**
 * The shop locations to pick a referee from. Rows without an id are section headings ("nearest",
 * "all"); the row the member chose is marked.
 */
public class LocationListAdapter extends BaseAdapter {

    /**
     * How the fragment filled the list: sorted by distance, all shops, or the search matches.
     */
    public enum Mode {
        Nearest,
        All,
        FitSearch
    }

    public final Context context;
    public ArrayList<RefereeLocationListInfo> items = new ArrayList<>();
    public Mode mode = Mode.All;
    /**
     * -1 matches no position, so no check mark shows until the fragment sets one.
     */
    public int selectedPosition = -1;

    public LocationListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RefereeLocationListInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Heading rows all report id 0.
        return items.get(position).Id;
    }

    @Override
    public int getViewTypeCount() {
        // There are two types, heading and location, so ListView hands a row only a convertView
        // that was inflated for the same type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the isHeader test in getView; otherwise a recycled heading view could
        // reach a location row, which needs the check view.
        return items.get(position).Id == 0 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return items.get(position).Id != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefereeLocationListInfo info = items.get(position);
        boolean isHeader = info.Id == 0;
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(
                    isHeader ? R.layout.member_referee_list_header : R.layout.member_referee_list_item, parent, false);
        }
        TextView nameView = view.findViewById(R.id.member_referee_list_name);
        nameView.setText(info.Name);
        // Only location rows set the check. Every bound location row sets it explicitly, so a
        // recycled view never keeps an old mark.
        if (!isHeader) {
            view.findViewById(R.id.member_referee_list_check)
                    .setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        }
        return view;
    }
}
