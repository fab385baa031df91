/*
 * Loads the shop's store locations from the API and shows them in a list, so a member can either
 * open a location's employee list or bind that location as their referee. onCreateView builds the
 * permission helper and location manager, and onActivityCreated attaches the adapter, starts the
 * fetch and checks location permission. Each fetch replaces locationList; showNearestList,
 * showAllList and filterLocations then build a fresh adapter.items copy with header rows added.
 * The first location fix rebuilds the nearest list and stops updates, which onResume and
 * checkLocationPermission start again. Hint snackbars move the list up by a bottom margin while
 * they are on screen.
 */
package com.torlanix.settings.referee;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.torlanix.base.helper.NyLocationManagerV2;
import com.torlanix.base.views.appcompat.RetrofitActionBarListFragment;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.referee.RefereeLocationListInfo;
import com.torlanix.retrofit.TorlaNixApiClient;

import com.torlanix.shop.s039996.R;
import app.MenuIds;
import app.AppContextHolder;
import app.MemberPrefs;
import app.callback.PermissionHelper;
import app.config.AppConfig;
import app.core.base.rx.BaseObserver;
import app.prompt.CoroutineUtils;
import app.setting.email.NotifyPreferences;
import app.core.settings.referee.DistanceComparator;
import app.core.settings.referee.LocationListAdapter;
import app.core.settings.referee.LocationListSubscriber;
import app.core.settings.referee.MessageDialogListener;
import app.core.settings.referee.RefereeErrorDialogListener;
import app.core.hint.snackbar.PageShownTracker;
import app.ui.theme.CmsColor;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.util.LocationListener;
import app.util.NyLocation;
import app.util3.CommonHelpers;
import app.launcher.ActivityLauncher;
import app.lib.system.util.UtilityKt;
import app.ext.permission.CmsViewRefreshCallbackAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * List fragment that handles both row clicks and pull-to-refresh; the boolean argument read in
 * onCreate decides what a row click does.
 */
