/*
 * Adapter for the horizontal sale-page strip used by both buy-extra views: it creates one
 * SalePageItemView per card wired to the current presenter, and each bind copies one SalePage into
 * the card, its add-to-cart presenter, image, texts, prices and click handlers.
 */
package app.shoppingcart.buyextra;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.shoppingcart.buyextra.SalePage;

import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;
import app.util.PointsPriceBinder;
import app.util2.ImageLoader;

import java.util.List;

public class SalePageAdapter extends RecyclerView.Adapter {

    public List<SalePage> salePages;

    public BuyExtraPresenter presenter;

    @Override
    public int getItemCount() {
        // salePages has to be assigned, as bindData and bindDataWithThreshold do, before the list
        // is laid out.
        return salePages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SalePageItemView salePageView = new SalePageItemView(parent.getContext());
        // The card builds its add-to-cart presenter from this presenter, so the presenter must be
        // set before the first card is made.
        salePageView.setBuyExtraComponent(presenter);
        return new SalePageViewHolder(salePageView);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SalePageViewHolder viewHolder = (SalePageViewHolder) holder;
        SalePageItemView salePageView = viewHolder.salePageView;
        SalePage salePage = salePages.get(position);

        // Visibility is set on every bind because a recycled card may still hold an earlier item's
        // state.
        if (salePageView.presenter.isThresholdMet()) {
            salePageView.addCartButton.setVisibility(View.VISIBLE);
        } else {
            salePageView.addCartButton.setVisibility(View.GONE);
        }
        salePageView.salePage = salePage;
        salePageView.position = position;
        salePageView.productPresenter.setQuantity(salePage.getId());
        salePageView.productPresenter.setHiddenSalePageId(salePage.getCode());
        salePageView.productPresenter.setKindCode(salePage.getSalePageKindDef());
        ImageLoader.getInstance(salePageView.context)
                .displayImage("https:" + salePage.getPicUrl(), salePageView.imageView);
        // Image, name, suggested price and price all open the sale page; the listeners read the
        // card's salePage at click time, not at bind time.
        salePageView.imageView.setOnClickListener(new SalePageAddToCartListener(salePageView));
        salePageView.nameText.setText(salePage.getTitle());
        salePageView.nameText.setOnClickListener(new SalePageNameClickListener(salePageView));
        salePageView.suggestPriceText.setOnClickListener(new SalePageSuggestPriceClickListener(salePageView));
        salePageView.priceText.setOnClickListener(new SalePagePriceClickListener(salePageView));
        salePageView.priceText.setTextColor(CmsColor.getInstance()
                .resolveColor(salePageView.getResources().getColor(R.color.cms_color_regularRed)));
        new PointsPriceBinder(salePageView.priceText, salePageView.suggestPriceText)
                .bindPrices(salePage.getPrice(), salePage.getSuggestPrice(), null);
    }
}
