/*
 * On a text item click, shows the item's text through the fragment's setHtmlContent, keeping the
 * fragment's current YouTube URL.
 */
package app.product.secondscreen;

import android.text.TextUtils;

import com.torlanix.product.secondscreen.ProductSecondScreenFragment;

import app.core.base.ui.list.ItemClickListener;
import app.core.product.secondscreen.model.ProductTextModel;

public class TextItemClickHandler implements ItemClickListener {
    public final ProductSecondScreenFragment fragment;

    public TextItemClickHandler(ProductSecondScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final Object item, final int position) {
        ProductTextModel model = (ProductTextModel)item;
        String text = model.text;
        // The click is skipped when the fragment is detached or the text is null or empty.
        if (this.fragment.getActivity() != null
                && !TextUtils.isEmpty(text)) {
            fragment.setHtmlContent(text, fragment.youtubeUrl);
        }
    }
}