public class LocationRefereeListFragment extends RetrofitActionBarListFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Key passed to PageShownTracker, so each hint snackbar is tracked per page and is not shown
     * again once marked as shown.
     */
    public final String pageName = LocationRefereeListFragment.class.getSimpleName();

    /**
     * Row index of the location last offered in the bind dialog; the dialog's negative button
     * copies it into adapter.selectedPosition.
     */
    public int selectedPosition;
    /**
     * Referee insert result
     */
    public RefereeInsert refereeInsert;
    /** all locations loaded from the API */
    public ArrayList<RefereeLocationListInfo> locationList = new ArrayList<>();
    /**
     * Holds the latest text from onQueryTextChange.
     */
    public String searchText = "";
    public LocationListAdapter adapter;

    public NyLocationManagerV2 nyLocationManager;
    public MenuItem mSearchMenuItem;

    public TextView emptyHintView;

    public ProgressBar progressBar;

    public SwipeRefreshLayout refreshLayout;
    /**
     * Read from the fragment arguments; true makes a row click open RefereeEmployeeListFragment,
     * false shows the bind dialog.
     */
    public boolean mIsShowWorkers = false;

    public PermissionHelper permissionHelper;
    /**
     * Holds the snackbar on screen; its action handlers set it back to null before doing their
     * work.
     */
    public Snackbar snackbar;


    /**
     * While a snackbar is on screen, gives the refresh layout and the list a bottom margin equal
     * to the snackbar height so it does not cover the last rows; on dismissal the margin goes back
     * to zero. Both handlers return early once the view or refreshLayout is gone.
     */
    public class LayoutAdjustCallback extends Snackbar.Callback {

        @Override
        public void onDismissed(Snackbar snackbar, final int i) {
            if (getView() == null || refreshLayout == null) {
                return;
            }
            // The params copy only the list's width and height; the same object is then applied to
            // both views, so they end with identical sizing and zero margins.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getListView().getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            refreshLayout.setLayoutParams(params);
            getListView().setLayoutParams(params);
        }

        @Override
        public void onShown(final Snackbar snackbar) {
            if (getView() == null || refreshLayout == null) {
                return;
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getListView().getLayoutParams());
            // onShown runs after the snackbar is laid out, so its view height is known here.
            params.setMargins(0, 0, 0, snackbar.getView().getHeight());
            refreshLayout.setLayoutParams(params);
            getListView().setLayoutParams(params);
            // Index of the last adapter row, header rows included. For example, with 10 rows this
            // is 9; the scroll happens only if the list is scrolled away from the top and row 9 is
            // visible.
            final int nLastVisibleIndex = getListView().getAdapter().getCount() - 1;
            // SnackBar 顯示，且在按鈕話列表最底部才等待布局更新後自動滾動到最底
            if (getListView().getFirstVisiblePosition() != 0
                    && getListView().getLastVisiblePosition() == nLastVisibleIndex) {
                getListView().post(() -> getListView().smoothScrollToPosition(nLastVisibleIndex));
            }
        }
    }

    /**
     * Marks the location-service hint as shown for this page, then applies the margin change
     * through super.
     */
    public Snackbar.Callback firstSnackBarCallback = new LayoutAdjustCallback()
    {
        @Override
        public void onShown(final Snackbar snackbar) {
            PageShownTracker.getInstance().setShown(pageName);
            super.onShown(snackbar);
        }
    };

    /**
     * Same as the first callback, but marks the permission rationale hint as shown.
     */
    public Snackbar.Callback secondSnackBarCallback = new LayoutAdjustCallback()
    {
        @Override
        public void onShown(final Snackbar snackbar) {
            PageShownTracker.getInstance().setPermissionHintShown(pageName);
            super.onShown(snackbar);
        }
    };

    public NotifyPreferences notifyPreferences;

    /**
     * Precondition: the fragment must be created with arguments, because getArguments() is used
     * without a null check; a missing key gives false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle data = getArguments();
        mIsShowWorkers = data.getBoolean("com.torlanix.isshow.worker");
        setHasOptionsMenu(true);
    }

    /**
     * Inflates the referee menu, gives the search item a themed state drawable, and connects its
     * SearchView to filterLocations.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        getActivity().getMenuInflater().inflate(MenuIds.referee_menu, menu);

        // 取得 SearchView control
        mSearchMenuItem = menu.findItem(R.id.referee_search);
        StateListDrawable drawable = UiUtilsKt.createStateDrawable(
                getContext(),
                R.string.icon_common_search,
                CmsColor.getInstance().getThemeColor(ThemeKey.getDefault(), R.color.default_sub_theme_color));

        mSearchMenuItem.setIcon(drawable);

        // The search item's action view must be an androidx SearchView, or this cast throws.
        androidx.appcompat.widget.SearchView searchView = (SearchView) mSearchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            /*
             * 使用者每次輸入訊息的更動（keyin，呼叫delete）都會執行一次
             */
            @Override
            public boolean onQueryTextChange(String newText) {
                // 處理 查詢字串的資料結構
                searchText = newText;
                // Typing before the first fetch fills locationList does no filtering; searchText
                // still keeps the text.
                if (locationList.size() != 0) {
                    filterLocations(LocationRefereeListFragment.this, searchText);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            /*
             * 輸入完最後一個字需要查詢，並送出查詢指令時執行
             */
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Unlike onQueryTextChange, submit filters even when locationList is empty, which
                // shows the empty hint for any query that is not blank.
                filterLocations(LocationRefereeListFragment.this, query);
                return false;
            }
        });
    }

    /**
     * Checks the device-wide location service switch, which is separate from the app's location
     * permission.
     */
    public final boolean isLocationServiceEnabled() {
        return UtilityKt.isLocationServiceEnabled(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.referee_specify, container, false);

        // The helper is created first because NyLocationManagerV2 takes it as a constructor
        // argument.
        this.permissionHelper = new PermissionHelper(new CmsViewRefreshCallbackAdapter(this));

        // On a location change the list is re-sorted from the new fix and updates stop, so only
        // one rebuild happens until onResume or checkLocationPermission starts updates again. With
        // an empty locationList the rebuild shows only the nearest header.
        this.nyLocationManager = new NyLocationManagerV2(
                this.permissionHelper,
                new LocationListener() {
                    @Override
                    public void onLocationChanged(NyLocation location) {
                        refreshNearestList(LocationRefereeListFragment.this);
                        nyLocationManager.stopLocationUpdates();
                    }
                },
                null
        );

        // Used later to read the refer-login flag and to save the referrer's store and name after
        // a successful bind.
        notifyPreferences = new NotifyPreferences(getContext());

        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        emptyHintView = (TextView) v.findViewById(R.id.hide_Text);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.ptr_layout);

        setActionBarTitle(R.string.actionbar_title_specify_referee);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(
            CmsColor.getInstance().toColorStateList(
                getContext().getResources().getColor(R.color.bg_common_pullrefresh)
            )
        );

        return v;
    }

    /**
     * 取得商店列表
     */
    public final void fetchLocationList() {
        ListLocationSuccessCallback successCallback = rsp -> {
            // Clearing first means a refresh replaces the list instead of appending duplicates.
            locationList.clear();
            locationList.addAll(rsp.getDatum().LocationList);

            // Here only the location-service switch chooses the layout; filterLocations also needs
            // AppConfig's sold-out setting before it uses the nearest layout.
            if (isLocationServiceEnabled()) {
                showNearestList();
            } else {
                showAllList();
            }

            refreshLayout.setRefreshing(false);
        };

        progressBar.setVisibility(View.VISIBLE);

        final int shopId = AppConfig.instance.getShopId();
        // The subscription is registered through addDisposable, so its disposal is tied to this
        // fragment's disposable tracking.
        addDisposable((Disposable) CommonHelpers.applyFlowableTransform(
                        TorlaNixApiClient.instance.service.getAppRefereeLocationList(shopId))
                .subscribeWith(new LocationListSubscriber(this, successCallback)));
    }

    /**
     * The adapter must be set before fetchLocationList, because the fetch result writes into
     * adapter.items. The permission check runs after the request has started.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        this.adapter = new LocationListAdapter(this.getActivity());
        this.setListAdapter(this.adapter);

        getListView().setOnItemClickListener(this);

        this.fetchLocationList();

        checkLocationPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates run only while the fragment is resumed; onPause stops them and
        // collapses the search view.
        nyLocationManager.startLocationUpdates();
    }

    @Override
    public void onPause() {
        super.onPause();
        nyLocationManager.stopLocationUpdates();
        if (mSearchMenuItem != null) {
            mSearchMenuItem.collapseActionView();
        }
    }

    /**
     * Static helper that rebuilds the adapter from fragment.locationList. A query that is blank
     * after trimming restores the full list with headers. Any other query keeps rows whose Name
     * contains it, ignoring case, under a fit-store header, or shows the empty hint when nothing
     * matches.
     */
    public static void filterLocations(LocationRefereeListFragment fragment, String query) {
        ArrayList<RefereeLocationListInfo> fitInfos = new ArrayList<>();
        // Trimming and lowercasing here, together with lowercasing each Name, make the match
        // case-insensitive. For example, " Tai " becomes "tai" and matches "Taipei Main".
        String searchInput = query.trim().toLowerCase();
        fitInfos.clear();

        // 使用者輸入的字串長度 等於 0，重新顯示 完整列表
        if (searchInput.length() == 0) {
            fitInfos.addAll(fragment.locationList);
            // The nearest layout is only used when the sold-out setting and the device location
            // service are both on; otherwise this falls back to a single "all" header.
            // In the nearest layout the rows are sorted by distance, as in showNearestList.
            if (AppConfig.instance.isSoldOutVisible() && fragment.isLocationServiceEnabled()) {
                // Sorts by distance from the manager's current location, the same way as
                // showNearestList.
                NyLocation nyLocation = fragment.nyLocationManager.getLocation();
                Collections.sort(fitInfos, new DistanceComparator(nyLocation.getLatitude(), nyLocation.getLongitude()));
                RefereeLocationListInfo nearestStoreFlag = new RefereeLocationListInfo(fragment.getString(R.string.referee_location_list_open));
                RefereeLocationListInfo allStoreFlag = new RefereeLocationListInfo(fragment.getString(R.string.referee_location_all_list));
                // The nearest header goes at index 0 and the all header at index 2, so only the
                // closest location sits under the nearest header. For example, sorted [A, B, C]
                // becomes [nearest, A, all, B, C]; a single location gives [nearest, A] with no
                // all header.
                fitInfos.add(0, nearestStoreFlag);
                if (fitInfos.size()>2) {
                    fitInfos.add(2, allStoreFlag);
                }
                fragment.adapter.mode = LocationListAdapter.Mode.Nearest;
                fragment.adapter.items = fitInfos;
                fragment.adapter.notifyDataSetChanged();
            }else{
                RefereeLocationListInfo allInfo = new RefereeLocationListInfo(fragment.getString(R.string.referee_location_all_list));
                fitInfos.add(0, allInfo);
                fragment.adapter.mode = LocationListAdapter.Mode.All;
                fragment.adapter.items = fitInfos;
                fragment.adapter.notifyDataSetChanged();
            }
            // The full list is being shown, so the empty hint is hidden even when locationList has
            // no entries.
            fragment.emptyHintView.setVisibility(View.GONE);
        } else {
//             從locationList中過濾目標字串
            for (RefereeLocationListInfo e : fragment.locationList) {
                // Entries with a null Name never match. The Name is also trimmed before the
                // contains test.
                if (e.Name != null && e.Name.toLowerCase().trim().contains(searchInput)) {
                    fitInfos.add(e);
                }
            }

            if (fitInfos.size() > 0) {
                fragment.emptyHintView.setVisibility(View.GONE);
                RefereeLocationListInfo categoryInfo = new RefereeLocationListInfo(fragment.getString(R.string.referee_location_fit_store));
                fitInfos.add(0, categoryInfo);
                fragment.adapter.mode = LocationListAdapter.Mode.FitSearch;
                fragment.adapter.items = fitInfos;
                fragment.adapter.notifyDataSetChanged();
            } else {
                // Clearing empties, in place, whatever list the adapter holds at that moment; the
                // copies this class assigns to adapter.items never share storage with
                // locationList.
                fragment.emptyHintView.setVisibility(View.VISIBLE);
                fragment.adapter.items.clear();
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * With fine location granted, starts updates and, if the location service is off and the hint
     * has not been shown, shows an indefinite snackbar whose OK opens the GPS dialog or runs this
     * check again. Without the permission, requests it through PermissionHelper, and every result
     * comes back here. Needs getView() to be non-null when the snackbar is built.
     */
    public final void checkLocationPermission() {
        if (this.permissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
            this.nyLocationManager.startLocationUpdates();

            if (!isLocationServiceEnabled() && !PageShownTracker.getInstance().isShown(pageName)) {
                String message = getString(R.string.gps_service_alert_message2, getString(R.string.app_name));
                snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(R.string.ok), v -> {
                            snackbar = null;
                            boolean isLocationServiceEnabled = isLocationServiceEnabled();
                            if (!isLocationServiceEnabled) {
                                showGpsAlertDialog(null);
                            } else {
                                // Runs again now that the service is on; the snackbar branch is
                                // skipped and updates start.
                                checkLocationPermission();
                            }
                        })
                        .addCallback(firstSnackBarCallback);
                UiUtilsKt.setSnackbarStyle(snackbar);
                snackbar.show();
            }
        } else {
            this.permissionHelper.requestPermissions(
                    getActivity(),

                    // PermissionCallback
                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void showRationale(View.OnClickListener listener) {
                            // The rationale snackbar appears only until it has been marked as
                            // shown for this page; after that, this handler does nothing and the
                            // listener is not called.
                            if (!PageShownTracker.getInstance().isPermissionHintShown(pageName)) {
                                snackbar = Snackbar.make(getView(), R.string.location_permission_snackbar_allow_position_info, Snackbar.LENGTH_INDEFINITE)
                                        .setAction(getString(R.string.ok), v -> {
                                            snackbar = null;
                                            // Passes the click on to the listener supplied by
                                            // PermissionHelper.
                                            listener.onClick(v);
                                        })
                                        .addCallback(secondSnackBarCallback);
                                UiUtilsKt.setSnackbarStyle(snackbar);
                                snackbar.show();
                            }
                        }

                        @Override
                        public void onDenied() {
                            // Request code 999 makes onActivityResult run checkLocationPermission
                            // again when the user comes back from app settings.
                            CoroutineUtils.openAppSettings(getActivity(), 999);
                        }

                        @Override
                        public void onAllGranted() {}

                        @Override
                        public void onResult(Permission result) {
                            // Every permission result runs the whole check again, so a grant
                            // starts location updates straight away.
                            recheckLocationPermission(LocationRefereeListFragment.this);
                        }
                    },
                    PermissionHelper.getLocationPermissions()
            );
        }
    }

    public static void recheckLocationPermission(LocationRefereeListFragment fragment) {
        fragment.checkLocationPermission();
    }

    public static void refreshNearestList(LocationRefereeListFragment fragment) {
        fragment.showNearestList();
    }

    /**
     * Builds the distance-sorted layout from a copy of locationList, using the current location
     * from nyLocationManager and the header placement explained in filterLocations; it also hides
     * the progress bar shown by fetchLocationList.
     */
    public final void showNearestList() {
        NyLocation nyLocation = this.nyLocationManager.getLocation();
        double latitude  = nyLocation.getLatitude();
        double longitude = nyLocation.getLongitude();

        DistanceComparator distanceComparator = new DistanceComparator(latitude, longitude);
        ArrayList<RefereeLocationListInfo> items = new ArrayList<>();
        items.addAll(this.locationList);
        Collections.sort(items, distanceComparator);

        RefereeLocationListInfo nearestStoreFlag = new RefereeLocationListInfo(getString(R.string.referee_location_list_open));
        RefereeLocationListInfo allStoreFlag = new RefereeLocationListInfo(getString(R.string.referee_location_all_list));
        items.add(0, nearestStoreFlag);
        if (items.size()>2) {
            items.add(2, allStoreFlag);
        }

        this.adapter.items = items;
        this.adapter.mode = LocationListAdapter.Mode.Nearest;
        this.adapter.notifyDataSetChanged();
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Keeps locationList in API order with a single all-stores header at the top.
     */
    public final void showAllList() {
        ArrayList<RefereeLocationListInfo> items = new ArrayList<>();
        items.addAll(this.locationList);

        RefereeLocationListInfo allStoreFlag = new RefereeLocationListInfo(getString(R.string.referee_location_all_list));
        items.add(0, allStoreFlag);

        this.adapter.items = items;
        this.adapter.mode = LocationListAdapter.Mode.All;
        this.adapter.notifyDataSetChanged();
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999: back from the app settings, 998: back from the location source settings
        switch (requestCode) {
            case 999:
            case 998:
                // Coming back from either settings screen checks permission and service state
                // again, which restarts location updates when both now allow it.
                checkLocationPermission();
                break;
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; its positive button opens the system
     * location source settings.
     */
    public final void showGpsAlertDialog(DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.gps_service_alert_title)
                .setMessage(getString(R.string.gps_service_alert_message, getString(R.string.app_name)))
                .setPositiveButton(getString(R.string.enable_rightnow), this::openLocationSettings)
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(false)
                .show();
    }

    public void openLocationSettings(DialogInterface dialog, int which) {
        // Request code 998 is handled in onActivityResult.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 998);
    }

    /**
     * Static so it can be called with a fragment reference. Shows a non-cancelable message dialog
     * whose OK is handled by MessageDialogListener.
     */
    public static void showMessageDialog(LocationRefereeListFragment fragment, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage(errorMessage);
        builder.setPositiveButton(R.string.ok, new MessageDialogListener(fragment));
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows whose Id is 0 are ignored, and so are clicks when the adapter is null or empty.
        if (adapter != null && adapter.getCount() != 0 && adapter.items.get(position).Id != 0L) {
            // The long Id is narrowed to int; values outside the int range would wrap.
            final int locationId = (int) (long) adapter.items.get(position).Id;
            final String locationName = adapter.items.get(position).Name;

            // Employee mode passes the location id and name to RefereeEmployeeListFragment under
            // the same bundle keys used here.
            if (mIsShowWorkers) {
                FragmentActivity activity = getActivity();
                Bundle args = new Bundle();
                args.putInt("com.torlanix.location.id", locationId);
                args.putString("com.torlanix.location.name", locationName);
                ActivityLauncher launcher = ActivityLauncher.create(RefereeEmployeeListFragment.class);
                launcher.bundle = args;
                launcher.start(activity);
            } else {
                this.selectedPosition = position;

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.referee_notice_dialog_title_onlystore);

                // The location name, followed by two nextline strings, forms the first part of the
                // message.
                String styleString = locationName + getString(R.string.nextline) + getString(R.string.nextline);
                String refereeMsg = AppContextHolder.appContext.getString(R.string.referee_notice_dialog_content_test);
                SpannableString refereeString = new SpannableString(refereeMsg);

                SpannableString styledRefereeString = new SpannableString(styleString);
                // AbsoluteSizeSpan with dip set to true sizes only the name part at 20dp;
                // TextUtils.concat keeps the spans when the notice text is appended.
                styledRefereeString.setSpan(new AbsoluteSizeSpan(20, true), 0, styledRefereeString.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setMessage(TextUtils.concat(styledRefereeString, refereeString));
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Binds the chosen location for this member's guid and shop, sending the
                        // saved refer-login flag; the fourth argument is passed as null.
                        String guid = new MemberPrefs().getGuid();
                        int shopId = AppConfig.instance.getShopId();

                        Disposable disposable = TorlaNixApiClient.insertRefereeLocation(
                                guid,
                                shopId,
                                locationId,
                                null,
                                notifyPreferences.isReferLoginEnabled()
                            )
                            .subscribeWith(new BaseObserver<RefereeInsert>()
                            {
                                @Override
                                public void onNext
                                    (RefereeInsert currentTaskList)
                                {
                                    refereeInsert = currentTaskList;

                                    // The outcome depends on the return code. API0001 saves the
                                    // store name, and the referrer name when present, then goes
                                    // home. API2001 shows the server message in an error dialog.
                                    // API2002 goes home without saving anything. Any other code or
                                    // a null response leaves the screen unchanged.
                                    progressBar.setVisibility(View.GONE);
                                    if (refereeInsert != null) {
                                        if ("API0001".equals(refereeInsert.getReturnCode())) {  // 綁定推薦人成功
                                            notifyPreferences.setReferStore(refereeInsert.getDatum().LocationName);

                                            if (refereeInsert.getDatum().Name != null) {
                                                notifyPreferences.setReferName(refereeInsert.getDatum().Name);
                                            }

                                            getActivity().finish();
                                            CoroutineUtils.navigateToHome(getActivity());

                                        } else if ("API2001".equals(refereeInsert.getReturnCode())) {
                                            AlertDialog.Builder errorBuilder = new AlertDialog.Builder(getActivity());
                                            errorBuilder.setTitle(R.string.referee_dialog_title);
                                            errorBuilder.setMessage(refereeInsert.getMessage());
                                            errorBuilder.setPositiveButton(R.string.ok, new RefereeErrorDialogListener(LocationRefereeListFragment.this));
                                            errorBuilder.setCancelable(false);
                                            errorBuilder.show();

                                        } else if ("API2002".equals(refereeInsert.getReturnCode())) {
                                            getActivity().finish();
                                            CoroutineUtils.navigateToHome(getActivity());
                                        }
                                    }
                                }
                            });
                        // Added to the fragment's composite disposable so this request is disposed
                        // along with the fragment's other subscriptions.
                        compositeDisposableHelper.compositeDisposable.add(disposable);
                    }
                });
                builder.setNegativeButton(R.string.referee_notice_dialog_reduce, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Copies the declined row's position into the adapter and redraws the
                        // list.
                        adapter.selectedPosition = selectedPosition;
                        adapter.notifyDataSetChanged();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Receives the parsed location list; fetchLocationList supplies it as a lambda.
     */
    public interface ListLocationSuccessCallback {

        void successCalled(RefereeLocationList rsp);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh runs the full fetch again; the success callback turns the spinner off.
        fetchLocationList();
    }
}
