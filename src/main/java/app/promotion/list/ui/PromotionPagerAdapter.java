/*
 * Pager adapter whose pages come from two parallel lists that callers fill. fragmentClasses gives
 * the class name each page instantiates, and titles gives each page's tab label.
 */
package app.promotion.list.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PromotionPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<String> fragmentClasses = new ArrayList<>();
    public final Context context;

    public PromotionPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.fragmentClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Fragment.instantiate creates the fragment from its class name through a no-argument
        // constructor. titles must hold at least as many entries as fragmentClasses, or
        // getPageTitle throws.
        return Fragment.instantiate(this.context, this.fragmentClasses.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
