/*
 * Dialog button handler that opens the app's own store listing through a market URI built from the
 * activity's package name.
 */
package app.brivanor.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.brivanor.v2.BrivaNorFragmentV2;

public class MarketLinkClickListener implements DialogInterface.OnClickListener {
    public final BrivaNorFragmentV2.DialogHelper owner;
    public MarketLinkClickListener(BrivaNorFragmentV2.DialogHelper dialogHolder) {
        owner = dialogHolder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getActivity must be non-null here, so the fragment has to be attached when the button is
        // tapped.
        Uri uri = Uri.parse("market://details?id=" + owner.fragment.getActivity().getPackageName());
        Intent goToMarket = new Intent(
                Intent.ACTION_VIEW, uri);
        try {
            // If no installed app handles market URIs, ActivityNotFoundException is caught and the
            // tap has no effect.
            owner.fragment.getActivity().startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }
}
