/*
 * Loads a promotion's detail from the server, using the id taken from the intent extras, and picks
 * the fragment to show from the promotion's type and discount type definitions. The first five
 * type checks lead to PromoteDetailFragment, the next six lead to PromoteActivityDetailFragmentV2,
 * and any other pair gets a non-cancellable dialog with OK and update buttons. The activity also
 * owns the toolbar and app bar, and it implements PromotionLevelListener, so a hosted fragment can
 * recolor the toolbar or change its elevation. The back press goes first to the fragment in the
 * content frame. The request's subscription stays in disposables until onDestroy.
 */
package com.torlanix.module.promotion.ui.v2;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseDrawerActivity;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.module.promotion.ui.v1.PromoteActivityDetailFragmentV2;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.ui.NYAppBarLayout;

import core.app.AppLifecycleHelper;
import com.torlanix.shop.s039996.R;
import app.tracking.AnalyticsTracker;
import core.app.base.promotion.PromotionTypes;
import core.app.base.rx.BaseObserver;
import core.app.base.rx.CompositeDisposableHelper;
import app.util2.ShoppingCartCheckoutView;
import app.navigation.route.FragmentRouter;
import app.ui.theme.ElevationLevel;
import core.app.modules.promotion.ui.detail.PromotionDrawerHandler;
import core.app.modules.promotion.ui.detail.PromotionLevelListener;
import core.app.modules.promotion.ui.detail.UpdateDialogOkListener;
import core.app.modules.promotion.ui.detail.UpdateDialogUpdateListener;
import app.util3.CommonHelpers;

/**
 * Wrapper activity for PromoteActivityDetailFragmentV2 and PromoteDetailFragment
 * Always start with server side implementation, after data gathered success, then launch corresponding fragment
 */
public class PromoteActivity extends NyBaseDrawerActivity implements PromotionLevelListener {

    /**
     * Holds the subscription of the promotion detail request made in onCreate.
     */
    public CompositeDisposableHelper disposables = new CompositeDisposableHelper();
    /**
     * Assigned in onCreate, so setToolbarBackground works only after onCreate has run.
     */
    public Toolbar toolbar;
    /**
     * The root view that applyElevation elevates, also assigned in onCreate.
     */
    public NYAppBarLayout appBarLayout;

    /**
     * When true, onCreate installs the drawer handler, and the value is passed on to the chosen
     * fragment and to AppLifecycleHelper.
     */
    public boolean isShoppingCart;
    /**
     * Defaults to 0 when the extra is absent, and the same id is used for the request, the
     * fragment arguments and analytics.
     */
    public int promotionId;

    @Override
    public void setToolbarBackground(@ColorInt int color) {
        toolbar.setBackgroundColor(color);
    }

    @Override
    public ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

    /**
     * PromoteDetailFragment reaches this through its PromotionLevelListener callback and asks for
     * LevelOne on resume.
     */
    @Override
    public void applyElevation(ElevationLevel level) {
        ElevationLevel.elevate(appBarLayout, level);
    }

