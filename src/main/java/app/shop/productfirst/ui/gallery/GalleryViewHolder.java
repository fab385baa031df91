/*
 * Binds a product page row: a ViewPager over the sale page's main images, plus the title and price
 * views under it. Callers set clickListener before bind, because each bind creates a new
 * GalleryPagerAdapter with the listener current at that moment.
 */
package app.shop.productfirst.ui.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torlanix.base.views.custom.FavoritePopBox;
import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ui.ProductPriceView;

import java.util.List;

import app.R;
import app.core.salepage.firstscreen.model.PagerItem;
import app.ui.holder.BaseViewHolder;
import i.a.productfirst.ui.GalleryPagerAdapter;

/**
 * The picture gallery row of the product page: a pager of the sale page's pictures, under it the
 * sale page's name and its price (and the original price when it differs). Its adapter
 * hands it the gallery callbacks when it is created.
 */
public class GalleryViewHolder extends BaseViewHolder {

    /**
     * Told when the gallery moves to another picture.
     */
    public interface PageChangeListener {
    }

    public GalleryPagerAdapter.GalleryClickListener clickListener;
    public PageChangeListener pageChangeListener;
    public FavoritePopBox.OnFavoriteListener favoriteListener;
    public GalleryPagerAdapter.ViewHolderListener viewHolderListener;
    public final ViewPager viewPager;
    /**
     * The image list of the last bound item, the same list that was copied into the pager adapter.
     */
    public List<SalePageImage> pageItems;
    public final TextView titleView;
    public final ProductPriceView priceView;

    public GalleryViewHolder(View itemView) {
        super(itemView);
        viewPager = itemView.findViewById(R.id.viewholder_product_pager_pager);
        titleView = itemView.findViewById(R.id.product_card_title);
        priceView = itemView.findViewById(R.id.product_card_price);
    }

    @Override
    public void bind(Object item, int position) {
        PagerItem pagerItem = (PagerItem) item;
        pageItems = pagerItem.salePage.getMainImageList();
        // A new adapter per bind, so a recycled row never shows another product's images; a
        // clickListener changed after bind does not reach it.
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(clickListener);
        adapter.imageUrls.addAll(pageItems);
        viewPager.setAdapter(adapter);
        SalePageWrapper salePage = pagerItem.salePage;
        titleView.setText(salePage.getTitle());
        // Price, suggested price and points-pay pairs are passed together to the price view's
        // bindPrices.
        priceView.priceTextViews.bindPrices(salePage.getPrice(), salePage.getSuggestPrice(), salePage.getPointsPayPairs());
    }
}
