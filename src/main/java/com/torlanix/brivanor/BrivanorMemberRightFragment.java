/*
 * Shows the member card's benefit text on a screen titled with the member-rights string.
 * onCreateView inflates the layout, finds the text view and reads the member data stored under
 * "BRIVANOR_DATA". onResume then writes the benefit text each time the fragment comes back to the
 * foreground.
 */
package com.torlanix.brivanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;

import com.torlanix.shop.s039996.R;

public class BrivanorMemberRightFragment extends ActionBarFragment {

    public VipMemberDataRoot memberData;
    public TextView benefitTextView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActionBarTitleRes(R.string.brivanor_memberright);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brivanor_privacy_layout, container, false);
        this.benefitTextView = (TextView) view.findViewById(R.id.brivanor_memberright_privacy);
        this.memberData = getArguments().getParcelable("BRIVANOR_DATA");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The getDatum().getVipShopMemberCard() chain is not null-checked, so the argument must
        // carry a datum with a card or this throws on every resume.
        this.benefitTextView.setText(this.memberData.getDatum().getVipShopMemberCard().getBenefit());
    }
}