    /**
     * The fragment can take the back press only when it is a ShoppingCartCheckoutView whose
     * onBackPressed returns true; a false result, or any other fragment, falls through to the
     * default handling.
     */
    @Override
    public void onBackPressed() {
        Fragment f = this.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (f instanceof ShoppingCartCheckoutView
            && ((ShoppingCartCheckoutView) f).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.promote_activity);

        // Retrieve arguments from intent, no need to do with arg argumentProvider
        Bundle args = this.getIntent().getExtras();
        // Missing extras become an empty bundle, so the two lookups below return their defaults,
        // false and 0.
        if (args == null) {
            args = new Bundle();
        }
        this.isShoppingCart = args.getBoolean("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart", false);
        this.promotionId = args.getInt("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", 0);

        // Toolbar and drawer handler
        this.toolbar = findViewById(R.id.toolbar);
        this.appBarLayout = findViewById(R.id.promote_toolbar_root);
        setSupportActionBar(this.toolbar);

        // The drawer handler is installed only when the page was opened from the shopping cart.
        if (isShoppingCart) {
            this.setDrawerHandler(new PromotionDrawerHandler(this));
        }

        // Start Actual call api
        disposables.set.add(CommonHelpers.applyFlowableTransform(TorlaNixApiClient.instance.service.getPromotionDetailV2(promotionId))
                             .subscribeWith(new BaseObserver<PromotionV2Detail>() {
                                 @Override
                                 public void onNext(PromotionV2Detail promotion) {
                                     // A response with any other return code is ignored entirely:
                                     // no fragment, no dialog and no analytics call.
                                     if ("API0001".equals(promotion.getReturnCode())) {
                                         String promotionType = promotion.getData().getTypeDef();
                                         String discountType = promotion.getData().getDiscountTypeDef();
                                         // True when any of the first five type checks match the
                                         // pair of type and discount type definitions.
                                         boolean aBEType = PromotionTypes.isPromotionTypeA(promotionType, discountType)
                                                           || PromotionTypes.isPromotionTypeB(promotionType, discountType)
                                                           || PromotionTypes.isPromotionTypeC(promotionType, discountType)
                                                           || PromotionTypes.isPromotionTypeD(promotionType, discountType)
                                                           || PromotionTypes.isPromotionTypeE(promotionType, discountType);
                                         // Checked only after aBEType, so a pair that matched both
                                         // groups would still go to PromoteDetailFragment.
                                         boolean cDType = PromotionTypes.isPromotionTypeF(promotionType, discountType)
                                                          || PromotionTypes.isPromotionTypeG(promotionType, discountType)
                                                          || PromotionTypes.isPromotionTypeH(promotionType, discountType)
                                                          || PromotionTypes.isPromotionTypeI(promotionType, discountType)
                                                          || PromotionTypes.isPromotionTypeJ(promotionType, discountType)
                                                          || PromotionTypes.isPromotionTypeK(promotionType, discountType);

                                         if (aBEType) {
                                             // The fragment is added only while content_frame is
                                             // empty, so a fragment already in the frame, such as
                                             // one the fragment manager restored, is not added a
                                             // second time.
                                             if(getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
                                                 // These arguments use PromoteDetailFragment's own
                                                 // keys, not the long intent keys this activity
                                                 // reads.
                                                 Bundle args = PromoteDetailFragment.newArguments(promotionId, isShoppingCart);
                                                 Fragment fragment = Fragment.instantiate(PromoteActivity.this, PromoteDetailFragment.class.getName(), args);
                                                 // The router is set up through its fields: the
                                                 // fragment and the container to place it in.
                                                 FragmentRouter router = new FragmentRouter();
                                                 router.fragment = fragment;
                                                 router.containerId = R.id.content_frame;
                                                 router.navigate(PromoteActivity.this);
                                             }
                                         } else if (cDType) {
                                             if(getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
                                                 // Same flow as the branch above, but with the V2
                                                 // fragment's argument builder and class name.
                                                 Bundle args = PromoteActivityDetailFragmentV2.createArguments(promotionId, isShoppingCart);
                                                 Fragment fragment = Fragment.instantiate(PromoteActivity.this, PromoteActivityDetailFragmentV2.class.getName(), args);
                                                 FragmentRouter router = new FragmentRouter();
                                                 router.fragment = fragment;
                                                 router.containerId = R.id.content_frame;
                                                 router.navigate(PromoteActivity.this);
                                             }
                                         } else {
                                             // Dialog notifying unrecognized promotion type here, then do nothing
                                             Context context = PromoteActivity.this;
                                             // Not cancellable, so only the buttons close it: OK
                                             // goes to UpdateDialogOkListener and the neutral
                                             // button goes to UpdateDialogUpdateListener.
                                             new AlertDialog.Builder(context)
                                                     .setTitle(context.getString(R.string.suggest_update_dialog_title))
                                                     .setMessage(context.getString(R.string.suggest_update_dialog_message))
                                                     .setPositiveButton(context.getString(R.string.ok), new UpdateDialogOkListener(PromoteActivity.this))
                                                     .setNeutralButton(context.getString(R.string.suggest_update_dialog_update_button), new UpdateDialogUpdateListener(PromoteActivity.this))
                                                     .setCancelable(false)
                                                     .show();
                                         }

                                         // Logged whenever the return code matched, whichever of
                                         // the three branches ran, including the dialog branch.
                                         AnalyticsTracker.getInstance().logPromotion(promotionId);
                                     }
                                 }
                             }));
        // Runs straight after subscribing, before the detail response has arrived.
        AppLifecycleHelper.helper.attach(this, isShoppingCart);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The detail request is kept across stop and restart, since onCreate does not run again
        // when the activity is restarted without being recreated; it is cleared in onDestroy.
    }

    @Override
    public void onDestroy() {
        // Clears the set holding the detail request, which is the only place this activity
        // releases it, before the base class tears down.
        disposables.set.clear();
        super.onDestroy();
    }
}
