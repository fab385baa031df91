/*
 * Handles clicks on a blog item in a CMS carousel: types 0 to 3 all pass the BlogItem to the view
 * holder's blogClickListener, and type 4 treats the item as a video. For a video click, when
 * CensorHelper reports no censoring, it logs a select-content event with the item title and the
 * adapter's screen name, extracts a video id from the blog's video URL, and opens it through
 * CoroutineUtils.openFanPageVideo with the adapter's context as the Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.torlanix.shop.s039996.R;
import app.cms.CmsPageAdapter;
import app.cms.carousel.holder.CmsBlogViewHolder;
import app.cms.item.BlogItem;
import app.util.CensorHelper;
import app.util.YoutubeUrl;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;
import app.ext.kit.text.StringUtils;

import java.util.Objects;

public final class CmsBlogItemClickListener implements View.OnClickListener {

    // Selects which of the merged click handlers this instance runs.
    public final int type;
    public final Object presenter;
    public final Object item;

    public CmsBlogItemClickListener(int type, Object presenter, Object item) {
        this.type = type;
        this.presenter = presenter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((CmsBlogViewHolder) this.presenter).blogClickListener.onBlogClick((BlogItem) this.item);
                return;
            case 1:
            case 2:
                ((CmsBlogViewHolder) this.presenter).blogClickListener.onBlogClick((BlogItem) this.item);
                return;
            case 3:
                ((CmsBlogViewHolder) this.presenter).blogClickListener.onBlogClick((BlogItem) this.item);
                return;
            case 4:
                // When censoring is on, the click does nothing at all, not even the analytics
                // event.
                CensorHelper censorHelper = CensorHelper.instance;
                if (!censorHelper.isCensored()) {
                    // The holder's youtubeClickListener must be a
                    // CmsPageAdapter.YoutubeClickHandler; its adapter supplies both the context
                    // for strings and the screen name used in tracking.
                    CmsPageAdapter.YoutubeClickHandler handler = (CmsPageAdapter.YoutubeClickHandler) ((CmsBlogViewHolder) this.presenter).youtubeClickListener;
                    BlogItem blogItem = (BlogItem) this.item;
                    String eventName = handler.getAdapter().context.getString(R.string.fa_cms_blog001_video);
                    String title = blogItem.title.getTitle();
                    String videoId = "";
                    // A null title is logged as an empty string via Objects.toString; the video
                    // URL itself is passed as the last argument.
                    AnalyticsTracker.getInstance().logSelectContent(eventName, null, Objects.toString(title, ""), handler.getAdapter().gaScreenName, null,
                            blogItem.blog.getVideoInfo().getVideoUrl());
                    String videoUrl = blogItem.blog.getVideoInfo().getVideoUrl();
                    // A null URL leaves no video id, and when no id is obtained the open call
                    // below is skipped.
                    if (videoUrl != null) {
                        videoId = new YoutubeUrl(videoUrl).getVideoId();
                    }
                    if (!StringUtils.isEmpty(videoId)) {
                        // The adapter's context is cast to Activity, so it must be one for this
                        // path.
                        CoroutineUtils.openFanPageVideo((Activity) handler.getAdapter().context, videoId);
                    }
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
