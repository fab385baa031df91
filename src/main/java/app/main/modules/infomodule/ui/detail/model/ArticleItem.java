/*
 * Wraps article detail data as a detail row that ArticleViewHolder binds.
 */
package app.main.modules.infomodule.ui.detail.model;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;

/**
 * The body of an article: cover, title, date and its HTML text.
 */
public class ArticleItem implements DetailItem {
    public final InfoModuleArticleDetailData detail;

    public ArticleItem(InfoModuleArticleDetailData detail) {
        this.detail = detail;
    }

    @Override
    public int getViewType() {
        // View type 2 picks the article row layout.
        return 2;
    }
}
