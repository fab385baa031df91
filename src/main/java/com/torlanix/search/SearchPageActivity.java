/*
 * Shows SearchPageFragment as this activity's content through the base content-fragment activity.
 */
package com.torlanix.search;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;

public class SearchPageActivity extends NyBaseContentFragmentActivity {
    @Override
    public Fragment getContentFragment() {
        return new SearchPageFragment();
    }
}
