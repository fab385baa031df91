/*
 * Supplies free-gift grid cells to an AdapterView. The constructor sorts the given list by total
 * price in ascending order and keeps it. getView inflates a cell only when no recycled view is
 * offered and caches the cell's child views in a FreeGiftViewHolder stored as the view's tag. On
 * every call it rebinds the title colour, price text, image and sold-out masks from the gift at
 * that position.
 */
package app.promotion.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.promotion.FreeGift;

import com.torlanix.shop.s039996.R;
import app.ui.theme.CmsColor;
import app.util2.ImageLoader;
import app.util3.CommonHelpers;

import price.format.FormattedPrice;
import price.format.PriceFormatHelper;

import java.util.ArrayList;
import java.util.Collections;

public class FreeGiftAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<FreeGift> gifts;

    public FreeGiftAdapter(Context context, ArrayList<FreeGift> giftList) {
        this.context = context;
        // The caller's list is sorted in place, so the caller sees the new order too; a gift with
        // a null TotalPrice can make the sort throw.
        Collections.sort(giftList, new FreeGiftPriceComparator(this));
        this.gifts = giftList;
    }

    @Override
    public int getCount() {
        return this.gifts.size();
    }

    @Override
    public Object getItem(int pos) {
        return this.gifts.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return this.gifts.get(pos).Id;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FreeGiftViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new FreeGiftViewHolder();
            // The cell is inflated with a null parent, so the root's layout_ attributes are not
            // applied against the grid.
            convertView = LayoutInflater.from(this.context).inflate(
                R.layout.promotion_detail_freegift_header_grid_item, null
            );
            viewHolder.titleText = (TextView) convertView.findViewById(
                R.id.promotion_detail_freegift_header_grid_title
            );
            viewHolder.picImage = (ImageView) convertView.findViewById(
                R.id.promotion_detail_freegift_header_grid_img
            );
            viewHolder.maskText = (TextView) convertView.findViewById(
                R.id.promotion_detail_freegift_header_grid_mask
            );
            viewHolder.soldOutMask = convertView.findViewById(
                R.id.promote_detail_sold_out_mask_view
            );
            convertView.setId(
                this.gifts.get(position).SalePageId
            );
            convertView.setTag(viewHolder);
        } else {
            // A recycled view carries the holder set on its first inflation, so the child view
            // lookups are not repeated.
            viewHolder = (FreeGiftViewHolder)convertView.getTag();
        }

        FreeGift gift = this.gifts.get(position);
        viewHolder.titleText.setTextColor(
            CmsColor.getInstance().getRegularRedColor(
                this.context.getResources().getColor(R.color.cms_color_regularRed)
            )
        );
        ImageLoader.getInstance(this.context).displayImage(
            CommonHelpers.newBuilderWithString("https:").append(gift.PicUrl).toString(),
            viewHolder.picImage
        );
        FormattedPrice totalPrice = PriceFormatHelper.format(gift.TotalPrice);
        totalPrice.forceDecimal = true;
        viewHolder.titleText.setText(
            this.context.getString(
                R.string.gift_total_price,
                totalPrice.toString()
            )
        );
        // Both masks are set in each branch because a recycled cell may still show the previous
        // gift's sold-out state.
        if (gift.IsSoldOut) {
            viewHolder.maskText.setVisibility(View.VISIBLE);
            viewHolder.soldOutMask.setVisibility(View.VISIBLE);
        } else {
            viewHolder.maskText.setVisibility(View.GONE);
            viewHolder.soldOutMask.setVisibility(View.GONE);
        }

        return convertView;
    }

    public class FreeGiftViewHolder {
        public ImageView picImage;
        public TextView maskText;
        public View soldOutMask;
        public TextView titleText;
    }
}
