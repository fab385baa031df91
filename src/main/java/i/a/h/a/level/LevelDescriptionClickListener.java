/*
 * Opens the member level description screen when a view is clicked. Each click reads the
 * description HTML from the fragment's memberCardInfo at that moment. It packs that HTML with the
 * tier's card name and fixed type and title flags into a Bundle, then starts
 * MemberLevelDescriptionFragment through ActivityLauncher in the fragment's current activity.
 */
package i.a.h.a.level;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.launcher.ActivityLauncher;

import com.torlanix.data.model.brivanor.CrmMemberTier;
import com.torlanix.brivanor.v2.level.MemberLevelDescriptionFragment;
import com.torlanix.brivanor.v2.level.MemberLevelFragment;

public class LevelDescriptionClickListener implements View.OnClickListener {

    public final MemberLevelFragment fragment;
    public final CrmMemberTier tier;

    public LevelDescriptionClickListener(MemberLevelFragment fragment, CrmMemberTier tier) {
        this.fragment = fragment;
        this.tier = tier;
    }

    @Override
    public void onClick(View v) {
        // Both fragment.memberCardInfo and tier must be non-null at click time, since their fields
        // are read without checks.
        FragmentActivity activity = fragment.getActivity();

        String html = fragment.memberCardInfo.Description;
        Bundle args = new Bundle();
        args.putString("DescType", "CardDesc");
        args.putString("MemberCardName", tier.MemberCardName);
        args.putString("com.torlanix.extra.html", html);
        args.putBoolean("com.torlanix.extra.ismodifytitle", false);

        ActivityLauncher launcher = ActivityLauncher.create(MemberLevelDescriptionFragment.class);
        launcher.arguments = args;
        launcher.start(activity);
    }
}
