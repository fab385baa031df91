/*
 * Click handler that calls requestLocationPermission on the fragment's activity with 1002,
 * ignoring which view was clicked.
 */
package app.retailstore.pickup

import android.view.View
import app.core.util.requestLocationPermission
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment

class LaunchRequestClickListener(val fragment: RetailStoreAddressSelectFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity.requestLocationPermission(1002)
    }
}
