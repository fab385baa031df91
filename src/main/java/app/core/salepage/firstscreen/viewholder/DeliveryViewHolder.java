package app.core.salepage.firstscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import app.R;
import android.text.TextUtils;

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
        String payTypes = delivery.payTypes == null ? "" : TextUtils.join(" / ", delivery.payTypes);
        textView.setText(TextUtils.isEmpty(delivery.freeShippingTag) ? payTypes : delivery.freeShippingTag + "\n" + payTypes);
    }
}
