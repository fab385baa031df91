/*
 * Turns a list of CMS page items into RecyclerView rows: each item's type picks a layout and view
 * holder, and binding hands the item to that holder. Holders get the adapter's listeners, which
 * log analytics and then act. Product taps open a sale page, hidden ones by code and others by id.
 * Banner and blog taps URL-decode their link, log it unless it is a tel: link, and pass it to
 * openNaviUrl, which picks a route for it. Binding near the end of the list asks the sale page
 * callback for more items. The context must be a FragmentActivity, because openNaviUrl casts it to
 * one.
 */
package app.cms;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.cms.views.CmsSmallProductComponentView;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;

import com.torlanix.shop.s039996.R;
import app.cms.adapter.CmsBaseAdapter;
import app.cms.carousel.adapter.CmsTitleView;
import app.cms.carousel.holder.BannerCarouselViewHolder;
import app.cms.carousel.holder.BannerViewHolderBase;
import app.cms.carousel.holder.CmsBlogViewHolder;
import app.cms.carousel.holder.CmsCarouselViewHolder;
import app.cms.carousel.holder.CmsColumnsViewHolder;
import app.cms.carousel.holder.CmsTextModuleViewHolder;
import app.cms.carousel.holder.CmsTitleViewHolder;
import app.cms.carousel.holder.CountdownViewHolder;
import app.cms.carousel.holder.HeaderAViewHolder;
import app.cms.carousel.holder.PromotionViewHolder;
import app.cms.carousel.holder.QuadBannerViewHolder;
import app.cms.carousel.holder.QuickEntryViewHolder;
import app.cms.carousel.holder.SingleBannerViewHolder;
import app.cms.carousel.holder.SmallProductAViewHolder;
import app.cms.carousel.holder.SmallProductBViewHolder;
import app.cms.carousel.holder.IxroRixFooterViewHolder;
import app.cms.carousel.holder.IxroRixViewHolder;
import app.cms.carousel.holder.TripleBannerViewHolder;
import app.cms.item.BlogItem;
import app.cms.item.CmsItem;
import app.config.AppConfig;
import app.core.config.thirdparty.ThirdPartyApp;
import app.navi.target.IntentTargetRegistry;
import app.navi.target.action.ActionRouter;
import app.ui.product.PromoteTelreMexView.CmsViewListener;
import app.util2.AppUpdater;
import app.ui.theme.UiUtilsKt;
import app.util.PermissionHelper;
import app.deeplink.DeepLinkRouter;
import app.prompt.CoroutineUtils;
import app.launcher.ActivityRequest;
import app.tracking.AnalyticsTracker;
import kotlin.Unit;
import lib.common.util.ErrorReporter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CmsPageAdapter extends CmsBaseAdapter {

    /**
     * Starts as MainPage and is replaced by the constructor; the small product views are built
     * with it.
     */
    public PageType pageType = PageType.MainPage;
    public Context context;
    /**
     * Row positions index this list, and each item's getType() selects its view type in
     * onCreateViewHolder.
     */
    public List<CmsItem> items = new ArrayList<>();
    /**
     * Set by the constructor from the page type and sent as the screen name with every
     * logSelectContent call here; a page type the switch does not list leaves it null.
     */
    public String gaScreenName;
    @Nullable
    public CmsViewListener salePageCallback;
    @Nullable
    public PermissionHelper serviceInfo;
    /**
     * Assigned by callers, not by the constructor; openNaviUrl appends it as the serviceType query
     * parameter for official shops.
     */
    public String serviceType;
    /**
     * Hidden sale pages are identified by their code and all others by their numeric id as a
     * string; the id stays "" when it is absent, and the tap is still logged before openProduct,
     * which then opens nothing.
     */
    public ProductClickListener productListener = (c, originGa) -> {
        String id = "";
        if (SalePageKindDef.Hidden.name().equals(c.getStatusDef())) {
            if (c.getSalePageCode() != null) {
                id = c.getSalePageCode();
            }
        } else {
            if (c.getSalePageId() != null) {
                id = Objects.toString(c.getSalePageId(), "");
            }
        }
        AnalyticsTracker.getInstance().logSelectContent(originGa, id, c.getTitle(), gaScreenName, null, null);
        openProduct(c);
    };
    /**
     * Declared as a BannerClickHandler so that holders can also call handleClick; a null material,
     * or a null or empty link, is ignored and nothing is logged.
     */
    public BannerClickListener bannerListener = (BannerClickHandler) c -> {
        if (c == null) {
            return;
        }
        String targetUrl = c.getNaviTargetUrl();
        if (targetUrl != null && !targetUrl.isEmpty()) {
            // Decoding comes first, so the tel: check and the router both see the plain URL.
            targetUrl = decodeUrl(targetUrl);

            // Phone links skip analytics but are still routed below.
            if (!isPhoneLink(targetUrl)) {
                AnalyticsTracker.getInstance().sendEventParts(
                        c.getGaCategory(context),
                        c.getGaAction(context),
                        c.getGaLabel(context));

                // Brand001 logs its material id as the content type. Brand002 logs one of two
                // strings, picked by whether the material has a carousel string.
                if ("Brand001".equals(c.getMaterialId()) || "Brand002".equals(c.getMaterialId())) {
                    String seTitle = c.getMaterialId();
                    if ("Brand002".equals(c.getMaterialId())) {
                        seTitle = c.getStrCarousel() == null ? context.getString(R.string.fa_cms_brand002_static) :
                                context.getString(R.string.fa_cms_brand002_carousel);
                    }
                    AnalyticsTracker.getInstance().logSelectContent(
                            seTitle,
                            null,
                            c.getAltText(),
                            gaScreenName,
                            null, targetUrl);
                } else {
                    AnalyticsTracker.getInstance().logSelectContent(
                            c.getMaterialId(),
                            null,
                            c.getAltText(),
                            gaScreenName,
                            null, targetUrl);
                }
            }

            // Reached for tel: links too, so openNaviUrl receives every non-empty decoded banner
            // link.
            openNaviUrl(targetUrl);
        }
    };
    /**
     * Video link taps in a blog entry resolve through the same index lookup as the entry's other
     * parts.
     */
    public BlogLinkListener blogLinkListener = new YoutubeClickHandler(this);
    public BlogClickListener blogClickListener = new BlogClickListener() {
        // Each index callback finds the BlogItem with that index in items and passes it to
        // onBlogClick; an index with no match does nothing.
        @Override
        public void onBlogTitleClick(Integer index) {
            clickBlogEntry(index);
        }

        @Override
        public void onBlogIntroClick(Integer index) {
            clickBlogEntry(index);
        }

        @Override
        public void onBlogLinkClick(Integer index) {
            clickBlogEntry(index);
        }

        @Override
        public void onBlogImageClick(Integer index) {
            clickBlogEntry(index);
        }

        @Override
        public void onBlogClick(BlogItem blogItem) {
            // A null link ignores the tap; otherwise the link is decoded, logged unless it is
            // tel:, and routed.
            String targetUrl = blogItem.blog.getLinkUrl();
            if (targetUrl != null) {
                targetUrl = decodeUrl(targetUrl);
                if (!isPhoneLink(targetUrl)) {
                    String title;
                    // Any media type other than "video" is logged under the image content name.
                    if (blogItem.blog.getMediaType().equals("video")) {
                        title = context.getString(R.string.fa_cms_blog001_video);
                        AnalyticsTracker.getInstance().logSelectContent(
                                title,
                                null,
                                Objects.toString(blogItem.title.getTitle(), ""),
                                gaScreenName,
                                null, targetUrl
                        );
                    } else {
                        title = context.getString(R.string.fa_cms_blog001_image);
                        AnalyticsTracker.getInstance().logSelectContent(
                                title,
                                null,
                                Objects.toString(blogItem.title.getTitle(), ""),
                                gaScreenName,
                                null, targetUrl
                        );
                    }
                }

                openNaviUrl(targetUrl);
            }

        }
    };
    /**
     * These listeners only hand the adapter back to their holders, which reach its context, screen
     * name and routing through it.
     */
    public BlogTextListener blogTextListener = (BlogTextHandler) () -> this;
    public PromotionListener promotionListener = (CmsPromotionClickHost) () -> this;
    public IxroRixListener ixroRixListener = () -> this;
    public StaffFooterListener staffFooterListener = () -> this;
    public QuickEntryListener quickEntryListener = () -> this;

    public CmsPageAdapter(Context context,
                          PageType pageType,
                          @Nullable PermissionHelper serviceInfo,
                          CmsViewListener cb) {
        this.context = context;
        this.pageType = pageType;
        // Picks the analytics screen name once, for the adapter's lifetime.
        switch (pageType) {
            case MainPage:
                gaScreenName = context.getString(R.string.fa_home);
                break;
            case HiddenPage:
                gaScreenName = context.getString(R.string.fa_hidden_page);
                break;
            case CustomPage:
                gaScreenName = context.getString(R.string.fa_custom_page);
                break;
        }
        this.serviceInfo = serviceInfo;
        this.salePageCallback = cb;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type must be one of 0–16, the values onCreateViewHolder builds a holder
        // for.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BannerViewHolderBase) holder).bind(items.get(position));

        // For example, with 30 items, binding position 21 gives remain 9, which is below 10, so
        // one load is requested; the flag is set before the call, so later binds ask again only
        // after it is cleared.
        int remain = items.size() - position;
        if (remain < 10 && hasMore && !loadMoreTriggered) {
            loadMoreTriggered = true;
            loadMore();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // A view type outside 0–16 matches no case, and holder stays null.
        BannerViewHolderBase holder = null;
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_view_carousel, viewGroup, false);
                holder = new HeaderAViewHolder(view, bannerListener);
                break;
            }
            case 1: {
                View view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.cms_item_view_carousel_with_two_img, viewGroup, false);
                holder = new CmsCarouselViewHolder(view, bannerListener);
                break;
            }
            case 2: {
                // Types 2, 3, 4 and 12 inflate the same columns layout and differ only in the
                // holder that fills it.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_view_columns, viewGroup, false);
                holder = new SingleBannerViewHolder(view, bannerListener);
                break;
            }
            case 3: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_view_columns, viewGroup, false);
                holder = new TripleBannerViewHolder(view, bannerListener);
                break;
            }
            case 4: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_view_columns, viewGroup, false);
                holder = new QuadBannerViewHolder(view, bannerListener);
                break;
            }
            case 5: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_view_carousel, viewGroup, false);
                holder = new BannerCarouselViewHolder(view, bannerListener);
                break;
            }
            case 6: {
                // Product rows are built in code with the adapter's context and page type rather
                // than inflated from a layout; type 13 does the same with the B holder.
                CmsSmallProductComponentView view = new CmsSmallProductComponentView(context, null, pageType);
                holder = new SmallProductAViewHolder(view, productListener);
                break;
            }
            case 7: {
                // The title row is likewise built in code and takes no listener.
                CmsTitleView view = new CmsTitleView(context);
                holder = new CmsTitleViewHolder(view);
                break;
            }
            case 8: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_blog_view, viewGroup, false);
                holder = new CmsBlogViewHolder(view, blogClickListener, blogLinkListener);
                break;
            }
            case 9: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_blog_text_view, viewGroup, false);
                holder = new CmsTextModuleViewHolder(view, blogTextListener);
                break;
            }
            case 10: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_countdown_timer_view, viewGroup, false);
                holder = new CountdownViewHolder(view);
                break;
            }
            case 11: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_promotion, viewGroup, false);
                holder = new PromotionViewHolder(view, promotionListener);
                break;
            }
            case 12: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_item_view_columns, viewGroup, false);
                holder = new CmsColumnsViewHolder(view, bannerListener);
                break;
            }
            case 13: {
                CmsSmallProductComponentView view = new CmsSmallProductComponentView(context, null, pageType);
                holder = new SmallProductBViewHolder(view, productListener);
                break;
            }
            case 14: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ixrorix_layout, viewGroup, false);
                holder = new IxroRixViewHolder(view, ixroRixListener);
                break;
            }
            case 15: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_staff_board_footer, viewGroup, false);
                holder = new IxroRixFooterViewHolder(view, staffFooterListener);
                break;
            }
            case 16: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cms_quick_entry_module, viewGroup, false);
                holder = new QuickEntryViewHolder(view, quickEntryListener);
                break;
            }
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        BannerViewHolderBase viewHolder = (BannerViewHolderBase) holder;
        super.onViewAttachedToWindow(viewHolder);
        // Countdown rows are refreshed with the current time each time they come on screen, so the
        // shown time is current when a row is scrolled back into view.
        if (viewHolder instanceof CountdownViewHolder) {
            ((CountdownViewHolder) viewHolder).updateCountdown(System.currentTimeMillis(), true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow((BannerViewHolderBase) holder);
    }

    /**
     * Returns Kotlin's Unit.INSTANCE so the method fits where a Kotlin function returning Unit is
     * expected; it does nothing without a callback.
     */
    public Unit loadMore() {
        if (salePageCallback != null) {
            salePageCallback.onLoadMore();
        }
        return Unit.INSTANCE;
    }

    private void openProduct(CmsProduct product) {
        // Hidden sale pages launch by code and others by id; if the needed identifier is null, no
        // page opens.
        if (SalePageKindDef.Hidden.name().equals(product.getStatusDef())) {
            if (product.getSalePageCode() != null) {
                ActivityRequest salePageIntent = (ActivityRequest) CoroutineUtils.hiddenSalePageByCodeRequest(product.getSalePageCode());
                salePageIntent.launch(context);
            }
        } else {
            if (product.getSalePageId() != null) {
                ActivityRequest salePageIntent = (ActivityRequest) CoroutineUtils.salePageRequest(product.getSalePageId());
                salePageIntent.launch(context);
            }
        }
    }

    /**
     * Null becomes "". Otherwise the URL is decoded as UTF-8, so "%3A%2F%2F" becomes "://" and '+'
     * becomes a space. A malformed escape such as a lone '%' throws IllegalArgumentException, and
     * the input is then returned unchanged.
     */
    public String decodeUrl(String targetUrl) {
        if (targetUrl == null) {
            return "";
        }
        try {
            targetUrl = URLDecoder.decode(targetUrl, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            String dummy = "Url decode error: " + e;
        }
        return targetUrl;
    }

    /**
     * The match is case-sensitive. The argument must not be null; the callers pass decodeUrl
     * output, which is never null.
     */
    public boolean isPhoneLink(String targetUrl) {
        return targetUrl.startsWith("tel:");
    }

    public void openNaviUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }

        // For an official shop, serviceType is appended to every hierarchical link as a query
        // parameter before routing.
        if (AppConfig.instance.isOfficialShop() && Uri.parse(url).isHierarchical()) {
            url = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("serviceType", this.serviceType)
                    .build()
                    .toString();
        }

        // Builds the expected APK path from the lower-cased app name and the version code. For
        // name "Shop" and version 12 it is /appgen/shop/public/12/apk/android_app_shop12.apk.
        String path = Uri.parse(url).getPath();
        // A link to this app's own APK download
        if (path != null && path.matches(
                "/appgen/"
                        + AppConfig.instance.getAppName().toLowerCase()
                        + "/public/" + AppConfig.instance.getVersionCode()
                        + "/apk/android_app_"
                        + AppConfig.instance.getAppName().toLowerCase()
                        + AppConfig.instance.getVersionCode()
                        + ".apk")) {
            // The updater needs serviceInfo and a FragmentActivity context; the link is consumed
            // either way and is never opened as a URL.
            if (this.serviceInfo != null) {
                new AppUpdater((FragmentActivity) context, this.serviceInfo).start();
            }
            return;
        }

        // The hierarchical check must come first, because Uri.getQueryParameter throws
        // UnsupportedOperationException on opaque URIs such as tel: or mailto:.
        if (Uri.parse(url).isHierarchical()
                && "com-pxmart-pxpay".equals(Uri.parse(url).getQueryParameter("schemeRedirect"))) {
            final String packageName = AppConfig.instance.findByName(ThirdPartyApp.PXPay).packageName;
            int minVersionCode = AppConfig.instance.findByName(ThirdPartyApp.PXPay).getMinVersion();
            // Counts as installed only when the package is present at or above the configured
            // minimum version.
            boolean installed = ErrorReporter.isAppInstalled(this.context, packageName, minVersionCode);
            if (installed) {
                // Opens the configured activity of the payment app directly, as a new task.
                ComponentName cn = new ComponentName(packageName, AppConfig.instance.findByName(ThirdPartyApp.PXPay).activityName);
                final Intent intent = new Intent()
                        .setComponent(cn)
                        .setAction(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
            } else {
                // The store intent is only built here; it starts if the user confirms the dialog,
                // and the other button does nothing.
                Intent marketIntent = new Intent()
                        .setAction(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(Uri.parse("market://details?id=" + packageName));

                UiUtilsKt.showConfirmDialog(context,
                        null,
                        String.format(context.getString(R.string.shop_brand_o2o_app_not_install_message),
                                AppConfig.instance.findByName(ThirdPartyApp.PXPay).appName),
                        (dialog, which) -> context.startActivity(marketIntent),
                        context.getString(R.string.shop_brand_o2o_app_not_install_download),
                        NoOpClickListener.instance).show();
            }
            return;
        }

        // The context is cast to Activity here. With no registry nothing opens; otherwise a
        // deep-link action wins, then an in-app URL, then the generic URL opener.
        IntentTargetRegistry registry = UiUtilsKt.getActivityComponent((Activity) context);
        if (registry != null) {
            ActionRouter intent = ((DeepLinkRouter) registry).resolveUrl(url);
            if (intent != null) {
                intent.navigate(this.context);
            } else if (CoroutineUtils.isInAppUrl(url, false)) {
                CoroutineUtils.openInAppUrl((FragmentActivity) context, url);
            } else {
                CoroutineUtils.openUrl(context, url, false);
            }
        }
    }

    /**
     * The A and B defaults tag the same product handler with the fixed content types Product001
     * and Product002.
     */
    public interface ProductClickListener {
        void onProductClick(CmsProduct cmsProduct, String originGa);

        default void onProductAClick(CmsProduct cmsProduct) {
            onProductClick(cmsProduct, "Product001");
        }

        default void onProductBClick(CmsProduct cmsProduct) {
            onProductClick(cmsProduct, "Product002");
        }
    }

    /**
     * Shared by the four index callbacks and the video link handler, so every part of an entry
     * opens it the same way.
     */
    private void clickBlogEntry(Integer index) {
        BlogItem blogItem = findBlogItem(index);
        if (blogItem != null) {
            blogClickListener.onBlogClick(blogItem);
        }
    }

    /**
     * The blog entry of the page whose index within its blog module is the given one.
     */
    @Nullable
    private BlogItem findBlogItem(Integer index) {
        // A linear scan where the first match wins; Objects.equals lets a null index match an
        // entry whose itemIndex is null.
        for (CmsItem item : items) {
            if (item instanceof BlogItem && Objects.equals(((BlogItem) item).blog.itemIndex, index)) {
                return (BlogItem) item;
            }
        }
        return null;
    }

    public interface BannerClickListener {
        void onBannerClick(CmsBannerMaterial cmsBannerMaterial);
    }

    /**
     * A banner listener that also takes taps from carousel pages, handled like any banner tap.
     */
    public interface BannerClickHandler extends BannerClickListener {
        default void handleClick(CmsBannerMaterial cmsBannerMaterial) {
            onBannerClick(cmsBannerMaterial);
        }
    }

    /**
     * Every part of a blog entry (title, intro, link, image) opens the entry.
     */
    public interface BlogClickListener {
        void onBlogClick(BlogItem blogItem);

        void onBlogTitleClick(Integer index);

        void onBlogIntroClick(Integer index);

        void onBlogLinkClick(Integer index);

        void onBlogImageClick(Integer index);
    }

    public interface BlogLinkListener {
        void onYoutubeLinkClick(Integer index);
    }

    /**
     * The adapter's blog video link listener; keeps the adapter, whose context and screen name the
     * video click reports with.
     */
    public static final class YoutubeClickHandler implements BlogLinkListener {
        private final CmsPageAdapter adapter;

        public YoutubeClickHandler(CmsPageAdapter adapter) {
            this.adapter = adapter;
        }

        public CmsPageAdapter getAdapter() {
            return adapter;
        }

        @Override
        public void onYoutubeLinkClick(Integer index) {
            adapter.clickBlogEntry(index);
        }
    }

    /**
     * Declares no methods itself; BlogTextHandler adds getAdapter, which the adapter's lambda
     * implements by returning itself.
     */
    public interface BlogTextListener {
    }

    /**
     * A text module link listener that reaches the adapter for tracking and routing.
     */
    public interface BlogTextHandler extends BlogTextListener {
        CmsPageAdapter getAdapter();
    }

    /**
     * Like the promotion, footer and IxroRix listeners below, it only exposes the owning adapter
     * to its holder.
     */
    public interface QuickEntryListener {
        CmsPageAdapter getCmsPageAdapter();
    }

    public interface PromotionListener {
        CmsPageAdapter getCmsPageAdapter();
    }

    /**
     * A promotion listener that reaches the adapter from a promotion page.
     */
    public interface CmsPromotionClickHost extends PromotionListener {
        default CmsPageAdapter getPageAdapter() {
            return getCmsPageAdapter();
        }
    }

    public interface IxroRixListener {
        CmsPageAdapter getCmsPageAdapter();
    }

    public interface StaffFooterListener {
        CmsPageAdapter getCmsPageAdapter();
    }
}
