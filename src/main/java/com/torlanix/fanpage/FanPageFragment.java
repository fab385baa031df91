/*
 * Shows the configured Facebook page's feed in a pull-to-refresh list and turns clicks on its
 * posts into navigation. In onResume, if the list is empty, it gets an app access token, keeps it
 * in tokenHolder, then loads the feed; onRefresh reloads the feed with the kept token. Both paths
 * end in bindContainer, which keeps only posts that have a status type and installs a new adapter
 * over the shared fbDataList. Click, link and redirect events arrive through EventBus only between
 * onStart and onStop, and are routed to deep links, the in-app FanPageWebFragment, the photo
 * viewer, YouTube or other URL handlers.
 */
package com.torlanix.fanpage;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.torlanix.base.facebook.model.FBContainer;
import com.torlanix.base.facebook.model.FBData;
import com.torlanix.base.facebook.model.FBLogin;
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;
import com.torlanix.base.views.custom.NySwipeRefreshLayout;
import com.torlanix.event.FanPageRedirectEvent;
import com.torlanix.fanpage.event.FanpageTextLinkClickEvent;
import com.torlanix.fanpage.event.FanpageViewClickEvent;
import com.torlanix.views.TorlanixEmptyView;
import com.torlanix.web.FanPageWebFragment;

import com.torlanix.shop.s039996.R;
import app.core.common.api.AnalyticsLogger;
import app.core.common.api.FacebookApi;
import app.config.AppConfig;
import app.config.data.FeatureModule;
import app.util.YoutubeUrl;
import app.navi.target.IntentTargetRegistry;
import app.navi.target.action.ActionRouter;
import app.core.common.rx.BaseObserver;
import app.ui.theme.UiUtilsKt;
import app.deeplink.DeepLinkRouter;
import app.core.fanpage.FanPageAdapter;
import app.core.fanpage.LinkResolver;
import app.core.fanpage.ResolveLinkRunnable;
import app.core.navigation.FragmentRoute;
import app.core.token.TokenHolder;
import app.tracking.AnalyticsTracker;
import app.prompt.CoroutineUtils;

import de.greenrobot.event.EventBus;

