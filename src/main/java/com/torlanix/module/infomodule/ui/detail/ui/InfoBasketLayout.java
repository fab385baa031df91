/*
 * Vertical layout with a 44 dp bar on top and a 150 dp horizontal product list below it that
 * starts hidden; tapping the bar toggles the list through setExpanded. setupListItemData keeps
 * only the ProductItem entries of the page's items for ProductAdapter and writes their count into
 * the bar. applyShowMode slides the whole layout down or back with a 200 ms translation animation,
 * collapsing the list first when hiding. Each product card opens its sale page on tap.
 */
package com.torlanix.module.infomodule.ui.detail.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.R;
import app.infomodule.detail.ColumnSpacingDecoration;
import app.main.modules.infomodule.ui.detail.model.DetailItem;
import app.main.modules.infomodule.ui.detail.model.ProductItem;
import app.main.navi.widget.list.BaseRecyclerAdapter;
import app.prompt.CoroutineUtils;
import app.util2.ImageLoader;

/**
 * The basket at the bottom of an info module page: a bar naming how many products the content
 * features; tapping it opens a row of those products. While reading, it hides itself over the
 * product rows of the page and shows again over the content.
 */
public class InfoBasketLayout extends LinearLayout {

    /**
     * applyShowMode treats every value other than AutoHide, including null, as showing.
     */
    public enum ShowMode {
        AutoHide,
        AutoShow
    }

    /**
     * Listener for taps on the basket's products.
     */
    public interface ItemClickListener {
    }

    /**
     * True while the product list is visible; only setExpanded writes it.
     */
    public boolean isExpanded;

    private final TextView barView;
    private final RecyclerView listView;
    /**
     * Field initialisers run before the constructor body, so the adapter exists when the list is
     * given it below.
     */
    private final ProductAdapter adapter = new ProductAdapter();

    /**
     * The two-argument form is the constructor that layout inflation calls.
     */
    public InfoBasketLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        barView = new TextView(context);
        barView.setGravity(Gravity.CENTER_VERTICAL);
        barView.setPadding(dp(16), 0, dp(16), 0);
        barView.setTextColor(Color.parseColor("#333333"));
        barView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(barView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        barView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!isExpanded);
            }
        });

        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        listView.addItemDecoration(new ColumnSpacingDecoration());
        listView.setAdapter(adapter);
        listView.setVisibility(GONE);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(150)));
    }

    private int dp(float value) {
        // Truncates to whole pixels, e.g. 44 dp at density 2.625 is 115.5, giving 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void setExpanded(boolean expanded) {
        isExpanded = expanded;
        // GONE takes the list out of layout, so the layout shrinks to the bar's height.
        listView.setVisibility(expanded ? VISIBLE : GONE);
    }

    public void setupListItemData(ArrayList<DetailItem> items) {
        // Cleared first, so a repeated call replaces the products instead of appending to them.
        adapter.items.clear();
        for (DetailItem item : items) {
            if (item instanceof ProductItem) {
                adapter.items.add((ProductItem) item);
            }
        }
        adapter.notifyDataSetChanged();
        // The product count fills the format string; items of one text entry and two products give
        // 2.
        barView.setText(getContext().getString(R.string.web_infomodule_basket_title, adapter.items.size()));
    }

    /**
     * AutoHide slides the basket below the screen edge and closes it; AutoShow slides it back.
     */
    public void applyShowMode(ShowMode mode) {
        if (mode == ShowMode.AutoHide) {
            setExpanded(false);
            // Moves down by the current height, read in this same call before the collapse above
            // has been laid out.
            animate().translationY(getHeight()).setDuration(200).start();
        } else {
            // Back to the laid-out position; when already shown, the animation ends where it
            // starts.
            animate().translationY(0).setDuration(200).start();
        }
    }

    private static class ProductHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final TextView titleView;

        ProductHolder(LinearLayout view, ImageView imageView, TextView titleView) {
            super(view);
            this.imageView = imageView;
            this.titleView = titleView;
        }
    }

    private class ProductAdapter extends BaseRecyclerAdapter<ProductItem, ProductHolder> {

        @NonNull
        @Override
        public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(VERTICAL);
            // Each card is 100 dp wide and as tall as the 150 dp list.
            card.setLayoutParams(new RecyclerView.LayoutParams(dp(100), ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(image, new LayoutParams(dp(100), dp(100)));
            TextView title = new TextView(context);
            title.setMaxLines(2);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setTextColor(Color.parseColor("#333333"));
            card.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ProductHolder(card, image, title);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
            final ProductItem item = items.get(position);
            holder.titleView.setText(item.title);
            // Without a picture URL no load runs, and the image view keeps what it showed before.
            if (item.picUrl != null) {
                ImageLoader.with(holder.itemView.getContext()).displayImage(item.picUrl, holder.imageView);
            }
            // Set again on every bind so the listener captures the item at this position.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CoroutineUtils.salePageRequest(item.salePageId).navigate(v.getContext());
                }
            });
        }
    }
}
