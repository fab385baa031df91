/*
 * Shows a product's available payment and shipping options as a vertical list of rows, which are
 * fetched when the view is attached. On attach it requests display settings from the CDN service.
 * The response, or an empty substitute when the return code is not API0001, goes to bindData
 * together with the salePage field. bindData builds a DeliveryPaymentRowBuilder over the inflated
 * container and appends a payment section and then a shipping section. Each section has a divider
 * and a title and is skipped when the sale page lists no entries of that kind; after both,
 * bindData hides the progress bar. The pending request is held in disposables and is cleared on
 * detach.
 */
package app.delivery.payment.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.config.AppConfig;
import app.base.rx.BaseObserver;
import app.base.rx.CompositeDisposableHelper;
import app.coupon.model2.CouponUtils;
import app.payment.expandable.AfteePaymentView;
import app.payment.expandable.CompactPaymentView;
import app.payment.expandable.EllipsisCheckRunnable;
import app.payment.expandable.InstallmentPaymentView;
import app.api.ApiReturnCode;
import app.menu.types.PaymentType;
import app.shipping.ShippingProfileType;
import app.util3.CommonHelpers;

import com.torlanix.base.api.TorlaNixApiClientV2;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponShopECoupon;
import com.torlanix.data.model.installment.InstallmentShopInstallmentList;
import com.torlanix.data.model.salepage.SalePageShippingType;
import com.torlanix.data.model.salepagev2info.BankListWrapper;
import com.torlanix.data.model.salepagev2info.Data;
import com.torlanix.data.model.salepagev2info.PayProfileType;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.data.model.shoppingcart.v4.FeeTypeDef;
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingData;
import com.torlanix.data.model.shoppingcart.v4.ShopPayShippingReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail;
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail;
import com.torlanix.retrofit.apiservice.CdnService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * A LinearLayout whose own children come from product_deliverypayment_dialog; all rows go into
 * container inside it, not into this view directly.
 */
public class DeliveryPaymentView extends LinearLayout {

    /**
     * Tracks the display-settings request so that onDetachedFromWindow can cancel it; it is
     * reached through its compositeDisposable field.
     */
    public CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    public LinearLayout container;
    /**
     * Stays visible until bindData has finished both sections, then is set to GONE.
     */
    public ProgressBar progressBar;
    /**
     * The sale page whose payment and shipping lists decide which rows appear. It is read when the
     * response arrives, not when the request starts, so a value assigned after attaching but
     * before the response still takes effect.
     */
    public SalePageWrapper salePage;

