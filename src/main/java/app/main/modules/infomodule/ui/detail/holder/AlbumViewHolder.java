/*
 * Binds an album row of the info module detail page: texts from the album data, pictures in an
 * InfiniteAutoScrollViewPager through a small PagerAdapter, and a page indicator. The current page
 * lives in the DetailAdapter's scrollPosition. Bind reads it to set the indicator, and each page
 * change writes it back, so the indicator survives recycling. The inner adapter creates one
 * ImageView per page and removes it when the pager drops that page.
 */
package app.main.modules.infomodule.ui.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetailData;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.infomodule.detail.DetailAdapter;
import app.infomodule.detail.DetailViewHolder;
import app.main.modules.infomodule.ui.detail.model.AlbumItem;
import app.main.modules.infomodule.ui.detail.model.DetailItem;
import app.util2.ImageLoader;

/**
 * An album: its pictures in a pager, with title, date and the page count; the current page is
 * kept on the adapter so that a rebound row returns to it.
 */
public class AlbumViewHolder extends DetailViewHolder {
    public final DetailAdapter.ItemListener listener;
    public final DetailAdapter adapter;
    public final InfiniteAutoScrollViewPager viewPager;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView indicatorView;

    public AlbumViewHolder(View itemView, DetailAdapter.ItemListener listener, DetailAdapter adapter) {
        super(itemView);
        this.listener = listener;
        this.adapter = adapter;
        viewPager = itemView.findViewById(R.id.infomodule_album_pager);
        titleView = itemView.findViewById(R.id.infomodule_album_title);
        dateView = itemView.findViewById(R.id.infomodule_album_date);
        indicatorView = itemView.findViewById(R.id.infomodule_album_indicator);
    }

    @Override
    public void bind(DetailItem item, int position) {
        // Casts without checking, so any other DetailItem throws ClassCastException.
        InfoModuleAlbumDetailData detail = ((AlbumItem) item).detail;
        titleView.setText(detail.title == null ? "" : detail.title);
        dateView.setText(detail.publishedDate == null ? "" : detail.publishedDate);
        // A missing gallery becomes an empty list, so the pager has no pages and the indicator
        // stays blank.
        final List<String> pictures = detail.galleryList == null ? new ArrayList<String>() : detail.galleryList;
        viewPager.setAdapter(new PicturePagerAdapter(pictures));
        // Shows the page saved on the adapter before any swipe happens.
        updateIndicator(adapter.scrollPosition, pictures.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                adapter.scrollPosition = page;
                updateIndicator(page, pictures.size());
            }
        });
    }

    /**
     * Wraps the page into 1..count with modulo, so page 4 of 3 pictures shows 2/3. A zero count
     * gives empty text and avoids a modulo by zero.
     */
    private void updateIndicator(int page, int count) {
        indicatorView.setText(count == 0 ? "" : (page % count + 1) + "/" + count);
    }

    private static class PicturePagerAdapter extends PagerAdapter {
        private final List<String> pictures;

        PicturePagerAdapter(List<String> pictures) {
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so comparing identity
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ImageLoader fills the view from the picture's URL, and CENTER_CROP fills the page
            // and trims any overflow.
            ImageLoader.with(container.getContext()).displayImage(pictures.get(position), image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((View) object);
        }
    }
}
