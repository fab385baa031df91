/*
 * Activity whose content is a new MemberLoyaltyPointFragment, made each time the base class asks
 * for its content fragment.
 */
package com.torlanix.brivanor.v2.loyaltypoint;

import androidx.fragment.app.Fragment;

import com.torlanix.activity.NyBaseContentFragmentActivity;

public class MemberLoyaltyPointActivity extends NyBaseContentFragmentActivity {
    @Override
    public Fragment getContentFragment() {
        return new MemberLoyaltyPointFragment();
    }
}
