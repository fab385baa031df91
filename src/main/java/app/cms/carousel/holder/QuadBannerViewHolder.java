/*
 * Shows up to four banner materials in a two-by-two grid. The constructor fills the CmsColumnsView
 * with four image cells once. bind then applies background and padding from the banner's space
 * info and walks those cells: each cell that has a material gets its size, click listener and
 * image, and the rest are blanked. Cells are reused across binds, so each bind sets or clears
 * every cell's image and listener.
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
import app.cms.item.BannerQuadItem;
import app.util2.ImageLoader;
import app.util3.CommonHelpers;

public class QuadBannerViewHolder extends BannerViewHolderBase {

    public CmsColumnsView columnsView;

    public BannerClickListener listener;

    public QuadBannerViewHolder(View itemView, BannerClickListener listener) {
        super(itemView);
        this.listener = listener;

        columnsView = (CmsColumnsView) itemView.findViewById(R.id.cms_item_view_columns_columnsview);
        // Two columns by two rows matches the four cells added below.
        columnsView.setColumn(2);
        columnsView.setRow(2);

        final Context context = itemView.getContext();
        // attachToRoot is false, so each inflated cell comes back unattached and is added
        // explicitly, in order, as children 0 to 3.
        CmsImageView imageView1 = (CmsImageView) LayoutInflater.from(context)
                                                 .inflate(R.layout.cms_item_view_columns_img, columnsView, false);

        CmsImageView imageView2 = (CmsImageView) LayoutInflater.from(context)
                                                               .inflate(R.layout.cms_item_view_columns_img, columnsView, false);

        CmsImageView imageView3 = (CmsImageView) LayoutInflater.from(context)
                                                               .inflate(R.layout.cms_item_view_columns_img, columnsView, false);

        CmsImageView imageView4 = (CmsImageView) LayoutInflater.from(context)
                                                               .inflate(R.layout.cms_item_view_columns_img, columnsView, false);

        columnsView.addView(imageView1);
        columnsView.addView(imageView2);
        columnsView.addView(imageView3);
        columnsView.addView(imageView4);
    }

    @Override
    public void bind(Object data) {
        BannerQuadItem item = (BannerQuadItem) data;
        CmsBanner banner = item.banner;
        CmsSpaceInfo spaceInfo = banner.getCmsSpaceInfo();

        // Only the screen height is read, since custom spacing here changes only top and bottom
        // padding.
        int height = itemView.getResources().getDisplayMetrics().heightPixels;

        CommonHelpers.setBackgroundFromInfo(spaceInfo, itemView);

        // Side padding is always the helper's 10.0F value; custom spacing cannot change it in this
        // holder.
        int paddingLeft = CommonHelpers.viewDpToPixels(itemView, 10.0F);
        int paddingRight = CommonHelpers.viewDpToPixels(itemView, 10.0F);
        int paddingTop = CommonHelpers.viewDpToPixels(itemView, 5.0F);
        int paddingBottom = CommonHelpers.viewDpToPixels(itemView, 5.0F);

        // Custom top and bottom are percentages of screen height, e.g. 2 on a 2000-pixel height
        // gives 40; the top one applies only while the banner title is off.
        if (spaceInfo.getSpacingSetting().equalsIgnoreCase("custom")) {
            if (spaceInfo.getPaddingBottom() != null) {
                paddingBottom = (spaceInfo.getPaddingBottom() * height) / 100;
            }
            if (spaceInfo.getPaddingTop() != null && !banner.getCmsTitle().isTurnOn()) {
                paddingTop = (spaceInfo.getPaddingTop() * height) / 100;
            }
        }

        itemView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        final int count = columnsView.getChildCount();

        // Child i shows material i; children beyond the list have their image and listener
        // cleared.
        for (int i = 0; i < count; i++) {
            View view = columnsView.getChildAt(i);

            if(view instanceof CmsImageView){

                // Same as size() > i, e.g. three materials leave the fourth child empty.
                boolean hasData = (banner.getCmsBannerMaterial().size() - 1 >= i);

                if (hasData) {

                    CmsBannerMaterial material = banner.getCmsBannerMaterial().get(i);

                    // With a recorded height the cell gets the image's own dimensions and its
                    // percentage cleared; with height 0 it gets percentage 1.0 instead.
                    if (material.getImgHeight() != 0) {
                        ((CmsImageView) view).setPicHeight(material.getImgHeight());
                        ((CmsImageView) view).setPicWidth(material.getImgWidth());
                        ((CmsImageView) view).setPercentage(null);
                    } else {
                        ((CmsImageView) view).setPercentage(1.0);
                    }

                    // A new listener on each bind captures this cell's material, so a tap reports
                    // the material now shown.
                    view.setOnClickListener(new QuadBannerClickListener(this, material));

                    Context context = itemView.getContext();
                    ImageView imageView = (ImageView) view;
                    String imgUrl = material.getImgUrl();
                    // Quad cells scale images with FIT_CENTER, unlike the FIT_XY of the single and
                    // triple holders.
                    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

                    // Without a URL the cell centers the image, and the loader gets ic_cms_nodata
                    // instead of bg_default as its last drawable.
                    if (imgUrl != null) {
                        imageView.setScaleType(scaleType);
                        ImageLoader.getInstance(context)
                                   .display(imgUrl, imageView, R.drawable.bg_default, R.drawable.bg_default);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        ImageLoader.getInstance(context)
                                   .display(imgUrl, imageView, R.drawable.bg_default, R.drawable.ic_cms_nodata);
                    }
                } else {
                    ((ImageView) view).setImageDrawable(null);
                    // Clearing the listener and the clickable flag keeps an empty cell from
                    // reporting a material from an earlier bind.
                    view.setOnClickListener(null);
                    view.setClickable(false);
                }
            }

        }

    }

}
