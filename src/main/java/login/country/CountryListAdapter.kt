/*
 * Shows a list of country profiles in a RecyclerView and draws the row whose id matches the
 * selected country with its own layout. getItemViewType picks one of two view types for each row,
 * onCreateViewHolder inflates the matching layout into a CountryViewHolder that carries the click
 * listener, and onBindViewHolder fills that holder with the row's profile and label.
 */
package login.country

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.data.model.login.CountryProfile
import com.torlanix.shop.s039996.R
import i.a.a.b.countrycode.OnCountrySelectedListener

class CountryListAdapter(
    context: Context,
    private val countryList: List<CountryProfile>,
    private val selectedCountry: CountryProfile,
    private val onCountrySelectedListener: OnCountrySelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return countryList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Rows match by id, so every row sharing the selected id gets the selected layout; the
        // selection is fixed when the adapter is built.
        return if (countryList[position].id == selectedCountry.id)
            VIEW_TYPE_SELECTED
        else VIEW_TYPE_NOT_SELECTED

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CountryViewHolder
        val profile = countryList[position]
        holder.profile = countryList[position]
        // For example, englishName "Japan", name "日本" and countryCode "81" give the label "Japan
        // 日本 +81".
        holder.nameText.text = profile.englishName + " " + profile.name + " +" + profile.countryCode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = if (viewType == VIEW_TYPE_SELECTED)
            R.layout.login_country_list_item_selected
        else
            R.layout.login_country_list_item_unselected
        // Both layouts must have a TextView as their root, or this cast throws.
        val v = inflater.inflate(layoutId, parent, false) as TextView
        return CountryViewHolder(v, onCountrySelectedListener)
    }

    companion object {
        private const val VIEW_TYPE_NOT_SELECTED = 0
        private const val VIEW_TYPE_SELECTED = 1
    }

}
