/*
 * Handles favorite-row events for SalePageAdapter by reaching the hosting fragment through the
 * adapter's listener. Every method casts that listener to TraceTelreMexFragment.Listener, so any
 * other Listener type makes these calls throw ClassCastException. A cart add shows the fragment's
 * progress dialog when it starts and dismisses it on success. Selecting a row opens its sale page,
 * and removal is passed to the fragment's removeFavoriteItem.
 */
package app.trace.salepage

import app.R
import app.data.model.favorite.FavoriteItem
import app.prompt.CoroutineUtils
import com.torlanix.trace.TraceTelreMexFragment

class SalePageFavoriteListener(val adapter: SalePageAdapter) : TraceItemViewHolder.Listener {

    override fun onAddStart() {
        (adapter.mListener as TraceTelreMexFragment.Listener).let {
            // Nothing happens when the fragment has no dialog. A dialog that is already showing is
            // left alone, and a newly shown one cannot be cancelled by the user.
            if (it.fragment.progressDialog != null) {
                if (!it.fragment.progressDialog!!.isShowing) {
                    it.fragment.progressDialog!!.setTitle(R.string.add_cart_data_processing)
                    it.fragment.progressDialog!!.setCancelable(false)
                    it.fragment.progressDialog!!.show()
                }
            }
        }
    }

    override fun onAddSuccess() {
        (adapter.mListener as TraceTelreMexFragment.Listener).let {
            if (it.fragment.progressDialog != null) {
                if (it.fragment.progressDialog!!.isShowing) {
                    it.fragment.progressDialog!!.dismiss()
                }
            }
        }
    }

    override fun onAddEnd() {
        adapter.mListener as TraceTelreMexFragment.Listener
    }

    override fun onItemSelected(favoriteItem: FavoriteItem, position: Int) {
        CoroutineUtils.openNormalSalePage((adapter.mListener as TraceTelreMexFragment.Listener).fragment.activity, favoriteItem.salePageId)
    }

    override fun onItemRemove(favorite: FavoriteItem, position: Int) {
        (adapter.mListener as TraceTelreMexFragment.Listener).let {
            // The removal passes the row position and a string resource label to the fragment
            // along with the fragment itself.
            TraceTelreMexFragment.removeFavoriteItem(
                it.fragment,
                position,
                it.fragment.getString(R.string.ga_data_action_favorite_remove_trace_remove_button)
            )
        }
    }

}
