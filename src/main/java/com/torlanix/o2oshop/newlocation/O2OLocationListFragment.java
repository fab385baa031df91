/*
 * Shows a scrollable list of physical stores for one shop, fetched in one of four modes held in
 * storeType: nearest to the device, by city, by area, or oversea. loadLocationList picks the
 * request from storeType and storeId; its subscribers fill the shared adapter, and onLoadMore
 * pages further results onto it. checkGpsAndPermission drives the location permission and GPS
 * prompts, and reports each snackbar's show and dismiss events through eventSubject. A
 * NewStoreTreeEvent from EventBus changes the mode and reloads the list. The order of the
 * lifecycle matters: onAttach stores the context, onCreateView builds the location manager and the
 * RecyclerView, and onActivityCreated attaches the adapter, which needs both of these.
 */
package com.torlanix.o2oshop.newlocation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.tbruyelle.rxpermissions2.Permission;
import com.torlanix.base.helper.NyLocationManagerV2;
import com.torlanix.base.views.appcompat.PullToRefreshFragmentV3;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListDataList;
import com.torlanix.event.NewStoreTreeEvent;
import com.torlanix.o2oshop.dotNet.CustomMapFragment;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.views.TorlanixEmptyView;

import core.app.R;
import app.config.AppConfig;
import app.ui.product.PromoteTelreMexView;
import core.app.base.rx.BaseObserver;
import app.ui.theme.CmsColor;
import app.ui.theme.ElevationLevel;
import app.ui.theme.ThemeKey;
import app.ui.theme.UiUtilsKt;
import app.prompt.CoroutineUtils;
import core.app.o2o.location.CityAreaSubscriber;
import core.app.o2o.location.LocationListAdapter;
import core.app.o2o.location.LocationListSubscriber;
import core.app.o2o.location.OverseaLocationSubscriber;
import core.app.o2o.location.SnackbarShownTracker;
import core.app.o2o.location.tree.DialogHolder;
import core.app.o2o.location.tree.dialog.DialogRegistry;
import app.callback.PermissionHelper;
import app.callback.SnackbarHolder;
import app.callback.SubjectAware;
import app.tracking.AnalyticsTracker;
import core.permission.request.CmsViewRefreshCallbackAdapter;
import app.util3.CommonHelpers;
import core.util.common.helper.ErrorReporter;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;

/**
 * Works either standalone, when getParentFragment() is null, or nested inside a parent fragment.
 * Many steps below act only in the standalone case or when userVisible is true.
 */
