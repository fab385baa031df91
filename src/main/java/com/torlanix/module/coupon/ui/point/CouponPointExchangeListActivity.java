/*
 * Lists coupons that can be exchanged for loyalty points, with the member's total points, the
 * points expiring earliest and their expiry date. onCreate builds the presenter and adapter from
 * Dagger factories, binds the views and registers itself as the presenter's view. Each onResume
 * logs the screen and calls presenter.loadPoints, and the screen is filled through the show
 * methods. Tapping a coupon leads to the store-selection web view, an exchange-way dialog, or a
 * confirmation dialog whose OK calls presenter.exchange. onStop clears the shared disposables and
 * onDestroy detaches the presenter from the activity.
 */
package com.torlanix.module.coupon.ui.point;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torlanix.activity.NyBaseDrawerActivity;
import com.torlanix.data.model.gson.TorlanixDate;

import app.core.base.rx.CompositeDisposableHelper;
import app.util2.PriceFormats;
import app.util.datetime.DateFormatter;
import app.ui.theme.CmsColor;
import app.ui.theme.UiUtilsKt;
import app.core.config.AppConfigFlags;
import app.transaction.model.ExpireDateUtil;
import app.core.modules.coupon.ComponentHolder;
import app.core.modules.coupon.R;
import app.core.modules.coupon.data.CouponManagerFactory;
import app.core.modules.coupon.data.CouponServiceFactory;
import app.coupon.verify.ExchangeWay;
import app.core.modules.coupon.di.CouponComponent;
import app.coupon.model.Coupon;
import app.coupon.ui.dialog.CancelClickListener;
import app.coupon.ui.dialog.ExchangeClickListener;
import app.coupon.ui.dialog.OnOkClickListener;
import app.core.modules.coupon.ui.point.PointExchangeAdapter;
import app.core.modules.coupon.ui.point.PointExchangeDecoration;
import app.core.modules.coupon.ui.point.PointExchangePresenter;
import app.core.modules.coupon.ui.point.PointExchangeView;
import app.core.modules.coupon.ui.point.di.ExchangeAdapterFactory;
import app.core.modules.coupon.ui.point.di.ExchangeModelFactory;
import app.core.modules.coupon.ui.point.di.ExchangePresenterFactory;
import app.coupon.nav.args.AppRoutes;
import app.tracking.AnalyticsTracker;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import java.math.BigDecimal;

public class CouponPointExchangeListActivity extends NyBaseDrawerActivity implements PointExchangeView {

    public TextView totalPointText;
    public TextView earliestExpirationPointText;
    public TextView earliestExpireDateText;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public ConstraintLayout totalPointBackground;

    public LinearLayout emptyLayout;

    public PointExchangeAdapter adapter;
    public PointExchangePresenter presenter;
    /**
     * Passed through InstanceFactory into the exchange model, so clearing it in onStop also stops
     * the model's subscriptions.
     */
    public CompositeDisposableHelper disposableHolder = new CompositeDisposableHelper();

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CouponComponent component = (CouponComponent) ComponentHolder.getInstance().component;
        // Builds the presenter and adapter for this screen.
        Provider<String> configValueProvider = component.configValueProvider;
        CouponServiceFactory couponServiceFactory = new CouponServiceFactory(configValueProvider);
        CouponManagerFactory couponManagerFactory = CouponManagerFactory.create(component.repositoryProvider,
                component.apiProvider, couponServiceFactory, component.memberProvider, component.settingsProvider);
        Factory<CompositeDisposableHelper> disposableFactory = InstanceFactory.create(disposableHolder);
        // DoubleCheck.provider returns the same instance on every get(). The raw Provider types
        // are why the get() results below need casts.
        Provider modelProvider = DoubleCheck.provider(new ExchangeModelFactory(couponManagerFactory, disposableFactory));
        Provider presenterProvider = DoubleCheck.provider(new ExchangePresenterFactory(modelProvider));
        // The adapter factory receives this activity as an instance factory.
        Factory<CouponPointExchangeListActivity> activityFactory = InstanceFactory.create(this);
        Provider adapterProvider = DoubleCheck.provider(new ExchangeAdapterFactory(activityFactory));
        presenter = (PointExchangePresenter) presenterProvider.get();
        adapter = (PointExchangeAdapter) adapterProvider.get();
        // The views are looked up only after the content view is set; findViewById would return
        // null before that.
        setContentView(R.layout.coupon_point_exchange_list);
        setSupportActionBar((Toolbar) findViewById(R.id.activity_main_toolbar));
        setActionBarTitle2(getString(R.string.coupon_point_exchange_list_title));