import org.reactivestreams.Publisher;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FanPageFragment extends PullToRefreshFragmentV3 {

    /**
     * Posts the list shows. onCreateView creates it, bindContainer clears and refills it, the
     * adapter is handed this same list, and onDestroyView sets it to null.
     */
    public List<FBData> fbDataList;
    public TorlanixEmptyView emptyView;
    /**
     * Holds the access token fetched in onResume. onRefresh, the adapter and the photo viewer's
     * intent all read it from here, so it has to be set before they run.
     */
    public TokenHolder tokenHolder;
    public FrameLayout progressContainer;
    public RecyclerView recyclerView;

    /**
     * Spacing used when the fragment is top-level. Every item gets 16 dp side margins and a 12 dp
     * bottom gap, both turned into pixels with the display metrics. Only adapter position 0 also
     * gets a top gap from mmiddle_space.
     */
    public static class RootItemDecoration extends RecyclerView.ItemDecoration {
        public int bottomMargin;
        public final int horizontalMargin;
        public final int topMargin;

        public RootItemDecoration(Resources resources) {
            bottomMargin = UiUtilsKt.dpToPx(12, resources.getDisplayMetrics());
            horizontalMargin = UiUtilsKt.dpToPx(16, resources.getDisplayMetrics());
            topMargin = (int) resources.getDimension(R.dimen.mmiddle_space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                // item前提要多個空格
                outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin);
            } else {
                outRect.set(horizontalMargin, 0, horizontalMargin, bottomMargin);
            }
        }
    }

    /**
     * Used when the fragment sits inside another fragment. In this code its offsets match
     * RootItemDecoration, and again only position 0 gets the top gap.
     */
    public static class NestedItemDecoration extends RecyclerView.ItemDecoration {
        public int bottomMargin;
        public final int horizontalMargin;
        public final int topMargin;

        public NestedItemDecoration(Resources resources) {
            horizontalMargin = UiUtilsKt.dpToPx(16, resources.getDisplayMetrics());
            topMargin = (int) resources.getDimension(R.dimen.mmiddle_space);
            bottomMargin = UiUtilsKt.dpToPx(12, resources.getDisplayMetrics());
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {// item前提要多個空格
                outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin);
            } else {
                outRect.set(horizontalMargin, 0, horizontalMargin, bottomMargin);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tokenHolder = new TokenHolder();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The refresh layout is inflated unattached and stored in swipeRefreshLayout first.
        // fanpage_layout is then inflated into it with attachToRoot true, so view is the refresh
        // layout itself. The field is assigned before setupRefreshLayout runs.
        View view = layoutInflater.inflate(
                R.layout.fanpage_layout,
                swipeRefreshLayout = (SwipeRefreshLayout) layoutInflater.inflate(
                        R.layout.swipe_refresh_widget, container, false), true);
        this.setupRefreshLayout();
        this.emptyView = view.findViewById(R.id.fanpage_emptyview);
        this.recyclerView = view.findViewById(R.id.fanpage_recyclerview);
        ((NySwipeRefreshLayout) view).setScrollableChild(this.recyclerView);
        this.progressContainer = view.findViewById(R.id.fan_page_progressbar_container);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.fbDataList = new ArrayList<>();
        // Having no parent fragment means the list is the whole screen. A nested list uses the
        // nested decoration.
        if (this.getParentFragment() == null) {
            this.recyclerView.addItemDecoration(new RootItemDecoration(this.getResources()));
        } else {
            this.recyclerView.addItemDecoration(new NestedItemDecoration(this.getResources()));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.fbDataList = null;
    }

    /**
     * Routes a redirect URL three ways. A deep-link route is used when the registry resolves one.
     * Otherwise the URL is opened externally when isExternalUrl says so, and any other URL goes to
     * the in-app web page. The progress overlay is hidden in every case, including when no
     * registry is found.
     */
    public void onEventMainThread(FanPageRedirectEvent event) {
        String str = event.mRedirectUrl;
        IntentTargetRegistry targetRegistry = UiUtilsKt.getRouteRegistry(this.getActivity());
        if (targetRegistry != null) {
            ActionRouter actionRouter = ((DeepLinkRouter) targetRegistry).resolveUrl(str);
            if (actionRouter != null) {
                actionRouter.navigate(this.getActivity());
            } else if (CoroutineUtils.isExternalUrl(str, false)) {
                CoroutineUtils.openExternalUrl(this.getActivity(), str);
            } else {
                openWebPage(str);
            }
        }
        this.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Reuses the token stored during onResume instead of requesting a new one. stopRefreshing
        // runs before bindContainer so the spinner stops as the data is bound.
        this.addDisposable(AnalyticsLogger.getInstance().getFanPageFeed(
                AppConfig.instance.getSocialSetting(FeatureModule.FacebookPage).getValue(),
                this.tokenHolder.accessToken).subscribeWith(new BaseObserver<FBContainer>() {
            @Override
            public void onNext(FBContainer container) {
                FanPageFragment.this.stopRefreshing();
                FanPageFragment.bindContainer(FanPageFragment.this, container);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.getParentFragment() == null) {
            AnalyticsTracker.getInstance().logView(this.getString(R.string.fa_fan_page), null, null, false);
        }
        // Portrait is requested again on every resume, not just once.
        this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getArguments must not be null here. The action bar title changes only when the flag is
        // true.
        if (this.getArguments().getBoolean("bundle.ismodifytitle")) {
            this.setActionBarTitle(R.string.sidebar_fanpage);
        }
        // A non-empty list means data from an earlier load is still held, so only visibility is
        // restored. An empty list starts the token-then-feed chain below.
        if (this.fbDataList.size() > 0) {
            this.progressContainer.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // Asks for an app token with the client_credentials grant. flatMap stores that token
            // in tokenHolder before the feed request, so later refreshes and photo views can reuse
            // it.
            this.addDisposable((Disposable) GeneratedOutlineSupport.q(FacebookApi.Holder.service.getFBToken(
                    "YOUR_FACEBOOK_APP_ID", "YOUR_FACEBOOK_APP_SECRET", "client_credentials"))
                    .flatMap(new Function<FBLogin, Publisher<FBContainer>>() {
                @Override
                public Publisher<FBContainer> apply(@NonNull FBLogin fbLogin) throws Exception {
                    tokenHolder.accessToken = fbLogin.mAccessToken;
                    return AnalyticsLogger.getInstance().getFanPageFeed(
                            AppConfig.instance.getSocialSetting(FeatureModule.FacebookPage).getValue(),
                            tokenHolder.accessToken);
                }
            }).subscribeWith(new BaseObserver<FBContainer>() {
                @Override
                public void onNext(FBContainer container) {
                    FanPageFragment.bindContainer(FanPageFragment.this, container);
                }
            }));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach the onEventMainThread methods only while this fragment is registered.
        // Registering here pairs with the unregister in onStop.
        EventBus.getDefault().register(this);
        if (this.getParentFragment() == null) {
            this.trackScreenView(getString(R.string.ga_fanpage_list_page));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(FanpageTextLinkClickEvent event) {
        this.openLink(event.url);
    }

    /**
     * Chooses what to open from clickType and the post's type. A clickType that matches no branch,
     * or type 3 on a post that is not a link, video or photo, does nothing.
     */
    public void onEventMainThread(FanpageViewClickEvent event) {
        FBData fbData = event.fbData;
        // The id is split on "_" into page id and post id. The fallback post URL needs both parts,
        // so the id must contain an underscore: "111_222" becomes facebook.com/111/posts/222.
        String[] idParts = fbData.id.split("_");
        int clickType = event.clickType;
        if (clickType == 1) {
            if (fbData.type.equals("status")) {
                String str = null;
                Matcher matcher = Pattern.compile("\\b(https?|http)://[-a-zA-Z0-9\u4e00-\u9fa5+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9\u4e00-\u9fa5+&@#/%=~_|]").matcher(fbData.message);
                if (matcher.find()) {
                    str = fbData.message.substring(matcher.start(), matcher.end());
                    AnalyticsLogger.getInstance().openUrl(getActivity(), str);
                } else {
                    AnalyticsLogger.getInstance().openUrl(getActivity(), "http://www.facebook.com/" + idParts[0] + "/posts/" + idParts[1]);
                }
            } else if (fbData.type.equals("link") || fbData.type.equals("video")) {
                AnalyticsLogger.getInstance().openUrl(getActivity(), fbData.link);
            } else {
                AnalyticsLogger.getInstance().openUrl(getActivity(), fbData.link);
            }
        } else if (clickType == FanpageViewClickEvent.DEFAULT_TYPE) {
            openWebPage("http://www.facebook.com/" + AppConfig.instance.getSocialSetting(FeatureModule.FacebookPage).getValue());
        } else if (clickType == 4) {
            this.openLink(fbData.link);
        } else if (clickType == 5) {
            if (isYoutubeUrl(fbData.link)) {
                this.openLinkExternally(fbData);
            } else {
                this.openFanPageWeb(fbData, true);
            }
        } else if (clickType == 3) {
            String type = fbData.type;
            if (type.equals("link") || type.equals("video")) {
                if (isYoutubeUrl(fbData.link)) {
                    this.openLinkExternally(fbData);
                } else {
                    this.openFanPageWeb(fbData, false);
                }
            } else if (fbData.type.equals("photo")) {
                Intent intent = new Intent(this.getActivity(), FanPageLargePicActivity.class);
                intent.putExtra("token", this.tokenHolder.accessToken);
                intent.putExtra("id", fbData.id);
                this.startActivity(intent);
            }
        }
    }

    /**
     * Static, so it takes the fragment explicitly. It is used by both the onResume chain and
     * onRefresh.
     */
    public static void bindContainer(FanPageFragment fbFragment, FBContainer container) {
        fbFragment.fbDataList.clear();
        // For an empty feed, the empty view is centred on a top-level screen and placed 100 from
        // the top when nested.
        if (container.data.size() == 0) {
            if (fbFragment.getParentFragment() == null) {
                fbFragment.emptyView.setGravityCenter();
            } else {
                fbFragment.emptyView.setMarginTopWithGravityTop(100);
            }
            fbFragment.emptyView.setVisibility(View.VISIBLE);
            fbFragment.progressContainer.setVisibility(View.GONE);
        } else {
            fbFragment.emptyView.setVisibility(View.GONE);
            // Posts with a null status_type are skipped. If every post is skipped, the list is
            // empty but the empty view stays hidden.
            for (int i = 0; i < container.data.size(); ++i) {
                if (container.data.get(i).status_type != null) {
                    fbFragment.fbDataList.add(container.data.get(i));
                }
            }
            // A new adapter is built on each bind, over the same fbDataList instance and
            // tokenHolder.
            fbFragment.recyclerView.setAdapter(new FanPageAdapter(fbFragment.fbDataList, fbFragment.tokenHolder));
            fbFragment.progressContainer.setVisibility(View.GONE);
            fbFragment.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress overlay, then resolves the URL as a deep link. If no route registry is
     * found, it returns with the overlay still shown.
     */
    public final void openLink(String str) {
        this.progressContainer.setVisibility(View.VISIBLE);
        IntentTargetRegistry target = UiUtilsKt.getRouteRegistry(this.getActivity());
        if (target == null) {
            return;
        }
        ActionRouter route = ((DeepLinkRouter) target).resolveUrl(str);
        if (route != null) {
            route.navigate(getActivity());
        } else {
            // When no route matches, the URL is handed to ResolveLinkRunnable on a new thread, off
            // the main thread. This method does not hide the overlay.
            new Thread(new ResolveLinkRunnable(new LinkResolver(), str)).start();
        }
    }

    public final boolean isYoutubeUrl(String str) {
        String str2 = str == null ? "" : str;
        Uri parse = Uri.parse(str2);
        String host = parse.getHost();
        boolean isYoutube = false;
        if (host != null) {
            isYoutube = host.contains("youtube") || host.contains("youtu.be");
        }
        return isYoutube;
    }

    /**
     * A null link is treated as "". If YoutubeUrl finds no video id, nothing is opened.
     */
    public final void openLinkExternally(FBData fbData) {
        String link;
        YoutubeUrl youtubeUrl = new YoutubeUrl((link = fbData.link) == null ? "" : link);
        String urlVideoName = youtubeUrl.getVideoId();
        if (urlVideoName != null) {
            CoroutineUtils.openYoutubeVideo(this.getActivity(), urlVideoName);
        }
    }

    /**
     * When isOpenLink is true the post's own link is loaded. Otherwise the post's Facebook page is
     * loaded, built from facebook.com plus the full post id.
     */
    public final void openFanPageWeb(FBData fbData, boolean isOpenLink) {
        FragmentActivity activity = this.getActivity();
        Bundle extras = new Bundle();
        if (isOpenLink) {
            extras.putString("com.torlanix.extra.url", fbData.link);
        } else {
            extras.putString("com.torlanix.extra.url", "http://www.facebook.com/" + fbData.id);
        }
        FragmentRoute route = (FragmentRoute) CoroutineUtils.createFragmentRoute(FanPageWebFragment.class, extras);
        route.start(activity);
    }

    /**
     * Opens any URL in FanPageWebFragment under the same extra key that openFanPageWeb uses.
     */
    public final void openWebPage(String str) {
        FragmentActivity activity = this.getActivity();
        Bundle extras = new Bundle();
        extras.putString("com.torlanix.extra.url", str);
        FragmentRoute route = (FragmentRoute) CoroutineUtils.createFragmentRoute(FanPageWebFragment.class, extras);
        route.start(activity);
    }
}
