/*
 * Turns a promotion detail into rows of a two-column grid: text rows for the description and rule,
 * section titles, and sale page cards alternating between the left and right columns. The two
 * create helpers only return new row lists; the caller must put them into items and notify the
 * adapter. onCreateViewHolder builds every view in code, choosing a card or a plain text view by
 * view type. onBindViewHolder then fills that view from the row at the same position. Card taps go
 * through SalePageClick to the listener field, read at the moment of the tap.
 */
package app.promotion.gift;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.data.model.promotion.Promotion;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.ShopCategoryTelreMexData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

import app.ApiClientManager;
import com.torlanix.shop.s039996.R;
import app.module.promotion.ui.detail.items.LeftSalePageItem;
import app.module.promotion.ui.detail.items.RightSalePageItem;
import app.module.promotion.ui.detail.items.SectionTitleItem;
import app.util2.ImageLoader;
import price.format.PriceFormatHelper;

/**
 * The rows of the promotion detail grid: description or rule, section titles and sale pages in two
 * columns. The fragment fills items from the promotion detail and attaches the adapter.
 */
public class PromotionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the values each Item reports through getViewType. The two sale page types get a
     * card, and every other value gets a single text view.
     */
    public static final int TYPE_DESCRIPTION = 0;
    public static final int TYPE_RULE = 1;
    public static final int TYPE_SECTION_TITLE = 2;
    public static final int TYPE_LEFT_SALE_PAGE = 3;
    public static final int TYPE_RIGHT_SALE_PAGE = 4;

    /** One row of the grid: its view type and how many of the two columns it spans. */
    public interface Item {
        int getViewType();

        int getSpanSize();
    }

    public interface OnSalePageClickListener {
        void onSalePageClick(SalePageShort salePage);
    }

    /**
     * Read again on every text row bind, so a null detail only gives empty text rather than an
     * error.
     */
    public PromotionDetail promotionDetail;
    public boolean fromShoppingCart;
    /**
     * The rows shown, which getItemCount and both bind callbacks index into. A change needs a
     * notify call before the grid redraws it.
     */
    public ArrayList<Item> items = new ArrayList<>();
    /**
     * May stay null; taps on cards then do nothing.
     */
    public OnSalePageClickListener listener;

    public PromotionItemAdapter(PromotionDetail promotionDetail, boolean fromShoppingCart) {
        this.promotionDetail = promotionDetail;
        this.fromShoppingCart = fromShoppingCart;
    }

    /** A section title for each category that has sale pages, followed by its pages. */
    public ArrayList<Item> createCategoryItems(ArrayList<ShopCategoryTelreMexData> categories, boolean fromShoppingCart) {
        ArrayList<Item> result = new ArrayList<>();
        if (categories == null) {
            return result;
        }
        for (ShopCategoryTelreMexData category : categories) {
            // Categories with null or empty data are skipped whole, so a title never appears
            // without pages under it.
            if (category.data == null || category.data.isEmpty()) {
                continue;
            }
            // The title shows the category's own name and count as given, not the number of rows
            // added below it.
            result.add(new SectionTitleItem(category.name, category.count, category));
            addSalePages(result, category.data, fromShoppingCart);
        }
        return result;
    }

    /** The target products under their section title; nothing when there are none. */
    public ArrayList<Item> createSalePageItems(ArrayList<SalePageShort> salePages, boolean fromShoppingCart) {
        ArrayList<Item> result = new ArrayList<>();
        // A null or empty list returns an empty result, so no title appears either.
        if (salePages == null || salePages.isEmpty()) {
            return result;
        }
        // The title text is read through the application context held by ApiClientManager, which
        // must be set by then. The count is the list size.
        result.add(new SectionTitleItem(
            ApiClientManager.getContext().getString(R.string.promotion_products), salePages.size(), null));
        addSalePages(result, salePages, fromShoppingCart);
        return result;
    }

    private static void addSalePages(ArrayList<Item> result, ArrayList<SalePageShort> salePages, boolean fromShoppingCart) {
        // Position counts from zero within each list, so every section starts in the left column.
        // Three pages give left 0, right 1, left 2.
        for (int position = 0; position < salePages.size(); position++) {
            if (position % 2 == 0) {
                result.add(new LeftSalePageItem(salePages.get(position), fromShoppingCart, position));
            } else {
                result.add(new RightSalePageItem(salePages.get(position), fromShoppingCart, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 8dp in pixels, for example 8 × 2.0 = 16 px at density 2. The card image is twenty of
        // these tall, which is 160dp.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        // Each card is a vertical stack of an image, a title of at most two lines and a price. The
        // holder keeps direct references to them, so binding needs no view lookups.
        if (viewType == TYPE_LEFT_SALE_PAGE || viewType == TYPE_RIGHT_SALE_PAGE) {
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setPadding(padding, padding, padding, padding);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding * 20));
            TextView title = new TextView(context);
            title.setMaxLines(2);
            card.addView(title);
            TextView price = new TextView(context);
            card.addView(price);
            return new SalePageViewHolder(card, image, title, price);
        }
        // Every other view type, including an unknown one, becomes one padded, start-aligned text
        // view.
        TextView text = new TextView(context);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(Gravity.START);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TextViewHolder(text);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        if (holder instanceof SalePageViewHolder) {
            // Only the two sale page types get a card holder, so the item here is a
            // LeftSalePageItem or a RightSalePageItem.
            SalePageShort salePage = item instanceof LeftSalePageItem
                ? ((LeftSalePageItem) item).salePage : ((RightSalePageItem) item).salePage;
            SalePageViewHolder h = (SalePageViewHolder) holder;
            h.title.setText(salePage.Title);
            h.price.setText(PriceFormatHelper.format(salePage.Price).toString());
            if (salePage.PicUrl != null) {
                ImageLoader.getInstance(h.itemView.getContext()).displayImage("https:" + salePage.PicUrl, h.image);
            }
            // Each bind sets a new listener, replacing the one left from the row this holder
            // showed before.
            h.itemView.setOnClickListener(new SalePageClick(this, salePage));
            return;
        }
        TextView text = ((TextViewHolder) holder).text;
        if (item instanceof SectionTitleItem) {
            text.setText(((SectionTitleItem) item).title);
            return;
        }
        // The promotion is read fresh on each bind; a missing detail or promotion gives empty
        // text.
        Promotion promotion = promotionDetail != null ? promotionDetail.PromotionDetail : null;
        if (promotion == null) {
            text.setText("");
        } else if (item.getViewType() == TYPE_RULE) {
            text.setText(promotion.Detail);
        } else {
            text.setText(promotion.Title + "\n" + promotion.Detail);
        }
    }

    /** Hands a tap on a sale page to the listener, when one is set. */
    public static class SalePageClick implements View.OnClickListener {
        /**
         * Keeps the adapter rather than its listener, so whichever listener is set at tap time
         * receives the click.
         */
        private final PromotionItemAdapter adapter;
        private final SalePageShort salePage;

        public SalePageClick(PromotionItemAdapter adapter, SalePageShort salePage) {
            this.adapter = adapter;
            this.salePage = salePage;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                adapter.listener.onSalePageClick(salePage);
            }
        }
    }

    /**
     * Shared by the title, description and rule rows. The bind step picks the text from the item's
     * class and view type.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public TextViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    /**
     * Keeps the three child views made with the card, so binding can fill them directly.
     */
    public static class SalePageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView price;

        public SalePageViewHolder(View itemView, ImageView image, TextView title, TextView price) {
            super(itemView);
            this.image = image;
            this.title = title;
            this.price = price;
        }
    }
}
