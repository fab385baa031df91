/*
 * Adapter for the info module detail page, mapping each DetailItem's view type to a holder: 1
 * section, 2 article, 3 album, 4 video, 5 product card. The owner sets items, listener, title and
 * subtitle as public fields. DetailPresenter swaps in the fragment's list and calls
 * notifyDataSetChanged. Binding goes through DetailViewHolder.bind, and album rows also move their
 * pager to scrollPosition.
 */
package app.infomodule.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.category.ui.SmallProductCardComponentView;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import com.torlanix.shop.s039996.R;
import app.main.modules.infomodule.ui.detail.holder.AlbumViewHolder;
import app.main.modules.infomodule.ui.detail.holder.ArticleViewHolder;
import app.infomodule.detail2.InfoModuleDetailViewHolder;
import app.main.modules.infomodule.ui.detail.holder.ProductViewHolder;
import app.main.modules.infomodule.ui.detail.holder.SectionViewHolder;
import app.main.modules.infomodule.ui.detail.model.DetailItem;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter implements DetailMarker {

    /**
     * The list starts empty, so getItemCount is 0 until it is filled or replaced.
     */
    public ArrayList<DetailItem> items = new ArrayList<>();
    /**
     * Given to the article, album, video and product holders; the section holder receives none.
     */
    public ItemListener listener;
    /**
     * Title and subtitle are read only when a product holder is created, so later changes do not
     * reach existing cards.
     */
    public String title;
    public String subtitle;
    /**
     * Page index applied, with smooth scrolling, to every album pager each time it is bound.
     */
    public int scrollPosition;

    public interface ItemListener {

    }

    /**
     * 找型別符合的項目回傳位置
     *
     * @param type 項目的型別
     * @return 項目的位置，沒找到是 -1
     */
    public int findPositionByType(int type) {
        // Linear scan that returns the first match. Example: types [1,2,5,5] with type 5 return 2.
        // DetailPresenter uses this result as the first product's position.
        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).getViewType() == type) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than 1 to 5 leaves this null, and null is what gets returned.
        DetailViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;

        if (viewType == 1) {
            v = inflater.inflate(R.layout.infomodule_viewholder_section, parent, false);
            viewHolder = new SectionViewHolder(v);

        } else if (viewType == 2) {
            v = inflater.inflate(R.layout.infomodule_viewholder_article, parent, false);
            viewHolder = new ArticleViewHolder(
                    v, listener);
        } else if (viewType == 3) {
            v = inflater.inflate(R.layout.infomodule_viewholder_album, parent, false);
            viewHolder = new AlbumViewHolder(
                    v, listener, this);
        } else if (viewType == 4) {
            v = inflater.inflate(R.layout.infomodule_viewholder_video, parent, false);
            viewHolder = new InfoModuleDetailViewHolder(v, listener);
        } else if (viewType == 5) {
            // Product cards are built in code rather than inflated, and carry the adapter's
            // current title and subtitle.
            viewHolder = new ProductViewHolder(
                    new SmallProductCardComponentView(parent.getContext()),
                    listener, title, subtitle);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each holder created above is a DetailViewHolder, so this cast holds for view types 1 to
        // 5.
        DetailViewHolder viewHolder = (DetailViewHolder) holder;
        viewHolder.bind(items.get(position), position);

        if (viewHolder instanceof AlbumViewHolder) {
            InfiniteAutoScrollViewPager viewPager = ((AlbumViewHolder) viewHolder).viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(scrollPosition, true);
            }
        }
    }
}
