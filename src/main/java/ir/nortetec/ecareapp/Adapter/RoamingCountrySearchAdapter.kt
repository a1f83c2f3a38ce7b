/*
 * Countries are shown as rows of item_roaming_country, and a tapped row's Country is handed to
 * onItemClick. filter builds a sublist from the constructor's list and passes it to submitList.
 * CountryDiffCallback is the comparison BaseAdapter is built with.
 */
package ir.nortetec.ecareapp.Adapter

import android.view.View
import ir.nortetec.ecareapp.Models_Main.Country
import ir.nortetec.ecareapp.R
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil

/**
 * The country list of the older roaming page's country search dialog: names filtered by the typed
 * prefix; a tap hands back the country.
 */
class RoamingCountrySearchAdapter(
        private val countries: List<Country>,
        private val onItemClick: (Country) -> Unit
) : BaseAdapter<Country>(R.layout.item_roaming_country, CountryDiffCallback) {

    init {
        // The full list is kept in countries so filter can always start from it, not from the last
        // filtered result.
        submitList(countries)
    }

    override fun bind(view: View, data: Country) {
        view.findViewById<TextView>(R.id.txt_country_name).text = data.name
        // The listener is replaced on every bind, so a recycled view always reports its current
        // country.
        view.setOnClickListener {
            onItemClick.invoke(data)
        }
    }

    // Matching is a case-sensitive prefix test; an empty string restores the full list.
    fun filter(filterStr: String) {
        // Given Iran, Iraq and Italy, "Ir" keeps Iran and Iraq in their original order, while "ir"
        // keeps none of them.
        val filteredCountryList = if (filterStr.isEmpty()) {
            countries
        } else {
            countries.filter {
                it.name.startsWith(prefix = filterStr)
            }
        }
        submitList(filteredCountryList)
    }
}

/** Rows are the same country when their ids match; they show the same when name and id match. */
object CountryDiffCallback : DiffUtil.ItemCallback<Country>() {
    /**
     * Identity rests on id alone, so a country whose name differs between two lists counts as the
     * same row with changed contents.
     */
    override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Country, newItem: Country) =
        oldItem.id == newItem.id && oldItem.name == newItem.name
}
