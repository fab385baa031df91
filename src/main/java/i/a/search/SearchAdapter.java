/*
 * Drives the search screen's list of headers, history entries, hot-suggestion tags, a more/less
 * toggle, suggestions and a clear-history row. Each row holds a Value, and its getType() result
 * serves as the RecyclerView view type. onCreateViewHolder maps that type to one of six
 * ItemViewHolder subclasses and hands the shared SearchListener to every one except the header.
 * onBindViewHolder passes the row's Value and position to the holder's bind. SearchDiffCallback
 * compares an old and a new item list with DiffUtil.
 */
package i.a.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.shop.R;
import app.setting.value.Value;
import i.a.search.viewholder.HeaderViewHolder;
import i.a.search.viewholder.HistoryClearViewHolder;
import i.a.search.viewholder.HistoryViewHolder;
import i.a.search.viewholder.HotSuggestViewHolder;
import i.a.search.viewholder.ItemViewHolder;
import i.a.search.viewholder.MoreViewHolder;
import i.a.search.viewholder.SuggestViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜尋商品搜尋紀錄與建議列表資料
 */
public class SearchAdapter extends RecyclerView.Adapter {
    /**
     * Row data in display order. Each Value's getType() must be one of the view types handled in
     * onCreateViewHolder.
     */
    public ArrayList<Value<?>> items = new ArrayList<>();

    /**
     * Read only when holders are created, so it must be set before the list first lays out.
     * Replacing it later does not reach holders that already exist.
     */
    public SearchListener listener;

    public final View inflateView(ViewGroup parent, @LayoutRes int res) {
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created below extends ItemViewHolder. The raw bind call is what the
        // unchecked suppression covers.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.bind(items.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = null;

        // view types are the values returned by Value.getType()
        if (viewType == 0) {
            // Mapping: 0 header, 1 history, 2 hot suggest, 3 more/less, 4 suggest, 5 clear
            // history. The header is the only holder that receives no listener.
            View v = inflateView(parent, R.layout.search_viewholder_header);
            viewHolder = new HeaderViewHolder(v);
        } else if (viewType == 1) {
            View v = inflateView(parent, R.layout.search_viewholder_history);
            viewHolder = new HistoryViewHolder(v, listener);
        } else if (viewType == 2) {
            View v = inflateView(parent, R.layout.search_viewholder_hotsuggest);
            viewHolder = new HotSuggestViewHolder(v, listener);
        } else if (viewType == 3) {
            View v = inflateView(parent, R.layout.search_viewholder_more);
            viewHolder = new MoreViewHolder(v, listener);
        } else if (viewType == 4) {
            View v = inflateView(parent, R.layout.search_viewholder_suggest);
            viewHolder = new SuggestViewHolder(v, listener);
        } else if (viewType == 5) {
            View v = inflateView(parent, R.layout.search_viewholder_historyclear);
            viewHolder = new HistoryClearViewHolder(v, listener);
        }

        return viewHolder;
    }

    /**
     * onItemClick receives the bound Value and position from history, more/less, suggest and
     * clear-history rows. onHotSuggestClick receives the text of the tapped tag.
     */
    public interface SearchListener {
        void onItemClick(Value<?> item, int position);

        void onHotSuggestClick(String tag);
    }

    /**
     * 搜尋商品搜尋紀錄與建議清單比較
     */
    public class SearchDiffCallback extends DiffUtil.Callback {
        public List<Value<?>> newList;
        public List<Value<?>> oldList;

        /**
         * The new list is the first argument and the old list the second, the reverse of
         * DiffUtil's getOld/getNew naming.
         */
        public SearchDiffCallback(List<Value<?>> newList, List<Value<?>> oldList) {
            this.newList = newList;
            this.oldList = oldList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items count as the same only when both positions hold the identical Value object.
            return oldList.get(oldItemPosition) == newList.get(newItemPosition);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Contents are compared with ==, so object data matches only when both refer to the
            // same instance.
            return oldList.get(oldItemPosition).getData() == newList.get(newItemPosition).getData();
        }
    }
}
