/*
 * Holds the views of one recommendation row, looked up once by id when the holder is created, so
 * binding code can set them directly. It also keeps the click listener that
 * RecommendItemClickListener reads.
 */
package app.main.modules.infomodule.ui.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.infomodule.recommend.InfoModuleRecommendAdapter;

/**
 * One recommended article, album or video: cover image with its type icon, title, subtitle and an
 * optional label.
 */
public class RecommendViewHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, and clicks then do nothing.
     */
    public final InfoModuleRecommendAdapter.OnItemClickListener listener;
    public final View clickArea;
    public final ImageView imageView;
    public final ImageView typeIcon;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView labelView;

    public RecommendViewHolder(View itemView, InfoModuleRecommendAdapter.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        clickArea = itemView.findViewById(R.id.infomodule_recommend_click_area);
        imageView = itemView.findViewById(R.id.infomodule_recommend_image);
        typeIcon = itemView.findViewById(R.id.infomodule_recommend_type_icon);
        titleView = itemView.findViewById(R.id.infomodule_recommend_title);
        subtitleView = itemView.findViewById(R.id.infomodule_recommend_subtitle);
        // findViewById returns null when the inflated layout lacks the id, so any of these fields
        // can be null for such a layout.
        labelView = itemView.findViewById(R.id.infomodule_recommend_label);
    }
}
