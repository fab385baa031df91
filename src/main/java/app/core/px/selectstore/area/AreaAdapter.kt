/*
 * Shows one list at a time from the view model: the city groups in City mode, and the areas of the
 * selected city in Area mode. Tapping a city selects it and switches to Area mode. Tapping an area
 * reports its id and name to the view model.
 */
package app.core.px.selectstore.area

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid of the area search tab: the cities, or the areas of the picked city.
 */
class AreaAdapter(owner: LifecycleOwner, private val viewModel: LoginStateChanger) :
    RecyclerView.Adapter<AreaAdapter.CellHolder>() {

    enum class AreaListMode {
        City,
        Area
    }

    var listMode = AreaListMode.City

    init {
        // Any change of the groups redraws the whole list; the observer is tied to the owner's
        // lifecycle.
        viewModel.cityAreaGroups.observe(owner) { notifyDataSetChanged() }
    }

    override fun getItemCount(): Int = when (listMode) {
        // A null value counts as an empty list, so the grid shows nothing before the groups
        // arrive.
        AreaListMode.City -> viewModel.cityAreaGroups.value.orEmpty().size
        AreaListMode.Area -> viewModel.selectedCity?.cityAreaList.orEmpty().size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        // Twelve density-independent pixels: at density 2.0 the padding is 24 pixels.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val cell = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            setPadding(0, padding, 0, padding)
            // Kotlin types this literal as Long because it is beyond Int's range, hence toInt.
            setBackgroundColor(0xFFF2F2F2.toInt())
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return CellHolder(cell)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val cell = holder.itemView as TextView
        when (listMode) {
            AreaListMode.City -> {
                val group = viewModel.cityAreaGroups.value.orEmpty()[position]
                cell.text = group.cityName
                // The listener captures this bind's group; switching the mode needs
                // notifyDataSetChanged because every row changes.
                cell.setOnClickListener {
                    viewModel.selectCity(group)
                    listMode = AreaListMode.Area
                    notifyDataSetChanged()
                }
            }
            AreaListMode.Area -> {
                val area = viewModel.selectedCity?.cityAreaList.orEmpty()[position]
                cell.text = area.name
                // A null area name is passed on as an empty string.
                cell.setOnClickListener { viewModel.selectArea(area.id, area.name.orEmpty()) }
            }
        }
    }

    class CellHolder(view: View) : RecyclerView.ViewHolder(view)
}
