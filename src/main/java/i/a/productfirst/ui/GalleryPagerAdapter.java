/*
 * Pages through a product's gallery images in a ViewPager, one page per entry in imageUrls. Each
 * new page loads its image from the entry's PicUrl. A tap on a page builds the full list of image
 * URLs and opens the large picture pager at that page, using the activity of the fragment held by
 * the click listener. The list starts empty and callers fill it; getCount reads its size, and
 * saveState returns null, so no page state is kept.
 */
package i.a.productfirst.ui;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.torlanix.data.model.salepage.SalePageImage;

import com.torlanix.shop.s039996.R;
import app.prompt.CoroutineUtils;
import app.util2.ImageLoader;
import app.util3.CommonHelpers;

import java.util.ArrayList;

/**
 * 商品页面图片展览效果的页面切换处理逻辑
 */
public class GalleryPagerAdapter extends PagerAdapter {
    public interface ViewHolderListener {
    }

    public interface GalleryClickListener {
    }

    /**
     * Callers fill this list, and both the page count and every image URL are read from it.
     */
    public ArrayList<SalePageImage> imageUrls;   // 图片列表
    public GalleryClickListener clickListener;   // 图片点击监听回调

    public GalleryPagerAdapter(GalleryClickListener clickListener) {
        this.imageUrls = new ArrayList<SalePageImage>();
        this.clickListener = clickListener;
    }

    @Override
    public void destroyItem(ViewGroup view, int i, Object obj) {
        view.removeView((View)obj);
    }

    public int getCount() {
        return this.imageUrls.size();
    }

    public Object instantiateItem(ViewGroup view, final int position) {
        View childView;
        // A new page is inflated only when the container carries no tag; with a tag, that tagged
        // view is returned as the page and nothing is added.
        if (view.getTag() == null) {
            childView = LayoutInflater.from(view.getContext())
                    .inflate(R.layout.product_salepage_gallery_picture, view, false);
            childView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a click listener a tap is ignored.
                    if (clickListener == null) {
                        return;
                    }
                    // 收集全部图片链接
                    ArrayList<String> strings = new ArrayList<String>();
                    final int size = imageUrls.size();
                    for (int i = 0; i < size; ++i) {
                        // Each URL is built as "https:" + PicUrl + ".png", so the pager gets one
                        // link per image in list order, and position selects the tapped one.
                        strings.add(CommonHelpers.newBuilderWithString("https:")
                                .append(imageUrls.get(i).PicUrl)
                                .append(".png")
                                .toString());
                    }
                    // The listener's fragment supplies the activity; when the fragment is not
                    // attached, getActivity returns null and the tap opens nothing.
                    FragmentActivity activity = ((GalleryClickHandler) clickListener).fragment.getActivity();
                    if (activity != null) {
                        CoroutineUtils.openLargePicturePager(activity, strings, position, null, 1);
                    }
                }
            });
            // The page's own image uses the same URL form as the tap handler, taken from the entry
            // at this position.
            ImageLoader.with(view.getContext())
                    .load(CommonHelpers.newBuilderWithString("https:")
                            .append(this.imageUrls.get(position).PicUrl)
                            .append(".png")
                            .toString(), (ImageView)childView.findViewById(R.id.gallery_item_image));
            // Index 0 inserts the page as the container's first child; isViewFromObject later
            // matches it by equality with the returned view.
            view.addView(childView, 0);
        } else {
            childView = (View) view.getTag();
        }

        return childView;
    }

    public boolean isViewFromObject(View view, Object obj) {
        return view.equals(obj);
    }

    public int getItemPosition(Object obj) {
        // Returning POSITION_NONE makes the ViewPager treat every page as removed on
        // notifyDataSetChanged, so all pages are rebuilt from the current list.
        return PagerAdapter.POSITION_NONE;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public Parcelable saveState() {
        return null;
    }
}
