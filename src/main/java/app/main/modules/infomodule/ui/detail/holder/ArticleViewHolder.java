/*
 * Binds the article row of the info module detail page: plain texts, a cover image shown only when
 * there is a URL, and the HTML introduction loaded into a WebView. Link taps inside the WebView go
 * to the item listener when it also implements WebViewUrlHandler. As a PauseResumeListener, it
 * passes pause and resume on to the WebView.
 */
package app.main.modules.infomodule.ui.detail.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;

import app.R;
import app.infomodule.detail.DetailAdapter;
import app.infomodule.detail.DetailViewHolder;
import app.infomodule.detail.PauseResumeListener;
import app.infomodule.detail.WebViewUrlHandler;
import app.main.modules.infomodule.ui.detail.model.ArticleItem;
import app.main.modules.infomodule.ui.detail.model.DetailItem;
import app.util2.ImageLoader;

/**
 * An article: cover picture, title, date and the HTML text; links in the text go to the
 * adapter's listener.
 */
public class ArticleViewHolder extends DetailViewHolder implements PauseResumeListener {
    public final DetailAdapter.ItemListener listener;
    public final ImageView coverView;
    public final TextView titleView;
    public final TextView dateView;
    public final WebView contentView;

    public ArticleViewHolder(View itemView, DetailAdapter.ItemListener listener) {
        super(itemView);
        this.listener = listener;
        coverView = itemView.findViewById(R.id.infomodule_article_cover);
        titleView = itemView.findViewById(R.id.infomodule_article_title);
        dateView = itemView.findViewById(R.id.infomodule_article_date);
        contentView = itemView.findViewById(R.id.infomodule_article_content);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void bind(DetailItem item, int position) {
        InfoModuleArticleDetailData detail = ((ArticleItem) item).detail;
        titleView.setText(detail.title == null ? "" : detail.title);
        dateView.setText(detail.publishedDate == null ? "" : detail.publishedDate);
        // With no cover URL the cover is GONE, so it takes no space and a recycled row does not
        // keep the previous cover.
        if (detail.imageUrl != null && !detail.imageUrl.isEmpty()) {
            coverView.setVisibility(View.VISIBLE);
            ImageLoader.with(itemView.getContext()).displayImage(detail.imageUrl, coverView);
        } else {
            coverView.setVisibility(View.GONE);
        }
        contentView.getSettings().setJavaScriptEnabled(true);
        contentView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link. With no handler, or when
                // handleUrl declines, the WebView follows the link itself.
                return listener instanceof WebViewUrlHandler && ((WebViewUrlHandler) listener).handleUrl(view, url);
            }
        });
        // No base URL is given, and a null introduction loads as an empty page.
        contentView.loadDataWithBaseURL(null, detail.introduction == null ? "" : detail.introduction,
                "text/html", "UTF-8", null);
    }

    @Override
    public void onPause() {
        // WebView.onPause pauses the WebView's extra processing, such as animations.
        contentView.onPause();
    }

    @Override
    public void onResume() {
        contentView.onResume();
    }
}
