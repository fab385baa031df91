/*
 * Holds one country row, its TextView label and the bound profile, and passes a click on the row
 * to the listener with that profile.
 */
package login.country

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.login.CountryProfile
import i.a.a.b.countrycode.OnCountrySelectedListener

class CountryViewHolder(
    view: TextView,
    onCountrySelectedListener: OnCountrySelectedListener
) : RecyclerView.ViewHolder(view) {

    var nameText: TextView = view

    var profile: CountryProfile? = null

    init {
        itemView.setOnClickListener {
            // The profile is read when the click happens, so rebinding changes what is sent, and a
            // click before the first bind does nothing.
            profile?.let {
                onCountrySelectedListener.onCountrySelected(it)
            }
        }
    }
}
