/*
 * Shows a member level or member card description in a web view, set up from the fragment's
 * arguments. onCreate reads the description type and card name, then prefixes the inherited HTML
 * with a viewport tag that fixes the width and disables zooming. onActivityCreated then sets the
 * title for card descriptions, hides the bottom navigation and turns on back navigation when the
 * host is a ContentFragmentHolderActivity.
 */
package com.torlanix.brivanor.v2.level;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.web.WebViewWithControlsFragment;

import app.BottomNavigationHelper;
import com.torlanix.shop.s039996.R;

public class MemberLevelDescriptionFragment extends WebViewWithControlsFragment {

    public enum DescType {
        CardDesc,
        MemberLevelDesc
    }

    public String memberCardName;
    public String descType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only CardDesc gets a title built from the card name; MemberLevelDesc keeps the inherited
        // title.
        if (DescType.CardDesc.toString().equals(descType)) {
            setActionBarTitle(pageTitleOverride = getString(R.string.member_level_card_desc, memberCardName));
        }
        BottomNavigationHelper.INSTANCE.updateBottomNavVisibility(getActivity(), false);
        if (getActivity() instanceof ContentFragmentHolderActivity) {
            ((ContentFragmentHolderActivity) getActivity()).initBackNavigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memberCardName = getArguments().getString("MemberCardName", "");
        descType = getArguments().getString("DescType", "");
        String metaName = "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1,user-scalable=no,maximum-scale=1.0\">\n";
        htmlContent = new StringBuilder(metaName).append(htmlContent).toString();
    }
}