public class O2OLocationListFragment extends PullToRefreshFragmentV3
        implements PromoteTelreMexView.CmsViewListener, SubjectAware {
    /**
     * Holds the most recently built GPS or permission snackbar. Its action clears this field,
     * setUserVisibleHint shows or hides it, and onDestroyView dismisses it.
     */
    public Snackbar snackbar;
    /**
     * Key under which the snackbar callbacks record a shown flag in SnackbarShownTracker; the same
     * key is checked before a snackbar is built again.
     */
    public final String pageName = O2OLocationListFragment.class.getSimpleName();
    // 0: by current location, 1: by city, 2: by area, 3: oversea
    public int storeType = 0;
    /**
     * Read from the fragment arguments in onCreate, with AppConfig's default shop id as fallback.
     */
    public int shopId;
    /**
     * 0 combined with storeType 0 selects the nearest-stores list, and 0 combined with storeType 3
     * selects the oversea list. Otherwise it identifies the city or area to fetch.
     */
    public int storeId = 0;
    /**
     * Set to true in onCreateView for a standalone fragment; otherwise it follows
     * setUserVisibleHint. It gates snackbar display and the permission request.
     */
    public boolean userVisible = false;

    /**
     * Stays null until setPageSubject is called, so both snackbar callbacks check for null. Being
     * a ReplaySubject, it hands earlier snackbar events to subscribers that attach later.
     */
    public ReplaySubject<SnackbarHolder> eventSubject;

    @Override
    public void setPageSubject(ReplaySubject<SnackbarHolder> s) {
        eventSubject = s;
    }

    /**
     * Requests the next page, starting at the current item count with a page size of 100, and
     * appends it. For example, with 100 rows loaded the request starts at 100. Modes 0 and 3 load
     * a single page and are not extended.
     */
    @Override
    public void onLoadMore() {
        if (storeType == 2) {
            loadLocationListByArea(adapter.getItemCount(), 100, false, true);
        } else if (storeType == 1) {
            loadLocationListByCity(adapter.getItemCount(), 100, false, true);
        }
    }

    /**
     * A standalone fragment resets elevation to level zero; a nested one leaves the parent's
     * elevation as it is.
     */
    @Override
    public ElevationLevel getElevationLevel() {
        return getParentFragment() == null ? ElevationLevel.LevelZero : ElevationLevel.DontChange;
    }

    /**
     * Forwards each snackbar event as a SnackbarHolder whose flag is true on show and false on
     * dismiss.
     */
    public class SnackbarEventCallback extends Snackbar.Callback {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            if (eventSubject != null) {
                eventSubject.onNext(new SnackbarHolder(snackbar, false));
            }
        }

        @Override
        public void onShown(Snackbar snackbar) {
            if (eventSubject != null) {
                eventSubject.onNext(new SnackbarHolder(snackbar, true));
            }
        }
    }

    /**
     * Records in the tracker that the GPS snackbar was shown for this page before forwarding the
     * event.
     */
    public Snackbar.Callback gpsSnackbarCallback = new SnackbarEventCallback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            super.onDismissed(snackbar, event);
        }

        @Override
        public void onShown(Snackbar snackbar) {
            SnackbarShownTracker.getInstance().gpsShownMap.put(pageName, true);
            super.onShown(snackbar);
        }
    };

    /**
     * Same as the GPS callback, but records into the permission map of the tracker.
     */
    public Snackbar.Callback permissionSnackbarCallback = new SnackbarEventCallback() {
        @Override
        public void onDismissed(Snackbar snackbar, int event) {
            super.onDismissed(snackbar, event);
        }

        @Override
        public void onShown(Snackbar snackbar) {
            SnackbarShownTracker.getInstance().permissionShownMap.put(pageName, true);
            super.onShown(snackbar);
        }
    };

    public RecyclerView recyclerView;
    public LocationListAdapter adapter;
    public TextView titleView;
    public RelativeLayout headerLayout;

    /**
     * Receives this fragment as its listener, and is reset whenever the list is cleared.
     */
    public PromoteTelreMexView scrollListener;

    /**
     * Assigned in onAttach. Dialogs, the adapter and the GPS checks all read it, so they need the
     * fragment to be attached.
     */
    public Context context;

    public NyLocationManagerV2 locationManager;

    public PermissionHelper permissionHelper;

    public TorlanixEmptyView emptyView;

    public CityAreaListRoot cityAreaRoot;

    /**
     * The adapter is created here because recyclerView already exists by this point. A new adapter
     * is empty, so the first load runs right away, and the permission and GPS check follows it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new LocationListAdapter(
                context, new LocationListAdapter.Listener() {
                });

        recyclerView.setAdapter(adapter);

        if (adapter != null && adapter.getItemCount() == 0) {
            loadLocationList(false);
        }

        checkGpsAndPermission();

        // The action bar title is set only by a standalone fragment that was given arguments.
        if (getParentFragment() == null) {
            if (getArguments() != null) {
                setActionBarTitle(R.string.actionbar_title_physicalstore_info);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is ignored because checkGpsAndPermission reads the current permission
        // and GPS state itself.
        super.onActivityResult(requestCode, resultCode, data);

        // 999: back from the app details settings, 555: back from the location settings
        if (requestCode == 999 ||
                requestCode == 555) {
            checkGpsAndPermission();
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Runs before onCreate and onCreateView, so every later use of context depends on it.
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Restores the mode so a recreated fragment reloads the same list. The keys match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            storeType = savedInstanceState.getInt("storetype");
            this.storeId = savedInstanceState.getInt("storeid");
        }

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle or this throws a NullPointerException.
        this.shopId =
                getArguments().getInt("com.torlanix.o2oshop.shoplist.ShopId", AppConfig.getDefaultShopId());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The map menu item exists only for a standalone fragment; its icon is tinted with the
        // current theme's sub-theme color.
        if (getParentFragment() == null) {
            inflater.inflate(R.menu.new_o2o_map_menu, menu);

            MenuItem mapItem = menu.findItem(R.id.new_o2o_menu_item);
            mapItem.setIcon(UiUtilsKt
                    .createStateDrawable(getContext(), R.string.icon_location,
                            CmsColor.getInstance()
                                    .getColor(ThemeKey.getCurrent(), R.color.default_sub_theme_color)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mainView =
                inflater.inflate(R.layout.o2o_newlocation_recycleview_layout, container, false);

        // permissionHelper must exist before locationManager, which takes it as a constructor
        // argument.
        permissionHelper = new PermissionHelper(new CmsViewRefreshCallbackAdapter(this));

        locationManager = new NyLocationManagerV2(permissionHelper,
                        location -> {
                            if (storeId == 0 && storeType == 0) {
                                loadLocationList(false);
                            }
                            locationManager.stopLocationUpdates();
                        },
                        null
                );

        headerLayout = mainView.findViewById(R.id.o2o_newstore_list_header);
        // The listener removes itself on the first pre-draw pass and returns true, so that frame
        // is drawn normally.
        headerLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                headerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
        emptyView = mainView.findViewById(R.id.o2o_empty_view);
        titleView = mainView.findViewById(R.id.o2o_newstore_left_title);

        recyclerView = mainView.findViewById(R.id.location_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        scrollListener = new PromoteTelreMexView(this);
        recyclerView.addOnScrollListener(scrollListener);
        // swipeRefreshLayout is a base-class field and must be assigned before setupRefreshLayout
        // runs.
        swipeRefreshLayout = mainView.findViewById(R.id.o2o_p2r_layout);

        setupRefreshLayout();

        // A standalone fragment lifts its header and counts as visible at once.
        if (getParentFragment() == null) {
            ElevationLevel.elevate(headerLayout, ElevationLevel.LevelOne);
            userVisible = true;
        }

        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the shared dialog holder and dismisses the snackbar, so neither outlives the view
        // it belongs to.
        DialogHolder.getInstance().clearDialog();

        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * EventBus calls this by method name on the main thread, only between registration in onStart
     * and unregistration in onStop. Both map values are unboxed to int, so the store_type key must
     * be present whenever store_id is.
     */
    public void onEventMainThread(NewStoreTreeEvent event) {
        if (event.map.containsKey("com.torlanix.storetree.store_id")) {
            storeId = event.map.get("com.torlanix.storetree.store_id");
            storeType = event.map.get("com.torlanix.storetree.store_type");

            // The dialog currently open is closed before the list reloads from the first page with
            // the new mode.
            final DialogInterface dialog = DialogRegistry.current.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }

            loadLocationList(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == R.id.new_o2o_menu_item) {
            // Returns true without action when there are no stores to place on the map.
            if (adapter == null || adapter.getItemCount() == 0) {
                return true;
            }

            // With GPS off, the dialog's cancel button still tries to open the map through
            // onOpenMapClicked. With GPS on, the map opens only when a valid location is
            // available.
            if (!isGpsEnabled()) {
                showGpsAlertDialog(this::onOpenMapClicked);
            } else {
                if (ErrorReporter.hasValidLocation(context)) {
                    CoroutineUtils.openCustomMap(
                        getActivity(), adapter.items, CustomMapFragment.ShopType.SHOP_TYPE_LIST.getDescription()
                    );
                }
            }

            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with startLocationUpdates in onResume, so updates stop whenever the fragment is
        // paused.
        locationManager.stopLocationUpdates();
    }

    @Override
    public void onRefresh() {

        // Passes true so the result and error handlers stop the refresh spinner.
        loadLocationList(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view is logged only for a standalone fragment, as is the screen tracking in onStart.
        if (getParentFragment() == null) {
            AnalyticsTracker.getInstance().logView(
                    getString(R.string.fa_store_list), null, null, false
            );
        }

        locationManager.startLocationUpdates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the mode so onCreate can restore it and reload the same list.
        if (outState != null) {
            outState.putInt("storetype", storeType);
            outState.putInt("storeid", storeId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getParentFragment() == null) {
            trackScreenView(getString(R.string.ga_screen_name_o2o_location_list));
        }
        // Registered in onStart and unregistered in onStop, so store tree events arrive only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Always requests the city and area list first, then at most one store request. The branches
     * are tested in this order: nearest (storeId 0 and type 0), area (type 2), city (type 1),
     * oversea (storeId 0 and type 3). Any other pair, such as type 0 with a nonzero storeId,
     * fetches only the city and area list.
     */
    public final void loadLocationList(final boolean isPullToRefresh) {
        int shopId = this.shopId;
        addDisposable((Disposable) CommonHelpers.applyFlowableTransform(
                TorlaNixApiClient.instance.api.getCityAreaList(shopId))
                .subscribeWith(new CityAreaSubscriber(this)));

        if (storeId == 0 && storeType == 0) {
            // Calls getLocation() twice and uses the result directly, so the manager must return a
            // location object even before the first fix.
            Double lat = locationManager.getLocation().getLatitude();
            Double lon = locationManager.getLocation().getLongitude();
            int shopId1 = this.shopId;
            addDisposable((Disposable) CommonHelpers.applyFlowableTransform(
                    TorlaNixApiClient.instance.api.getLocationList(shopId1, lat, lon, null))
                    .subscribeWith(new LocationListSubscriber(this, isPullToRefresh)));
            return;

        } else if (storeType == 2) {
            loadLocationListByArea(0, 100, isPullToRefresh, false);

        } else if (storeType == 1) {
            loadLocationListByCity(0, 100, isPullToRefresh, false);

        } else if (storeId == 0 && storeType == 3) {
            int shopId2 = this.shopId;
            addDisposable((Disposable) CommonHelpers.applyFlowableTransform(
                    TorlaNixApiClient.instance.api.getOverseaLocationList(shopId2, 0, 100))
                    .subscribeWith(new OverseaLocationSubscriber(this, isPullToRefresh)));
            return;
        }
    }

    public final View getSnackbarAnchorView() {
        // The snackbar is anchored to the parent's view when that view is a CoordinatorLayout;
        // otherwise it uses this fragment's own view.
        return getParentFragment() != null && getParentFragment().getView() instanceof CoordinatorLayout ?
                getParentFragment().getView() :
                getView();
    }

    /**
     * A flag indicating whether GPS is enabled or not.
     */
    public final boolean isGpsEnabled() {
        return ErrorReporter.isLocationEnabled(context);
    }

    /**
     * @return true when the fine location permission is granted.
     */
    public final boolean hasLocationPermission() {
        return permissionHelper.hasPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @SuppressLint("StringFormatInvalid")
    public final void showGpsAlertDialog(DialogInterface.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.gps_service_alert_title)
                .setMessage(context.getString(R.string.gps_service_alert_message, getString(R.string.app_name)))
                .setPositiveButton(context.getString(R.string.enable_rightnow),
                        (dialogInterface, i) -> openLocationSettings())
                .setNegativeButton(context.getString(R.string.cancel), onCancel)
                .setCancelable(false)
                .show();
    }

    /**
     * Used as the negative-button listener of the GPS dialog; it opens the map with the current
     * items when a valid location exists.
     */
    public void onOpenMapClicked(DialogInterface dialog, int which) {
        if (ErrorReporter.hasValidLocation(context)) {
            CoroutineUtils.openCustomMap(getActivity(), adapter.items,
                    CustomMapFragment.ShopType.SHOP_TYPE_LIST.getDescription());
        }
    }

    public final void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Request code 555 is matched in onActivityResult, which re-runs the GPS check on return.
        startActivityForResult(intent, 555);
    }


    /**
     * Uses copies of shopId and storeId taken when the call is made. On success, the spinner stops
     * for a pull-to-refresh, the list is cleared unless isAppend is true, and the page is
     * appended. For example, onLoadMore with 100 rows sends position 100 and appends rows 100 to
     * 199. On error, the failure is reported and only the spinner stops.
     */
    public final void loadLocationListByArea(int position, int pageSize, final boolean isPullToRefresh,
            final boolean isAppend) {
        int shopId = this.shopId;
        int storeId = this.storeId;
        addDisposable((Disposable) CommonHelpers
                .applyFlowableTransform(TorlaNixApiClient.instance.api.getLocationListByArea(shopId, storeId,
                        position, pageSize))
                .subscribeWith(new BaseObserver() {
                    @Override
                    public void onError(Throwable e) {
                        ErrorReporter.reportError(e);

                        if (isPullToRefresh) {
                            stopRefreshing();
                        }
                    }

                    @Override
                    public void onNext(Object obj) {
                        LocationListByCityRoot obj1 = (LocationListByCityRoot) obj;
                        if (isPullToRefresh) {
                            stopRefreshing();
                        }

                        if (!isAppend) {
                            resetLocationList(O2OLocationListFragment.this);
                        }

                        appendLocationListWithArea(O2OLocationListFragment.this, obj1);
                    }
                }));
    }

    /**
     * Follows the same flow as loadLocationListByArea. Despite the parameter names, callers pass a
     * start offset as begin and a page size of 100 as end.
     */
    public final void loadLocationListByCity(int begin, int end, final boolean isPullToRefresh,
            final boolean isAppend) {
        int shopId = this.shopId;
        int storeId = this.storeId;
        addDisposable(
                (Disposable) CommonHelpers.applyFlowableTransform(
                        TorlaNixApiClient.instance.api.getLocationListByCity(shopId, storeId, begin, end))
                        .subscribeWith(new BaseObserver() {
                            @Override
                            public void onError(Throwable e) {
                                ErrorReporter.reportError(e);

                                if (isPullToRefresh) {
                                    stopRefreshing();
                                }
                            }

                            @Override
                            public void onNext(Object obj) {
                                LocationListByCityRoot result = (LocationListByCityRoot) obj;
                                if (isPullToRefresh) {
                                    stopRefreshing();
                                }

                                if (!isAppend) {
                                    resetLocationList(O2OLocationListFragment.this);
                                }

                                appendLocationListByCity(O2OLocationListFragment.this, result);
                            }
                        }));
    }

    /**
     * 清空目前的資料
     */
    public static void resetLocationList(O2OLocationListFragment myStoreFragment) {
        myStoreFragment.adapter.items.clear();
        myStoreFragment.adapter.notifyDataSetChanged();
        // The scroll listener is reset together with the emptied list.
        myStoreFragment.scrollListener.reset();
    }

    /**
     * With permission granted, location updates start. If GPS is off, the fragment is visible, and
     * the GPS snackbar has not yet been shown for this page, an indefinite snackbar is built but
     * displayed only when userVisible is true. Otherwise it stays in the snackbar field until
     * setUserVisibleHint(true) shows it. Without permission, a visible fragment requests it
     * instead.
     */
    public final void checkGpsAndPermission() {

        if (hasLocationPermission()) {

            locationManager.startLocationUpdates();

            if (!isGpsEnabled() && (getParentFragment() == null || userVisible)) {
                if (!SnackbarShownTracker.getInstance().isGpsShown(pageName)) {
                    snackbar = Snackbar.make(getSnackbarAnchorView(),
                            context.getString(R.string.gps_service_alert_message2, getString(R.string.app_name)),
                            Snackbar.LENGTH_INDEFINITE)
                            .setAction(getString(R.string.ok), view -> {
                                // The field is cleared first, because tapping the action dismisses
                                // the snackbar. A GPS that is still off leads to the settings
                                // dialog; otherwise the whole check runs again.
                                snackbar = null;

                                if (!isGpsEnabled()) {
                                    showGpsAlertDialog(null);
                                } else {
                                    checkGpsAndPermission();
                                }
                            })
                            .addCallback(gpsSnackbarCallback);
                    UiUtilsKt.setSnackbarStyle(snackbar);
                    if (userVisible){
                        snackbar.show();
                    }
                }
            }
            return;

        } else if (getParentFragment() == null || userVisible) {
            permissionHelper.requestPermissions(getActivity(),

                    new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onResult(Permission result) {
                            // Any permission result re-runs the check, which either starts
                            // location updates or asks again.
                            recheckLocation(O2OLocationListFragment.this);
                        }

                        @Override
                        public void showRationale(View.OnClickListener okBtnOnClickListener) {
                            // A rationale snackbar is shown at most while the tracker has no shown
                            // flag for this page. Its action hands the click to the helper's own
                            // listener.
                            if (!SnackbarShownTracker.getInstance().isPermissionShown(pageName)) {
                                snackbar = Snackbar.make(getSnackbarAnchorView(),
                                        R.string.location_permission_snackbar_allow_position_info,
                                        Snackbar.LENGTH_INDEFINITE)
                                        .setAction(getString(R.string.ok), view -> {
                                            snackbar = null;
                                            okBtnOnClickListener.onClick(view);
                                        })
                                        .addCallback(permissionSnackbarCallback);
                                UiUtilsKt.setSnackbarStyle(snackbar);
                                snackbar.show();
                            }
                        }

                        @Override
                        public void onAllGranted() {

                        }

                        @Override
                        public void onDenied() {
                            // After a denial, the app settings screen opens with request code 999,
                            // which onActivityResult handles.
                            CoroutineUtils.openAppSettings(
                                    getActivity(), 999);
                        }
                    },
                    PermissionHelper.getLocationPermissions());
        }
    }

    /**
     * Static wrapper used from the anonymous permission callback.
     */
    public static void recheckLocation(O2OLocationListFragment fragment) {
        fragment.checkGpsAndPermission();
    }

    /**
     * A null list leaves everything unchanged, including the empty view and the adapter's loading
     * flag. An empty list hides the empty view but keeps the title and items. Otherwise the title
     * joins the first entry's city and area names with no separator, for example city "X" and area
     * "Y" give "XY".
     */
    public static void appendLocationListWithArea(O2OLocationListFragment myStoreFragment,
            LocationListByCityRoot result) {

        ArrayList<LocationListDataList> lists = result.getDatum().getLists();

        if (lists == null){
            return;
        }

        myStoreFragment.emptyView.setVisibility(View.GONE);

        if (lists.size() > 0) {
            myStoreFragment.titleView.setText(
                    lists.get(0).getCityName() + lists.get(0).getAreaName());
            myStoreFragment.adapter.isLoading = false;
            myStoreFragment.adapter.items.addAll(lists);
            myStoreFragment.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Same rules as appendLocationListWithArea, except that the title shows only the first entry's
     * city name.
     */
    public static void appendLocationListByCity(O2OLocationListFragment myStoreFragment,
            LocationListByCityRoot result) {
        ArrayList<LocationListDataList> lists = result.getDatum().getLists();

        if (lists == null){
            return;
        }

        myStoreFragment.emptyView.setVisibility(View.GONE);

        if (lists.size() > 0) {
            myStoreFragment.titleView.setText(lists.get(0).getCityName());
            myStoreFragment.adapter.isLoading = false;
            myStoreFragment.adapter.items.addAll(lists);
            myStoreFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * This can run before onAttach or onCreateView, which is why context and permissionHelper are
     * checked for null. An existing snackbar follows visibility. Otherwise, a fragment becoming
     * visible that lacks permission or has GPS off re-runs the check.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);

        userVisible = visible;

        if (snackbar != null) {
            if (visible) {
                snackbar.show();
            } else {
                snackbar.dismiss();
            }
        } else {
            if (visible && permissionHelper != null && context != null
                    && (!hasLocationPermission() || !isGpsEnabled())) {
                checkGpsAndPermission();
            }
        }
    }

}
