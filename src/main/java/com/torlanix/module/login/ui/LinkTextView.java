/*
 * Compound view that inflates a layout holding a privacy text and a member-rights text, and lets a
 * caller attach a separate click listener to each. Both texts are looked up once in the
 * constructor, so the setters rely on the layout supplying both ids.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.shop.s039996.R;

public class LinkTextView extends LinearLayout {
    public TextView privacyText;
    public TextView memberRightText;

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = inflate(context, R.layout.login_link_text_layout, this);
        privacyText = v.findViewById(R.id.id_tv_privacy);
        memberRightText = v.findViewById(R.id.id_tv_memberright);
    }

    public void setMemberRightListener(OnClickListener listener) {
        memberRightText.setOnClickListener(listener);
    }

    public void setPrivacyListener(OnClickListener listener) {
        privacyText.setOnClickListener(listener);
    }
}
