/*
 * Lists the staff of one location in a ListView, reusing the location row layout and showing each
 * FullName. A null list becomes an empty one, so counts and lookups never meet null. A list that
 * is passed in is kept as the same object, so changes made to it later show after
 * notifyDataSetChanged.
 */
package app.core.settings.referee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanix.data.model.referee.RefereeEmployeeListInfo;

import java.util.ArrayList;
import java.util.List;

import app.R;

/**
 * The staff of one shop location, by full name, to pick the referee from.
 */
public class RefereeEmployeeAdapter extends BaseAdapter {
    public final Context context;
    public final List<RefereeEmployeeListInfo> employees;

    public RefereeEmployeeAdapter(Context context, List<RefereeEmployeeListInfo> employees) {
        this.context = context;
        this.employees = employees != null ? employees : new ArrayList<RefereeEmployeeListInfo>();
    }

    @Override
    public int getCount() {
        return employees.size();
    }

    @Override
    public RefereeEmployeeListInfo getItem(int position) {
        return employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is the employee's Id.
        return employees.get(position).Id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.member_referee_list_item, parent, false);
        }
        ((TextView) view.findViewById(R.id.member_referee_list_name)).setText(employees.get(position).FullName);
        // Staff rows never show the check mark; setting INVISIBLE on every bind also clears a mark
        // that a recycled view might still carry.
        view.findViewById(R.id.member_referee_list_check).setVisibility(View.INVISIBLE);
        return view;
    }
}
