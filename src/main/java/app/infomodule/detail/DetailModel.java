/*
 * Fetches one info module item by type and id, then turns the response into detail list rows and
 * share data. load picks the request and its subscriber by type, and each subscriber is given this
 * model and the callback. onDetailLoaded turns a response into rows, sets shareInfo and reports
 * through the callback. A response without data goes to the outdated-message path instead.
 */
package app.infomodule.detail;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetailData;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.main.modules.infomodule.ui.detail.model.AlbumItem;
import app.main.modules.infomodule.ui.detail.model.ArticleItem;
import app.main.modules.infomodule.ui.detail.model.DetailItem;
import app.main.modules.infomodule.ui.detail.model.ProductItem;
import app.main.modules.infomodule.ui.detail.model.SectionItem;
import app.main.navi.type.infomodule.InfoModuleType2;
import app.main.share.model.ShareInfo;
import app.util3.CommonHelpers;
import io.reactivex.disposables.Disposable;

/**
 * Loads an article, album or video and turns it into the rows of its detail page: the content,
 * then a section title and the products it features. The featured products are also the
 * recommendations of the basket.
 */
public class DetailModel {

    /**
     * Null until a response with data has been handled. Each such response replaces it, and a
     * response without data leaves the previous value.
     */
    public ShareInfo shareInfo;

    /**
     * Title of the section above the featured products.
     */
    public String productSectionTitle = "";

    public interface Callback {
        /**
         * items is the full list in display order and recommendItems holds only the product rows.
         * The flag is true exactly when there is at least one product row.
         */
        void updateItems(ArrayList<DetailItem> items, ArrayList<DetailItem> recommendItems, boolean isSelfield);

        void showOutdateMessage(String text);
    }

    /**
     * Starts loading the content of the given type ("article", "album" or "video", any case).
     */
    public Disposable load(String type, int id, Callback callback) {
        // The shop id is read on every call, so a changed configuration applies to the next load.
        int shopId = AppConfig.INSTANCE.getShopId();
        // Matching ignores case; any other type, null included, falls through to the article
        // request.
        if (InfoModuleType2.Album.name().equalsIgnoreCase(type)) {
            // subscribeWith returns the subscriber it was given, so this cast relies on each
            // subscriber class being a Disposable. Disposing it drops the pending response.
            return (Disposable) CommonHelpers.applyFlowableTransform(
                    TorlaNixApiClient.client.shopService.getInfoModuleAlbumDetail(shopId, id))
                    .subscribeWith(new AlbumDetailSubscriber(this, callback));
        } else if (InfoModuleType2.Video.name().equalsIgnoreCase(type)) {
            return (Disposable) CommonHelpers.applyFlowableTransform(
                    TorlaNixApiClient.client.shopService.getInfoModuleVideoDetail(shopId, id))
                    .subscribeWith(new VideoDetailSubscriber(this, callback));
        } else {
            return (Disposable) CommonHelpers.applyFlowableTransform(
                    TorlaNixApiClient.client.shopService.getInfoModuleArticleDetail(shopId, id))
                    .subscribeWith(new ArticleDetailSubscriber(this, callback));
        }
    }

    /**
     * A detail without data means the content was taken down; the callback then shows the
     * server's message instead of the page.
     */
    public void onDetailLoaded(Callback callback, Object detail, InfoModuleType2 type) {
        // detail is cast according to type, so it must be the response class that matches type.
        // The content row always comes first, ahead of any product section.
        ArrayList<DetailItem> items = new ArrayList<>();
        List<InfoModuleCommonDetailDataItemList> products;
        String title;
        Integer id;
        switch (type) {
            case Album: {
                InfoModuleAlbumDetail album = (InfoModuleAlbumDetail) detail;
                InfoModuleAlbumDetailData data = album == null ? null : album.data;
                if (data == null) {
                    // A null response gives an empty message; otherwise the server's message is
                    // passed on unchanged and no rows are reported.
                    callback.showOutdateMessage(album == null ? "" : album.message);
                    return;
                }
                items.add(new AlbumItem(data));
                products = data.itemList;
                title = data.title;
                id = data.id;
                break;
            }
            case Video: {
                InfoModuleVideoDetail video = (InfoModuleVideoDetail) detail;
                InfoModuleVideoDetailData data = video == null ? null : video.data;
                if (data == null) {
                    callback.showOutdateMessage(video == null ? "" : video.message);
                    return;
                }
                items.add(new InfoModuleDetailItem(data));
                products = data.itemList;
                title = data.title;
                id = data.id;
                break;
            }
            default: {
                InfoModuleArticleDetail article = (InfoModuleArticleDetail) detail;
                InfoModuleArticleDetailData data = article == null ? null : article.data;
                if (data == null) {
                    callback.showOutdateMessage(article == null ? "" : article.message);
                    return;
                }
                items.add(new ArticleItem(data));
                products = data.itemList;
                title = data.title;
                id = data.id;
                break;
            }
        }

        // Products without a sale page id are dropped; a missing title becomes empty and a missing
        // price becomes zero. For example, two products where only the first has an id, and it
        // lacks a price, give one row priced at zero.
        ArrayList<DetailItem> productItems = new ArrayList<>();
        if (products != null) {
            for (InfoModuleCommonDetailDataItemList product : products) {
                if (product != null && product.salePageId != null) {
                    productItems.add(new ProductItem(product.salePageId,
                            product.title == null ? "" : product.title,
                            product.picUrl,
                            product.price == null ? BigDecimal.ZERO : product.price,
                            product.suggestPrice == null ? BigDecimal.ZERO : product.suggestPrice));
                }
            }
        }
        // The section title row appears only above a non-empty product list, so a page with no
        // valid products ends with its content row.
        if (!productItems.isEmpty()) {
            items.add(new SectionItem(productSectionTitle));
            items.addAll(productItems);
        }

        // A missing id gives an empty content id, so the web URL then ends with a slash.
        String contentId = id == null ? "" : String.valueOf(id);
        shareInfo = new ShareInfo(title == null ? "" : title,
                webUrl(type.name(), contentId), contentId);

        callback.updateItems(items, productItems, !productItems.isEmpty());
    }

    private static String webUrl(String type, String contentId) {
        String server = AppConfig.INSTANCE.getWebServer();
        // Only one trailing slash is removed; a server ending in "/" with type Album and id 12
        // gives that server, without the slash, followed by "/V2/InfoModule/Album/12".
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + "/V2/InfoModule/" + type + "/" + contentId;
    }
}
