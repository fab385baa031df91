/*
 * Pager adapter that creates each tab's fragment from its ShopInfoTab by class name with that
 * tab's arguments, and uses the tab's title as the page title.
 */
package app.shopinfo.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ShopInfoTabAdapter extends FragmentPagerAdapter {

    public Context context;
    public ArrayList<ShopInfoTab> pages = new ArrayList<>();

    public ShopInfoTabAdapter(FragmentActivity activity, FragmentManager fm, ArrayList<ShopInfoTab> pages) {
        super(fm);
        this.context = activity;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition (Object object) {
        // POSITION_NONE makes the pager treat every page as gone whenever the data set changes, so
        // all pages are rebuilt.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return Fragment.instantiate(this.context, (pages.get(position)).fragmentName, pages.get(position).arguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (pages.get(position)).title;
    }
}
