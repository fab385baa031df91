package com.torlanix.module.infomodule.ui.list;

import android.os.Bundle;

import com.torlanix.module.infomodule.ui.home.InfoModuleRecommendFragment;

import app.R;

/**
 * The info module as a screen of its own, under its own title.
 */
public class InfoModuleListFragment extends InfoModuleRecommendFragment {

    public static String getFragmentName() {
        return InfoModuleListFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.web_infomodule_list_title));
    }
}