        totalPointBackground = findViewById(R.id.total_member_loyalty_point_background);
        totalPointText = findViewById(R.id.total_member_loyalty_point);
        earliestExpirationPointText = findViewById(R.id.earliest_expiration_point);
        recyclerView = findViewById(R.id.coupon_point_exchange_recyclerview);
        progressBar = findViewById(R.id.coupon_point_exchange_progressbar);
        earliestExpireDateText = findViewById(R.id.earliest_expire_date);
        emptyLayout = findViewById(R.id.coupon_point_exchange_empty);

        recyclerView.addItemDecoration(new PointExchangeDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Each tapped coupon goes to handleItemClick.
        adapter.onItemClickListener = this::handleItemClick;

        // The view is attached before onResume first calls loadPoints, and onDestroy clears it.
        presenter.view = this;

    }

    /**
     * When allowDrawAll and b2bMallCoupon are both true, repetitiveExchange decides the route:
     * false opens the store selection at once, true asks for the exchange way first. Any other
     * combination goes to the confirmation dialog in All mode. For example, allowDrawAll true with
     * b2bMallCoupon false reaches the last branch whatever repetitiveExchange is.
     */
    public void handleItemClick(Coupon coupon) {
        if (!coupon.repetitiveExchange
                && coupon.allowDrawAll
                && coupon.b2bMallCoupon) {
            // The store id is looked up with the coupon id as a string, and the coupon is sent to
            // the web view route as Gson JSON.
            String storeId = AppConfigFlags.getStoreId(String.valueOf(coupon.couponId));
            AppRoutes.routeCouponSelectStoreWebView(new Gson().toJson(coupon), storeId).start(this);
        } else if (coupon.repetitiveExchange
                && coupon.allowDrawAll
                && coupon.b2bMallCoupon) {
            showExchangeWayDialog(coupon);
        } else {
            showExchangeConfirmDialog(coupon, ExchangeWay.Mode.All);
        }
    }

    /**
     * Called with the choice from the exchange-way dialog. Online goes on to the confirmation
     * dialog; otherwise the store selection opens, as in handleItemClick.
     */
    public void onExchangeConfirmed(Coupon coupon, boolean isOnline) {
        if (isOnline)
            showExchangeConfirmDialog(coupon, ExchangeWay.Mode.Online);
        else {
            String storeId = AppConfigFlags.getStoreId(String.valueOf(coupon.couponId));
            AppRoutes.routeCouponSelectStoreWebView(new Gson().toJson(coupon), storeId).navigate(this, null);
        }
    }

    /**
     * Opens the coupon main screen with the argument "myecoupon".
     */
    public void onEmptyButtonClick(View view) {
        AppRoutes.routeCouponMain("myecoupon").navigate(this, null);
    }

    /**
     * Reads the presenter field once and skips the reload when it is null.
     */
    public void onExchangeDialogOk(DialogInterface dialog, int which) {
        PointExchangePresenter presenter = this.presenter;
        if (presenter != null)
            presenter.loadPoints();
    }

    public void showTotalPoint(BigDecimal totalPoint) {
        totalPointText.setText(PriceFormats.formatPrice(totalPoint));
    }

    /**
     * compareTo ignores scale, so 0 and 0.00 both show "-". For example, new
     * BigDecimal("0.00").equals(ZERO) is false but compareTo returns 0. A non-zero amount is
     * formatted and coloured with CmsColor's theme colour, given the parsed red as its argument.
     */
    public void showPoint(BigDecimal totalPoint) {

        if (totalPoint.compareTo(BigDecimal.ZERO) == 0) {
            earliestExpirationPointText.setText("-");
            earliestExpirationPointText.setTextColor(Color.parseColor("#323232"));
        } else {
            earliestExpirationPointText.setText(PriceFormats.formatPrice(totalPoint));
            earliestExpirationPointText.setTextColor(CmsColor.getInstance().getThemeColor(Color.parseColor("#ff5353")));
        }
    }

