/*
 * Turns a DeliveryItem into one text. Each raw pay type string is mapped to a display name through
 * PaymentType, the names are joined, and the free shipping tag, when present, goes on a line above
 * them. bind casts the item, so it must get a DeliveryItem.
 */
package app.core.salepage.firstscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.menu.types.PaymentType;
import app.shop.productfirst.ui.model.DeliveryItem;
import app.ui.holder.BaseViewHolder;

/**
 * The product's payment types and free shipping tag; a tap opens the delivery and payment details.
 */
public class DeliveryViewHolder extends BaseViewHolder {

    public final TextView textView;

    public DeliveryViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.product_vh_text);
    }

    @Override
    public void bind(Object item, int position) {
        DeliveryItem delivery = (DeliveryItem) item;
        List<String> names = new ArrayList<>();
        // A null payTypes gives no names, so the pay type line is empty.
        if (delivery.payTypes != null) {
            for (String payType : delivery.payTypes) names.add(payTypeName(payType));
        }
        // Names keep the order of payTypes; two names join as first / second.
        String payTypes = TextUtils.join(" / ", names);
        // A null or empty tag shows only the pay types. A tag of Free shipping with names Card and
        // ATM shows Free shipping, then Card / ATM on the next line.
        textView.setText(TextUtils.isEmpty(delivery.freeShippingTag) ? payTypes : delivery.freeShippingTag + "\n" + payTypes);
    }

    /** A pay type by the name the delivery and payment sheet gives it; one the sheet does not name, as it comes. */
    private String payTypeName(String payType) {
        int name;
        // The raw string is first turned into a PaymentType, and the switch then runs on that enum
        // value.
        switch (PaymentType.determine(payType)) {
            case CreditCardOnce: name = R.string.delivery_creditcard; break;
            case CreditCardInstallment: name = R.string.installment_creditcard_installment; break;
            case Family: name = R.string.delivery_family; break;
            case SevenEleven: name = R.string.delivery_711; break;
            case ATM: name = R.string.delivery_atm; break;
            case CashOnDelivery: name = R.string.delivery_cash_on_delivery; break;
            case LinePay: name = R.string.delivery_line_pay; break;
            case GlobalPay: name = R.string.delivery_online_payment; break;
            case CathayPay: name = R.string.delivery_cathay_pay; break;
            // Both card processors show the same stripe pay name.
            case CreditCardOnceStripe: case CheckoutDotCom: name = R.string.delivery_stripe_pay; break;
            case GooglePay: name = R.string.pay_type_googlepay; break;
            case PXPay: name = R.string.pay_type_pxpay; break;
            case JKOPay: name = R.string.pay_type_jkopay; break;
            case ICashPay: name = R.string.pay_type_icashpay; break;
            case EasyWallet: name = R.string.pay_type_easywallet; break;
            case AliPayHK: name = R.string.pay_type_alipayhk; break;
            case PayMe: name = R.string.pay_type_payme; break;
            case CustomOfflinePayment: name = R.string.pay_type_custom_offline; break;
            case Aftee: name = R.string.pay_type_aftee; break;
            case HiLife: name = R.string.pay_type_hilife; break;
            default: return payType;
        }
        // The name is resolved through the view's context, so it follows that context's language.
        return itemView.getContext().getString(name);
    }
}
