/*
 * Opens search results inside a drawer activity, either from an ACTION_SEARCH intent or from
 * keyword and type extras. In both cases it passes a keyword and a search type to
 * showSearchResult, which places a new SearchResultFragment into the result container.
 */
package com.torlanix.search;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseDrawerActivity;
import com.torlanix.search.result.SearchResultFragment;
import com.torlanix.search.result.SearchResultFragmentArgument;

import com.torlanix.shop.s039996.R;
import app.navigation.route.FragmentRouter;
import i.a.search.SearchHistory;

public class SearchViewNavContentsActivity extends NyBaseDrawerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchview_nav_contents);
        setSupportActionBar((Toolbar) findViewById(R.id.activity_main_toolbar));
        Intent intent = getIntent();
        // Read before the branch, but used only when the intent is not ACTION_SEARCH.
        String searchType = intent.getStringExtra("com.torlanix.searchview.SEARCH_TYPE");

        /**
         * 接收手機輸入法搜尋
         */
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Searches sent by the keyboard are saved to search history and always use the fixed
            // search-type string, ignoring any type extra.
            String query = intent.getStringExtra(SearchManager.QUERY);
            SearchHistory searchHistory = new SearchHistory((this));

            searchHistory.addHistory(query);

            showSearchResult(query, getString(R.string.fa_search_type_search));
        } else {
            // Other launches take the keyword and the type from the intent extras, and either one
            // may be absent.
            String keyword = getIntent().getStringExtra("com.torlanix.searchview.SEARCH_KEYWORD");

            showSearchResult(keyword, searchType);
        }
    }

    /**
     * Only the keyword is set in the result argument. The other text fields are empty strings and
     * the list is empty. The search type travels under its own bundle key. The router builds the
     * fragment into result_layout_fragment before it navigates from this activity.
     */
    public final void showSearchResult(String keyword, String searchType) {
        FragmentRouter router = new FragmentRouter();
        Fragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.torlanix.search.result.ARG",
                new SearchResultFragmentArgument(keyword, "", "", "", "", "", "", java.util.Collections.emptyList()));
        bundle.putString("com.torlanix.extra.searchType", searchType);
        fragment.setArguments(bundle);
        router.fragment = fragment;
        router.containerId = R.id.result_layout_fragment;
        router.build();
        router.navigate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        trackScreen(getString(R.string.ga_screen_name_search_page));
    }

}