    /**
     * There are three cases. Null shows the no-expiry text, a permanent date shows the
     * permanent-validity text, and any other date is formatted into the expiry format string.
     */
    @SuppressLint("StringFormatInvalid")
    public void showExpireDate(@Nullable TorlanixDate expireDate) {
        if (expireDate == null) {
            earliestExpireDateText.setText(getString(R.string.member_loyalty_point_no_expire_point));
        } else if (ExpireDateUtil.isPermanent(expireDate)) {
            earliestExpireDateText.setText(getString(app.core.R.string.member_loyalty_point_permanent_validity));
        } else {
            DateFormatter dateFormatter = new DateFormatter(expireDate.getTimeLong());
            earliestExpireDateText.setText(getString(R.string.member_loyalty_point_expire_date, dateFormatter.toString()));
        }
    }

    /**
     * The OK listener gets the shopping-cart radio button and a callback that forwards its boolean
     * to onExchangeConfirmed. setCancelable(false) means back presses and outside touches do not
     * dismiss the dialog.
     */
    public void showExchangeWayDialog(@NonNull Coupon coupon) {
        OnOkClickListener onOkClickListener = isOnline -> onExchangeConfirmed(coupon, isOnline);
        View dialogView = getLayoutInflater().inflate(R.layout.coupon_gift_exchange_way_dialog, null);
        RadioButton shoppingCartButton = (RadioButton) dialogView.findViewById(R.id.radio_button_shoppingcart);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setPositiveButton(app.core.R.string.ok, new ExchangeClickListener(onOkClickListener, shoppingCartButton));
        builder.setNegativeButton(app.core.R.string.cancel, CancelClickListener.INSTANCE);
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void showExchangeConfirmDialog(@NonNull Coupon coupon, @NonNull ExchangeWay.Mode mode) {
        // The exchange cost is cast to int before it is shown in the message.
        String couponPoint = String.valueOf((int) coupon.exchangePoint);
        BigDecimal currentPoint = presenter.currentPoint;
        // Until the presenter has a current point value, a tap shows no dialog and nothing is
        // exchanged.
        if (currentPoint != null) {
            String formattedPoint = PriceFormats.formatPrice(currentPoint);
            // Only the OK button starts presenter.exchange, with the mode chosen by the caller;
            // cancel passes no listener.
            UiUtilsKt.showTwoButtonDialog(
                    this,
                    getString(R.string.coupon_point_exchange_list_point_to_exchange, formattedPoint, couponPoint),
                    true,
                    getString(R.string.coupon_point_exchange_list_ok),
                    (dialog, which) -> presenter.exchange(coupon, mode),
                    getString(R.string.coupon_point_exchange_list_cancel),
                    null
            );
        }
    }

    /**
     * Replaces the list with the empty layout, styles its button and sends clicks to
     * onEmptyButtonClick.
     */
    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        Button btn = findViewById(R.id.coupon_point_exchange_empty_button);
        CmsColor.getInstance().setButtonStyle(btn);
        btn.setOnClickListener(this::onEmptyButtonClick);
    }

    /**
     * The reload button retries loadPoints if a presenter exists; the back button finishes the
     * activity.
     */
    public void showErrorDialog() {
        UiUtilsKt.showTwoButtonDialog(
                this,
                getString(R.string.member_loyalty_point_dialog_error),
                true,
                getString(R.string.member_loyalty_point_dialog_reload_btn),
                (dialog, which) -> {
                    PointExchangePresenter presenter = this.presenter;
                    if (presenter != null)
                        presenter.loadPoints();
                },
                getString(R.string.member_loyalty_point_dialog_back_btn),
                (dialog, which) -> finish()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance().logView(getString(R.string.fa_loyaltyPoint_to_ECoupon_list), null, null, false);
        // Reloading on every resume refreshes the points after returning from the web view or from
        // a dialog flow.
        presenter.loadPoints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the view keeps the presenter from holding the destroyed activity.
        presenter.view = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the subscriptions when the screen leaves the foreground; onResume reloads.
        disposableHolder.disposables.clear();
    }
}
