/*
 * Backs a view pager with two lists that callers fill in parallel: tab names and their fragments.
 * The page count comes from the fragment list, and each title comes from the name at the same
 * index. Each fragment the pager instantiates that implements SubjectAware receives the adapter's
 * shared snackbar ReplaySubject, so pageSubject should be assigned before pages are created.
 */
package app.callback;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlanix.shop.s039996.R;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Index-aligned with fragments, so getPageTitle needs a name at every fragment position.
     */
    public final ArrayList<String> titles;
    public final ArrayList<Fragment> fragments;
    public Context context;
    /**
     * Passed to every SubjectAware page in instantiateItem, and passed as null if never assigned.
     */
    public ReplaySubject<SnackbarHolder> pageSubject;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.titles = new ArrayList<>();
        this.fragments = new ArrayList<>();
        this.context = context;
    }


    @Override
    public int getCount() {
        return this.fragments.size();
    }


    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The Home tab takes its title from a fixed string resource instead of the locale map
        // lookup.
        if (MainTabHelper.Tab.Home.toString().equals(this.titles.get(position))) {
            return this.context.getString(R.string.main_tab_home_whats_news);
        }

        return MainTabHelper.getTabDisplayName(this.titles.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a fragment the FragmentManager already holds rather than a new
        // one from getItem, so wiring the subject here covers both cases.
        final Object obj = super.instantiateItem(container, position);

        if (obj instanceof Fragment) {
            final Fragment fragment = (Fragment) obj;

            if (fragment instanceof SubjectAware) {
                final SubjectAware aware = (SubjectAware) fragment;
                aware.setPageSubject(pageSubject);
            }
        }
        return obj;
    }
}
