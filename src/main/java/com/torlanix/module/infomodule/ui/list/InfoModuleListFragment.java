/*
 * Reuses the recommend fragment's loading and list, but cuts every delivered list down to the
 * items whose type matches the Type argument, ignoring case. The action bar title comes from the
 * arguments, falling back to a string resource. Each argument key is a shared prefix followed by a
 * suffix.
 */
package com.torlanix.module.infomodule.ui.list;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.torlanix.module.infomodule.ui.home.InfoModuleRecommendFragment;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.infomodule.model.InfoModuleItem;

/**
 * The info module as a screen of its own: the items of the type that its route names, under the route's title.
 */
public class InfoModuleListFragment extends InfoModuleRecommendFragment {

    /**
     * Keys are this prefix followed by "ActionbarTitle" or "Type", so callers must put their
     * extras under exactly these names.
     */
    private static final String ARGUMENT = "com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.";

    public static String getFragmentName() {
        return InfoModuleListFragment.class.getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(requireArguments().getString(ARGUMENT + "ActionbarTitle", getString(R.string.web_infomodule_list_title)));
    }

    @Override
    public void showInfoModules(@NonNull List<? extends InfoModuleItem> infoModules) {
        // A missing Type argument gives null, and equalsIgnoreCase(null) is false. Every item is
        // then dropped and the empty view shows.
        String type = requireArguments().getString(ARGUMENT + "Type");
        List<InfoModuleItem> ofType = new ArrayList<>();
        for (InfoModuleItem item : infoModules) {
            if (item.getType().equalsIgnoreCase(type)) {
                ofType.add(item);
            }
        }
        // With no matching item, the list is cleared and the empty view is shown, exactly as if
        // the load had returned nothing.
        if (ofType.isEmpty()) {
            showEmpty();
        } else {
            super.showInfoModules(ofType);
        }
    }
}
