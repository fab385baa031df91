/*
 * Binds the hot suggestion row, whose ListValue of strings becomes a set of tappable tags. Each
 * bind removes the old tags and creates one styled TextView per string inside a StackLayout. A tap
 * on a tag sends that tag's text to the listener's onHotSuggestClick.
 */
package i.a.search.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torlanix.ui.StackLayout;

import app.ApiClientManager;
import app.shop.R;
import i.a.search.SearchAdapter;
import app.setting.value.ListValue;
import app.setting.value.Value;
import app.ui.theme.CmsColor;

public class HotSuggestViewHolder extends ItemViewHolder implements View.OnClickListener {

    public SearchAdapter.SearchListener listener;

    /**
     * Container for the tags. Its child TextViews are replaced on every bind.
     */
    public StackLayout tagLayout;

    public HotSuggestViewHolder(View v, SearchAdapter.SearchListener listener) {
        super(v);

        this.tagLayout = v.findViewById(R.id.search_hotsuggest_layout);
        this.listener = listener;
    }

    @Override
    public void bind(Value data, int position) {

        ListValue hotSuggestData = (ListValue) data;
        // A recycled holder still has the previous tags, so they are removed first or the old and
        // new tags would pile up.
        tagLayout.removeAllViews();

        // Tags are built with ApiClientManager.appContext instead of the row view's context.
        Context context = ApiClientManager.appContext;
        // One wrap-content params object is shared by every tag in this bind.
        StackLayout.StackLayoutParams stackLayoutParams =
                new StackLayout.StackLayoutParams(StackLayout.StackLayoutParams.WRAP_CONTENT,
                        StackLayout.StackLayoutParams.WRAP_CONTENT);

        int textColor = CmsColor.getInstance().getTagTextColor();

        // Tags are added in list order. An empty list leaves the layout with no tags.
        for (String tag : hotSuggestData.value) {
            TextView tagTextView = new TextView(context);
            tagTextView.setText(tag);
            tagTextView.setLayoutParams(stackLayoutParams);
            tagTextView.setBackgroundResource(R.drawable.search_hot_suggest_tag);
            tagTextView.setTextColor(textColor);
            // Size is 13, which setTextSize reads as scaled pixels. Long tags stay on one line and
            // are cut off with an ellipsis at the end.
            tagTextView.setTextSize(13.0F);
            // The holder listens on each tag, not on the row itself.
            tagTextView.setOnClickListener(this);
            tagTextView.setSingleLine();
            tagTextView.setEllipsize(TextUtils.TruncateAt.END);

            tagLayout.addView(tagTextView);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Only tags register this listener, so the cast to TextView holds. The reported string
            // is the tag's shown text.
            listener.onHotSuggestClick(((TextView) v).getText().toString());
        }
    }
}
