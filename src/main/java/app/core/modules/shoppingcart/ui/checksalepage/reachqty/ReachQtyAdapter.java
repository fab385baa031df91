/*
 * Shows each row of the reach quantity screen as a plain TextView styled by its view type.
 * getItemViewType reads the type from the item itself, so the item list alone decides both layout
 * and binding. Taps on a promote card or a sale page go to headerListener or footerListener. Both
 * listeners are read at tap time, so either can be set after binding, or left null to ignore taps.
 */
package app.core.modules.shoppingcart.ui.checksalepage.reachqty;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyDetailItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.items.ReachQtyPromoteItem;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.viewholder.footer.FooterClickListener;
import app.core.modules.shoppingcart.ui.checksalepage.reachqty.viewholder.header.HeaderClickListener;

/**
 * Rows of the reach quantity screen: promote card, divider, promotion detail, section header and
 * sale pages. The items list is shared with the fragment, which appends to it and notifies.
 */
public class ReachQtyAdapter extends RecyclerView.Adapter<ReachQtyAdapter.RowHolder> {
    /**
     * Every method reads this list directly, so any change needs a matching notify call for the
     * rows to follow it.
     */
    public List<ReachQtyItem> items = new ArrayList<>();
    public HeaderClickListener headerListener;
    public FooterClickListener footerListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 12 dp in pixels: at density 2 this is 24 px, which gives dividers a height of 24 / 6 = 4
        // px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewType == ReachQtyItem.TYPE_DIVIDER ? padding / 6 : ViewGroup.LayoutParams.WRAP_CONTENT));
        // Dividers are a grey bar without padding; every other type gets the padding on all four
        // sides.
        if (viewType == ReachQtyItem.TYPE_DIVIDER) {
            view.setBackgroundColor(0xFFDDDDDD);
        } else {
            view.setPadding(padding, padding, padding, padding);
        }
        if (viewType == ReachQtyItem.TYPE_SECTION) {
            view.setGravity(Gravity.CENTER);
        }
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        ReachQtyItem item = items.get(position);
        // The cast holds because onCreateViewHolder only ever creates TextViews.
        TextView view = (TextView) holder.itemView;
        Context context = view.getContext();
        // Clearing first means a reused row whose item takes no taps does not keep a listener from
        // an earlier binding.
        view.setOnClickListener(null);
        switch (item.getViewType()) {
            case ReachQtyItem.TYPE_PROMOTE: {
                final ReachQtyPromoteItem promoteItem = (ReachQtyPromoteItem) item;
                ReachQtyPromotionList list = promoteItem.promotionList;
                // A missing list or a missing total shows 0.
                view.setText(context.getString(R.string.shoppingcart_reachqty_promote_qty,
                        list != null && list.getTotalQty() != null ? list.getTotalQty() : 0));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (headerListener != null) {
                            headerListener.onHeaderClick(promoteItem);
                        }
                    }
                });
                break;
            }
            case ReachQtyItem.TYPE_DETAIL: {
                PromotionDetail detail = ((ReachQtyDetailItem) item).detail;
                view.setText(detail.PromotionDetail != null ? detail.PromotionDetail.Title : "");
                break;
            }
            case ReachQtyItem.TYPE_SECTION:
                view.setText(R.string.shoppingcart_reachqty_section_title);
                break;
            case ReachQtyItem.TYPE_SALE_PAGE: {
                final SalePageShort salePage = ((ReachQtySalePageItem) item).salePage;
                // toPlainString keeps the price out of exponent form: a BigDecimal of 1E+2 prints
                // as 100.
                view.setText(salePage.Title + "\n" + salePage.Price.toPlainString());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (footerListener != null) {
                            footerListener.onSalePageClick(salePage);
                        }
                    }
                });
                break;
            }
            default:
                // Unknown types clear the text, so a reused row shows nothing stale.
                view.setText(null);
                break;
        }
    }

    /**
     * Adds nothing to ViewHolder; the row is reached through itemView.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
