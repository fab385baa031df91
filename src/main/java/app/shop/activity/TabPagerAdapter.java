/*
 * A pager adapter whose pages come from the public pages list. Each page creates its fragment by
 * class name with its arguments and supplies its tab title. The pages live in the host fragment's
 * child fragment manager, and only the page on screen is resumed.
 */
package app.shop.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * The pager of a tab page fragment: one page per entry of pages, each built by class name with
 * its argument bundle, titled for the tab strip.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Callers fill this list. As with any PagerAdapter, notifyDataSetChanged must be called after
     * a change for the pager to see the new count.
     */
    public final ArrayList<Page> pages = new ArrayList<>();

    private final Fragment host;

    public TabPagerAdapter(Fragment host) {
        super(host.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.host = host;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        Page page = pages.get(position);
        // requireContext throws if the host is not attached. The named class must be a Fragment
        // with a public no-argument constructor.
        return Fragment.instantiate(host.requireContext(), page.fragmentName, page.arguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    /** One tab: the fragment's class name, its arguments and the tab's title. */
    public static class Page {
        public final String fragmentName;
        public final Bundle arguments;
        public final CharSequence title;

        public Page(String fragmentName, Bundle arguments, CharSequence title) {
            this.fragmentName = fragmentName;
            this.arguments = arguments;
            this.title = title;
        }
    }
}
