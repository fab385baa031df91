/*
 * Adapter for recommended info module cards, all built from one layout and RecommendViewHolder.
 * Binding sets title and subtitle, shows a date label only for a non-empty published date and
 * attaches a click listener built from the holder and item. It picks image and type icon by
 * matching the item's lowercased type against localized video, album and article strings.
 */
package app.infomodule.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.shop.s039996.R;
import app.infomodule.model.InfoModuleItem;
import app.main.modules.infomodule.ui.recommend.RecommendItemClickListener;
import app.main.modules.infomodule.ui.recommend.RecommendViewHolder;
import app.util.YoutubeUrl;
import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class InfoModuleRecommendAdapter extends RecyclerView.Adapter {

    /**
     * Read only in onCreateViewHolder, so holders created earlier keep the listener that was set
     * at that time.
     */
    public OnItemClickListener listener;
    /**
     * This adapter never notifies itself, so replacing or editing this list needs a notify call
     * from the owner.
     */
    public List<InfoModuleItem> items = new ArrayList<>();

    public interface OnItemClickListener {

        void onItemClick(InfoModuleItem item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.infomodule_recommandation_image_item, parent, false);
        return new RecommendViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
        InfoModuleItem item = items.get(position);

        viewHolder.titleView.setText(item.getTitle());
        viewHolder.subtitleView.setText(item.getSubTitle());

        // The label is shown only when the item has a published date.
        if (!item.getPublishedDate().isEmpty()) {
            viewHolder.labelView.setVisibility(View.VISIBLE);
            viewHolder.labelView.setText(item.getPublishedDate());
        } else {
            viewHolder.labelView.setVisibility(View.GONE);
        }

        // Only the item type is lowercased, so the string resources must be lowercase to match.
        // Video thumbnails come from YoutubeUrl, while albums and articles load imageUrl. A type
        // matching none of the three keeps whatever image and icon the recycled holder showed
        // last.
        if (viewHolder.itemView.getContext().getString(R.string.infomodule_video).equals(
                item.getType().toLowerCase())) {
            YoutubeUrl youtubeUrl = new YoutubeUrl(
                    item.getVideoUrl());
            ImageLoader.with(viewHolder.itemView.getContext())
                    .displayImage(youtubeUrl.getThumbnailUrl(), viewHolder.imageView);
            viewHolder.typeIcon.setImageResource(R.drawable.icon_common_video);
        } else if (viewHolder.itemView.getContext().getString(R.string.infomodule_album).equals(
                item.getType().toLowerCase())) {
            viewHolder.typeIcon.setImageResource(R.drawable.icon_common_album);
            ImageLoader.with(viewHolder.itemView.getContext())
                    .displayImage(item.getImageUrl(), viewHolder.imageView);
        } else if (viewHolder.itemView.getContext().getString(R.string.infomodule_article).equals(
                item.getType().toLowerCase())) {
            viewHolder.typeIcon.setImageResource(R.drawable.icon_common_article);
            ImageLoader.with(viewHolder.itemView.getContext())
                    .displayImage(item.getImageUrl(), viewHolder.imageView);
        }

        // A new listener is set on every bind, so a recycled holder always opens its current item.
        viewHolder.clickArea.setOnClickListener(new RecommendItemClickListener(viewHolder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
