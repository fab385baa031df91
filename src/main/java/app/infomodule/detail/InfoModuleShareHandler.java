/*
 * Share-button listener for the detail page. It reads the ShareInfo on the presenter's model and
 * wraps its title, URL and content id in ShareData. The fragment then shares it under a string
 * resource chosen by the fragment's infomoduleType. Article, album and video each map to their own
 * resource. Any other type, or a missing ShareInfo, shares nothing.
 */
package app.infomodule.detail;

import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2;

import com.torlanix.shop.s039996.R;
import app.main.navi.share.listener.ShareClickListener;
import app.main.navi.type.infomodule.InfoModuleType2;
import app.main.share.data.ShareData;
import app.main.share.model.ShareInfo;

public class InfoModuleShareHandler implements ShareClickListener {
    public final InfoModuleDetailFragmentV2 fragment;

    public InfoModuleShareHandler(InfoModuleDetailFragmentV2 fragment) {
        this.fragment = fragment;
    }

    /**
     * 監聽分享按鈕點擊事件
     */
    @Override
    public void onShareClick() {
        InfoModuleDetailFragmentV2 fragment = this.fragment;

        DetailPresenter presenter = fragment.presenter;

        String infomoduleType = fragment.infomoduleType;

        // When this is null, the click does nothing.
        ShareInfo detail =
                presenter.model.shareInfo;
        if (detail != null) {
            ShareData shareData =
                    new ShareData(detail.title, detail.url,
                            detail.contentId);

            InfoModuleType2 articleType = InfoModuleType2.Article;
            // The comparison ignores case, so "article", "Article" and "ARTICLE" all match. A null
            // infomoduleType matches none of the three branches.
            if ("Article".toLowerCase()
                    .equalsIgnoreCase(infomoduleType)) {
                ((InfoModuleDetailFragmentV2) presenter.view).share(
                        R.string.ga_category_share_infomodule_article,
                        detail.contentId, shareData);
            } else {
                InfoModuleType2 albumType = InfoModuleType2.Album;
                if ("Album".toLowerCase()
                        .equalsIgnoreCase(infomoduleType)) {
                    ((InfoModuleDetailFragmentV2) presenter.view).share(
                            R.string.ga_category_share_infomodule_album,
                            detail.contentId, shareData);
                } else {
                    InfoModuleType2 videoType = InfoModuleType2.Video;
                    if ("Video".toLowerCase()
                            .equalsIgnoreCase(infomoduleType)) {
                        ((InfoModuleDetailFragmentV2) presenter.view).share(
                                R.string.ga_category_share_infomodule_video,
                                detail.contentId, shareData);
                    }
                }
            }
        }
    }


}