    public DeliveryPaymentView(Context context) {
        super(context);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.product_deliverypayment_dialog, this, true);
        this.container = findViewById(R.id.layout_product_delivery_payment_delivery_linearlayout);
        this.progressBar = findViewById(R.id.layout_product_delivery_progressbar);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CompositeDisposableHelper compositeDisposableHelper = disposables;
        // The app version code and build type are sent with the request. The single response
        // carries both the pay-type and the shipping-type display settings.
        int vCode = AppConfig.instance.getVersionCode();
        String buildType = AppConfig.instance.getBuildType();
        CdnService cdnService = TorlaNixApiClientV2.getCdnService();
        final Disposable disposable = CommonHelpers.applyFlowableTransformChecked(
            cdnService.getShopPayShippingTypeDisplaySettingList(vCode, buildType),
            "cdnService.getShopPayShi\u2026ils.schedulersHandling())")
            .subscribeWith(new BaseObserver<ShopPayShippingReturnCode>() {
                @Override
                public void onNext(ShopPayShippingReturnCode shopPayShippingReturnCode) {
                    // The return code name is compared ignoring case, so a lower-case api0001 also
                    // counts as success. On any other code the rows are still built from the sale
                    // page, only with empty display-setting lists, so promotions and shipping
                    // settings are missing but the progress bar is still hidden.
                    if (ApiReturnCode.API0001.name().equalsIgnoreCase(shopPayShippingReturnCode.getReturnCode())) {
                        DeliveryPaymentView.bindData(DeliveryPaymentView.this, salePage, shopPayShippingReturnCode.getData());
                    } else {
                        ShopPayShippingData shopPayShippingData = new ShopPayShippingData(new ArrayList<>(), new ArrayList<>());
                        DeliveryPaymentView.bindData(DeliveryPaymentView.this, salePage, shopPayShippingData);
                    }
                }
            });
        // subscribeWith returns the observer it was given, so the stored Disposable is that
        // observer. Keeping it here lets detaching dispose it, so a late response does not bind
        // into a detached view.
        compositeDisposableHelper.compositeDisposable.add(disposable);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clear rather than dispose: clear disposes the pending request but leaves the composite
        // usable, so a later onAttachedToWindow can add a new subscription.
        disposables.compositeDisposable.clear();
    }

    /**
     * Appends all rows in one pass: payment options first, then an optional free-shipping hint and
     * the shipping options, each group in the order the sale page lists it. It needs the container
     * and progress bar found by the constructor, and it also runs for the empty fallback data.
     */
    public static void bindData(DeliveryPaymentView view, SalePageWrapper salePage, ShopPayShippingData shopPayShippingData) {
        // Every list read below comes from the builder's strategy.salePageWrapper. Some views are
        // added through builder methods and others directly to its container, which is
        // view.container.
        DeliveryPaymentRowBuilder deliveryPaymentView = new DeliveryPaymentRowBuilder(
                view.container, view.getContext(), new SalePageSource(salePage));

        List<ShopPayTypeDisplaySettingDetail> payTypeDisplaySettingLisList = shopPayShippingData.getShopPayTypeDisplaySettingDetailList();

        // The same pay-type display list is handed whole to each payment row and to findPayType.
        // findPayType takes a pay type and may return null, as the later null check allows.
        final List<ShopPayTypeDisplaySettingDetail> pay = payTypeDisplaySettingLisList;
        if (deliveryPaymentView.strategy.salePageWrapper.getPayProfileTypeDefList().size() > 0) {
            deliveryPaymentView.addDivider();
            deliveryPaymentView.addTitleRow(R.string.product_payment_desc_title);
            int len = deliveryPaymentView.strategy.salePageWrapper.getPayProfileTypeDefList().size();
            // Rows follow the order of the sale page's definition list, and a definition that
            // matches no branch adds nothing. Example: [CreditCardOnce, CreditCardInstallment]
            // with two installment entries gives the title, one card row and then two installment
            // rows.
            for (int i = 0; i < len; ++i) {
                final String PayProfileTypeDef = deliveryPaymentView.strategy.salePageWrapper.getPayProfileTypeDefList().get(i);
                if (Objects.equals(PayProfileTypeDef, PaymentType.CreditCardInstallment.getValue())) {
                    // There is one row per installment entry of the sale page, not one per
                    // definition, so an empty installment list yields no rows even though the
                    // definition is present.
                    List<InstallmentShopInstallmentList> shopInstallmentListList = deliveryPaymentView.strategy.salePageWrapper.getInstallmentList();
                    for (final InstallmentShopInstallmentList shopInstallment : shopInstallmentListList) {
                        InstallmentPaymentView installmentPaymentView = new InstallmentPaymentView(deliveryPaymentView.context);
                        BankListWrapper bankListWrapper = new BankListWrapper(
                                PaymentType.CreditCardInstallment.getValue(),
                                shopInstallment.getDisplayName(),
                                shopInstallment.getBankList(),
                                shopInstallment.isHasInterest());
                        installmentPaymentView.bindBankList(bankListWrapper, pay);
                        installmentPaymentView.setOnClickListener(new OverseaRowClickListener(deliveryPaymentView));
                        deliveryPaymentView.container.addView(installmentPaymentView);
                    }
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.Family.getValue())) {
                    deliveryPaymentView.addPaymentRow(
                        R.drawable.icon_delivery_fami,
                        deliveryPaymentView.context.getString(R.string.delivery_family),
                        PayProfileTypeDef,
                        pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.CreditCardOnce.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_delivery_creditcard, deliveryPaymentView.context.getString(R.string.delivery_creditcard), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.SevenEleven.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_delivery_711, deliveryPaymentView.context.getString(R.string.delivery_711), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.ATM.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_delivery_atm, deliveryPaymentView.context.getString(R.string.delivery_atm), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.CashOnDelivery.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_delivery_cashondelivery, deliveryPaymentView.context.getString(R.string.delivery_cash_on_delivery), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.LinePay.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_pay_type_line, deliveryPaymentView.context.getString(R.string.delivery_line_pay), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.GlobalPay.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_delivery_creditcard, deliveryPaymentView.context.getString(R.string.delivery_online_payment), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.CathayPay.getValue())) {
                    // Only profile types whose definition equals CathayPay ignoring case get a
                    // row, one per match. Each row shows that profile's display string and limited
                    // banks, with the interest flag fixed to false.
                    List<PayProfileType> payProfileTypeList = deliveryPaymentView.strategy.salePageWrapper.getPayProfileTypeList();
                    for (final PayProfileType payProfileType : payProfileTypeList) {
                        if (StringsKt.equals(PaymentType.CathayPay.getValue(), payProfileType.getPayProfileTypeDef(), true)) {
                            InstallmentPaymentView installmentPaymentView = new InstallmentPaymentView(deliveryPaymentView.context);
                            final String bankDef = PaymentType.CathayPay.getValue();
                            final String bankName = payProfileType.getDisplayString();
                            final List<String> bankList = payProfileType.getLimitedBanks();
                            BankListWrapper bankListWrapper = new BankListWrapper(bankDef, bankName, bankList, false);
                            installmentPaymentView.bindBankList(bankListWrapper, pay);
                            installmentPaymentView.setOnClickListener(new ShippingRowClickListener(deliveryPaymentView));
                            deliveryPaymentView.container.addView(installmentPaymentView);
                        }
                    }
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.CreditCardOnceStripe.getValue())
                        || Objects.equals(PayProfileTypeDef, PaymentType.CheckoutDotCom.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_delivery_creditcard,
                            deliveryPaymentView.context.getString(R.string.delivery_stripe_pay), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.GooglePay.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_pay_type_googlepay,
                            deliveryPaymentView.context.getString(R.string.pay_type_googlepay), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.PXPay.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_pay_type_pxpay,
                            deliveryPaymentView.context.getString(R.string.pay_type_pxpay), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.JKOPay.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_pay_type_jkopay,
                            deliveryPaymentView.context.getString(R.string.pay_type_jkopay), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.ICashPay.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_pay_type_icashpay,
                            deliveryPaymentView.context.getString(R.string.pay_type_icashpay), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.EasyWallet.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_pay_type_easywallet,
                            deliveryPaymentView.context.getString(R.string.pay_type_easywallet), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.AliPayHK.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_pay_type_alipayhk,
                            deliveryPaymentView.context.getString(R.string.pay_type_alipayhk), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.PayMe.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.ic_icon_pay_type_payme,
                            deliveryPaymentView.context.getString(R.string.pay_type_payme), PayProfileTypeDef, pay);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.CustomOfflinePayment.getValue())) {
                    ShopPayTypeDisplaySettingDetail shopPayTypeDisplaySettingDetail
                            = deliveryPaymentView.findPayType(PaymentType.CustomOfflinePayment.getValue(), pay);
                    // the last matching profile type supplies the description; a missing one counts as empty
                    String payProfileTypeDescriptionTemp = "";
                    for (PayProfileType payProfileType
                            : deliveryPaymentView.strategy.salePageWrapper.getPayProfileTypeList()) {
                        if (Objects.equals(payProfileType.getPayProfileTypeDef(), PaymentType.CustomOfflinePayment.getValue())) {
                            String description = payProfileType.getDescription();
                            payProfileTypeDescriptionTemp = description != null ? description : "";
                        }
                    }
                    final String payProfileTypeDescription = payProfileTypeDescriptionTemp;
                    CompactPaymentView compactPaymentView = new CompactPaymentView(deliveryPaymentView.context);
                    // The row cannot expand. Its description is cut to one line with a trailing
                    // ellipsis, and its expandable content is emptied and hidden below.
                    compactPaymentView.setIsExpandable(false);
                    compactPaymentView.getIcon().setImageResource(R.drawable.ic_custom_offline_payment);
                    compactPaymentView.getTitle().setText(compactPaymentView.getContext().getString(R.string.pay_type_custom_offline));
                    compactPaymentView.getDescriptionText().setVisibility(View.VISIBLE);
                    compactPaymentView.getDescriptionText().setText(payProfileTypeDescription);
                    compactPaymentView.getDescriptionText().setEllipsize(TextUtils.TruncateAt.END);
                    compactPaymentView.getDescriptionText().setMaxLines(1);
                    // The check is posted to run later on the UI thread rather than now, while the
                    // row has not yet been added to the container. It receives the text view, the
                    // row and the full description.
                    compactPaymentView.getDescriptionText().post(new EllipsisCheckRunnable(compactPaymentView.getDescriptionText(),
                            compactPaymentView, payProfileTypeDescription));
                    compactPaymentView.getExpandableContent().setText("");
                    compactPaymentView.getExpandableContent().setVisibility(View.GONE);
                    // The promotion shows only while a display setting exists and its end time is
                    // strictly later than the current time. An end time equal to now, or no
                    // matching setting, hides it.
                    if (shopPayTypeDisplaySettingDetail != null && shopPayTypeDisplaySettingDetail.getDisplayEndDateTime().getTimeLong() > System.currentTimeMillis()) {
                        compactPaymentView.showPromotion(shopPayTypeDisplaySettingDetail.getDisplayText(), shopPayTypeDisplaySettingDetail.getColorCode(), null);
                    } else {
                        compactPaymentView.hidePromotion();
                    }
                    compactPaymentView.setOnClickListener(new TagRowClickListener(deliveryPaymentView));
                    deliveryPaymentView.container.addView(compactPaymentView);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.Aftee.getValue())) {
                    ShopPayTypeDisplaySettingDetail shopPayTypeDisplaySettingDetail
                            = deliveryPaymentView.findPayType(PaymentType.Aftee.getValue(), pay);
                    AfteePaymentView afteePaymentView = new AfteePaymentView(deliveryPaymentView.context);
                    // setUp receives the lookup result as it is, which may be null when no display
                    // setting matches Aftee.
                    afteePaymentView.setUp(shopPayTypeDisplaySettingDetail);
                    afteePaymentView.setOnClickListener(new PaymentRowClickListener(deliveryPaymentView));
                    deliveryPaymentView.container.addView(afteePaymentView);
                } else if (Objects.equals(PayProfileTypeDef, PaymentType.HiLife.getValue())) {
                    deliveryPaymentView.addPaymentRow(R.drawable.icon_delivery_hilife,
                            deliveryPaymentView.context.getString(R.string.pay_type_hilife), PayProfileTypeDef, pay);
                }
            }
        }
        
        List<ShopShippingTypeDisplaySettingDetail> shippingTypeDisplaySettingDetailList = shopPayShippingData.getShopShippingTypeDisplaySettingDetailList();
        final List<ShopShippingTypeDisplaySettingDetail> shopShippingTypeList = shippingTypeDisplaySettingDetailList;
        // The shipping section is built even when the payment section was skipped. The coupon hint
        // and the shipping rows below appear under its title.
        if (deliveryPaymentView.strategy.salePageWrapper.getShippingTypeList().size() > 0) {
            deliveryPaymentView.addDivider();
            deliveryPaymentView.addTitleRow(R.string.product_deliver_desc_title);

            // the first coupon of the sale page that holds a free shipping discount
            ECouponShopECoupon freeShippingCoupon = null;
            SalePageWrapper salePageWrapper = deliveryPaymentView.strategy.salePageWrapper;
            SalePageV2Info salePageInfo;
            Data salePageData;
            List<ECouponShopECoupon> eCoupons;
            // Each link of the chain is null-checked and assigned in one condition. A null
            // anywhere leaves freeShippingCoupon null, and then no hint is shown.
            if (salePageWrapper != null && (salePageInfo = salePageWrapper.getSalePageInfo()) != null
                    && (salePageData = salePageInfo.getData()) != null && (eCoupons = salePageData.geteCoupons()) != null) {
                // The labelled break leaves both loops at the first detail whose discount type
                // counts as shipping, so the earliest such coupon wins and later ones are not
                // examined. Coupons with a null detail list are skipped.
                couponSearch:
                for (ECouponShopECoupon coupon : eCoupons) {
                    if (coupon.ECouponList != null) {
                        for (ECouponDetail couponDetail : coupon.ECouponList) {
                            if (CouponUtils.INSTANCE.isShippingCouponType(couponDetail.DiscountTypeDef)) {
                                freeShippingCoupon = coupon;
                                break couponSearch;
                            }
                        }
                    }
                }
            }
            if (freeShippingCoupon != null) {
                LayoutInflater inflater = deliveryPaymentView.inflater;
                // When the builder has no inflater, the hint is left out and the shipping rows are
                // still added.
                if (inflater != null) {
                    // The hint is inflated with attachToRoot false against the container, so its
                    // layout params suit the container, and then added explicitly below.
                    View shippingHintView = inflater.inflate(R.layout.product_deliverypayment_shipping_coupon_hint, deliveryPaymentView.container, false);
                    TextView displayMessage = shippingHintView.findViewById(R.id.product_display_message);
                    ConstraintLayout shippingCouponLayout = (ConstraintLayout) shippingHintView.findViewById(R.id.product_display_layout);
                    displayMessage.setText(deliveryPaymentView.context.getString(R.string.product_delivery_payment_shipping_coupon_hint));
                    shippingCouponLayout.setVisibility(View.VISIBLE);
                    shippingCouponLayout.setOnClickListener(new FreeShippingCouponClickListener(deliveryPaymentView));
                    deliveryPaymentView.container.addView(shippingHintView);
                }
            }

            // For each shipping entry, its shop shipping type id picks the first display setting
            // with the same id. The setting stays null when the response list is null or has no
            // match, for example when the response holds ids 5 and 7 and the entry's id is 9.
            final int len = deliveryPaymentView.strategy.salePageWrapper.getShippingTypeList().size();
            for (int i = 0; i < len; ++i) {
                ShopShippingTypeDisplaySettingDetail displaySetting = null;
                String shippingProfileTypeDef = deliveryPaymentView.strategy.salePageWrapper.getShippingTypeList().get(i).ShippingProfileTypeDef;
                int shippingTypeId = deliveryPaymentView.strategy.getShopShippingTypeId(i);
                if (shopShippingTypeList != null) {
                    for (ShopShippingTypeDisplaySettingDetail shopShippingType : shopShippingTypeList) {
                        final int id = shopShippingType.getShopShippingTypeId();
                        if (shippingTypeId == id) {
                            displaySetting = shopShippingType;
                            break;
                        }
                    }
                }

                final String profileDef = shippingProfileTypeDef;
                ShippingProfileType profileType = ShippingProfileType.from(profileDef);
                // A weight-billing profile gets an overseas-style row with the flag false only
                // when its fee type is also WeightBilling; otherwise it gets a normal row with the
                // matched setting. Overseas rows use a fixed icon and the flag true, and
                // overseas-style rows never receive the display setting.
                switch (profileType) {
                case WeightBilling:
                    SalePageShippingType shippingType = deliveryPaymentView.strategy.salePageWrapper.getShippingTypeList().get(i);
                    if (FeeTypeDef.from(shippingType.FeeTypeDef) == FeeTypeDef.WeightBilling) {
                        deliveryPaymentView.addOverseaShippingRow(
                                deliveryPaymentView.strategy.getShippingTitle(i),
                                profileType.getDeliveryIconId(),
                                deliveryPaymentView.strategy.getShopShippingTypeId(i),
                                false);
                    } else {
                        deliveryPaymentView.addShippingRow(
                                deliveryPaymentView.strategy.getShippingTitle(i),
                                profileType.getDeliveryIconId(),
                                displaySetting);
                    }
                    break;
                case Overseas:
                    deliveryPaymentView.addOverseaShippingRow(
                        deliveryPaymentView.strategy.getShippingTitle(i),
                        R.drawable.icon_delivery_overseas,
                        deliveryPaymentView.strategy.getShopShippingTypeId(i),
                        true);
                    break;
                case OwnDeliver:
                    // no row for this shipping type
                    break;
                // Every other profile type gets a normal row with its own delivery icon and the
                // matched display setting, which may be null.
                default:
                    deliveryPaymentView.addShippingRow(
                        deliveryPaymentView.strategy.getShippingTitle(i),
                        profileType.getDeliveryIconId(),
                        displaySetting);
                        break;
                }
            }
        }
        // Hidden after both sections, even when the sale page lists neither payments nor shipping
        // types and the container gets no rows.
        view.progressBar.setVisibility(GONE);
    }

}
