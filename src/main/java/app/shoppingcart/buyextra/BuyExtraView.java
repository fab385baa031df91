/*
 * Vertical container that inflates the buy-extra layout, sets up a horizontal sale-page list with
 * spacing and a scroll-tracking layout manager, and later fills the title and list from fetched
 * data. The presenter has to be attached through setBuyExtraComponent before any card is created
 * or the list is scrolled, since both the adapter and the layout manager read it.
 */
package app.shoppingcart.buyextra;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;

import com.torlanix.shop.s039996.R;

public class BuyExtraView extends LinearLayout {

    public RecyclerView telreMex;

    public LinearLayoutManager layoutManager;

    public TextView titleView;

    public BuyExtraPresenter presenter;

    public Context context;

    public SalePageAdapter adapter;

    public BuyExtraView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        // In layout previews nothing is inflated, so every child field stays null there.
        if (!isInEditMode()) {
            inflate(context, R.layout.shoppingcart_buy_extra, this);
            titleView = findViewById(R.id.buy_extra_title);
            telreMex = findViewById(R.id.buy_extra_sale_page_list);
            telreMex.setHasFixedSize(true);
            layoutManager = new BuyExtraLinearLayoutManager(this, this.context, RecyclerView.HORIZONTAL, false);
            telreMex.setLayoutManager(layoutManager);
            telreMex.addItemDecoration(new SalePageSpacingDecoration(context));

            adapter = new SalePageAdapter();
            telreMex.setAdapter(adapter);
        }
    }

    public void setBuyExtraComponent(BuyExtraPresenter presenter) {
        this.presenter = presenter;
        adapter.presenter = presenter;
    }

    public RecyclerView getTelreMex() {
        return telreMex;
    }

    public TextView getTitle() {
        return titleView;
    }

    public void bindData(BuyExtraData data) {
        titleView.setText(data.getTitle());
        // The adapter keeps the data's own list reference, and the whole list is redrawn.
        adapter.salePages = data.getTelreMex();
        adapter.notifyDataSetChanged();
    }
}
