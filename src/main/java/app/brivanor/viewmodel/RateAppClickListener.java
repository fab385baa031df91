/*
 * Dialog button handler that opens this app's store page through a market URI, in the same way as
 * MarketLinkClickListener.
 */
package app.brivanor.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.brivanor.v2.BrivaNorFragmentV2;

public class RateAppClickListener implements DialogInterface.OnClickListener {
    public final BrivaNorFragmentV2.DialogHelper owner;
    public RateAppClickListener(BrivaNorFragmentV2.DialogHelper dialogHolder) {
        owner = dialogHolder;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name comes from the fragment's activity, which must be attached when the
        // button is tapped.
        Uri uri = Uri.parse("market://details?id=" + owner.fragment.getActivity().getPackageName());
        Intent myAppLinkToMarket = new Intent(
                Intent.ACTION_VIEW, uri);
        try {
            // A device with no app for market URIs throws ActivityNotFoundException, which is
            // caught so the click simply does nothing.
            owner.fragment.getActivity().startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }
}
