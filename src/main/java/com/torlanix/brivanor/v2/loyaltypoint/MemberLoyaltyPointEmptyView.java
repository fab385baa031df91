/*
 * Full-size layout that inflates a centered empty-state layout and lets callers change its message
 * through the exposed text view.
 */
package com.torlanix.brivanor.v2.loyaltypoint;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;

public class MemberLoyaltyPointEmptyView extends RelativeLayout {
    public TextView emptyText;

    public MemberLoyaltyPointEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so the layout root's own params from its XML are not applied;
        // the view is attached afterwards with addView.
        View rootView = RelativeLayout.inflate(this.getContext(), R.layout.member_loyalty_point_empty_view, null);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.emptyText = (TextView) rootView.findViewById(R.id.member_loyalty_point_empty_text);
        this.setGravity(Gravity.CENTER);
        this.addView(rootView);
    }

    public void setEmptyWording(String msg) {
        this.emptyText.setText(msg);
    }
}
