/*
 * Handles a click on a video item. It extracts a YouTube video id from the item's URL and asks the
 * fragment to open that id.
 */
package app.product.secondscreen;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.product.secondscreen.ProductSecondScreenFragment;

import app.util.CensorHelper;
import app.util.YoutubeUrl;
import app.core.base.ui.list.ItemClickListener;
import app.core.product.secondscreen.model.ProductVideoModel;
import app.lib.common.text.StringUtils;

public class LinkItemClickHandler implements ItemClickListener {
    public final ProductSecondScreenFragment fragment;

    public LinkItemClickHandler(ProductSecondScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final Object item, final int position) {
        ProductVideoModel model = (ProductVideoModel) item;
        YoutubeUrl youtubeUrl = new YoutubeUrl(model.url);
        // The id is extracted before any check, so this work runs even when the fragment is
        // detached.
        String videoId = youtubeUrl.getVideoId();
        final FragmentActivity activity = fragment.getActivity();
        // Nothing opens when the fragment is detached, the URL yields a null or empty video id, or
        // censoring is on.
        if (activity != null && !StringUtils.isNullOrEmpty(videoId) && !CensorHelper.instance.isCensored()) {
            ProductSecondScreenFragment.openLink(this.fragment, activity, videoId);
        }
    }
}
