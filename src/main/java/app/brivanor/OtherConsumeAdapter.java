/*
 * Binds MemberConsumeInfo rows to one inflated row layout, with a title and a value text that is
 * hidden for footers.
 */
package app.brivanor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.brivanor.models.MemberConsumeInfo;

import java.util.ArrayList;
import java.util.List;

import app.R;

/**
 * Lists consumption rows as label and value; a footer row shows its text alone.
 */
public class OtherConsumeAdapter extends RecyclerView.Adapter<OtherConsumeAdapter.RowHolder> {
    public final List<MemberConsumeInfo> items;

    public OtherConsumeAdapter(List<MemberConsumeInfo> items) {
        // A null list becomes an empty one. Otherwise the given list itself is kept, not a copy,
        // so later changes to it show once the adapter is notified.
        this.items = items != null ? items : new ArrayList<MemberConsumeInfo>();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.member_consume_record_item, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView valueView;

        public RowHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.member_consume_record_title);
            valueView = itemView.findViewById(R.id.member_consume_record_value);
        }

        public void bind(MemberConsumeInfo info) {
            titleView.setText(info.title);
            // The constant is on the left of equals, so a row whose type is null is simply treated
            // as a non-footer.
            boolean isFooter = ConsumeInfoType.FOOTER.getName().equals(info.type);
            // Visibility is set on every bind because holders are reused; a holder that showed a
            // footer must show its value again for a normal row.
            valueView.setVisibility(isFooter ? View.GONE : View.VISIBLE);
            valueView.setText(info.value);
        }
    }
}
