/*
 * Supplies one fragment per NotifyTabItem to a ViewPager. Each fragment is built from the tab's
 * class name with the tab's arguments, and the tab's title serves as the page title.
 */
package app.notify.tab;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class NotifyPagerAdapter extends FragmentStatePagerAdapter {

    public final Context context;
    public int count = 0;
    public List<NotifyTabItem> tabs;

    public NotifyPagerAdapter(FragmentActivity context, FragmentManager fm, List<NotifyTabItem> tabs) {
        super(fm);
        this.context = context;
        // The count is fixed at construction, so later changes to tabs are not reflected by
        // getCount.
        this.count = tabs.size();
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; FragmentStatePagerAdapter decides when to call it
        // and saves page state.
        return Fragment.instantiate(context, tabs.get(position).fragmentClassName, tabs.get(position).arguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
