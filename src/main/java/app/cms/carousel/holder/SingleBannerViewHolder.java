/*
 * Shows the first material of a banner in a one-by-one grid with a single reused image cell. bind
 * applies background and padding from the banner's space info; here custom spacing can set all
 * four sides. It then sizes the cell, attaches a click listener for that material and loads its
 * image. Materials after the first are never shown.
 */
package app.cms.carousel.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.cms.views.CmsColumnsView;
import com.torlanix.cms.views.CmsImageView;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsSpaceInfo;

import com.torlanix.shop.s039996.R;
import app.cms.CmsPageAdapter.BannerClickListener;
import app.cms.item.BannerSingleItem;
import app.util2.ImageLoader;
import app.util3.CommonHelpers;

public class SingleBannerViewHolder extends BannerViewHolderBase {

    public CmsColumnsView columnsView;

    public BannerClickListener listener;

    /**
     * The one cell, inflated once in the constructor and kept for every bind.
     */
    public CmsImageView imageView;

    public SingleBannerViewHolder(View itemView, BannerClickListener listener) {
        super(itemView);
        this.listener = listener;

        columnsView = (CmsColumnsView) itemView.findViewById(R.id.cms_item_view_columns_columnsview);
        columnsView.setColumn(1);
        columnsView.setRow(1);

        imageView = (CmsImageView) LayoutInflater.from(itemView.getContext())
                                                 .inflate(R.layout.cms_item_view_columns_img, columnsView, false);

        columnsView.addView(imageView);
    }

    @Override
    public void bind(Object data) {
        BannerSingleItem item = (BannerSingleItem) data;
        CmsBanner banner = item.banner;
        CmsSpaceInfo spaceInfo = banner.getCmsSpaceInfo();

        // Custom side padding is a share of screen width, and top and bottom padding a share of
        // screen height.
        int width = itemView.getResources().getDisplayMetrics().widthPixels;
        int height = itemView.getResources().getDisplayMetrics().heightPixels;

        CommonHelpers.setBackgroundFromInfo(spaceInfo, itemView);

        // Defaults are the helper's 10.0F at the sides and 5.0F above and below.
        int paddingLeft = CommonHelpers.viewDpToPixels(itemView, 10.0F);
        int paddingRight = CommonHelpers.viewDpToPixels(itemView, 10.0F);
        int paddingTop = CommonHelpers.viewDpToPixels(itemView, 5.0F);
        int paddingBottom = CommonHelpers.viewDpToPixels(itemView, 5.0F);

        // E.g. paddingLeft 5 on a 1080-pixel width gives 54; a null value keeps the default, and
        // the top value applies only while the title is off.
        if (spaceInfo.getSpacingSetting().equalsIgnoreCase("custom")) {
            if (spaceInfo.getPaddingLeft() != null) {
                paddingLeft = (spaceInfo.getPaddingLeft() * width) / 100;
            }
            if (spaceInfo.getPaddingRight() != null) {
                paddingRight = (spaceInfo.getPaddingRight() * width) / 100;
            }
            if (spaceInfo.getPaddingBottom() != null) {
                paddingBottom = (spaceInfo.getPaddingBottom() * height) / 100;
            }
            if (spaceInfo.getPaddingTop() != null && !banner.getCmsTitle().isTurnOn()) {
                paddingTop = (spaceInfo.getPaddingTop() * height) / 100;
            }
        }

        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // True for a non-empty list; with an empty list the cell's size, listener and image are
        // left as they were.
        boolean hasData = (banner.getCmsBannerMaterial().size() - 1 >= 0);

        if (hasData) {

            CmsBannerMaterial material = banner.getCmsBannerMaterial().get(0);

            // A height of 0 falls back to percentage 0.57, where the quad and triple cells use
            // 1.0.
            if (material.getImgHeight() != 0) {
                imageView.setPicHeight(material.getImgHeight());
                imageView.setPicWidth(material.getImgWidth());
                imageView.setPercentage(null);
            } else {
                imageView.setPercentage(0.57);
            }

            imageView.setOnClickListener(new SingleBannerClickListener(this, material));

            Context context = itemView.getContext();
            // The same field viewed as a plain ImageView for the scale type and loader calls.
            ImageView imageView = this.imageView;
            String imgUrl = material.getImgUrl();
            // The single banner stretches its image with FIT_XY.
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;

            // A null URL switches to CENTER and passes ic_cms_nodata as the loader's last
            // drawable.
            if (imgUrl != null) {
                imageView.setScaleType(scaleType);
                ImageLoader.getInstance(context)
                           .display(imgUrl, imageView, R.drawable.bg_default, R.drawable.bg_default);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                ImageLoader.getInstance(context)
                           .display(imgUrl, imageView, R.drawable.bg_default, R.drawable.ic_cms_nodata);
            }
        }
    }

}
