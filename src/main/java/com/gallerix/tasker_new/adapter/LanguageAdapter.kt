/*
 * Shows each Language as a checkbox row whose checked state comes from isSelected and whose label
 * comes from title(context). Toggling a box hands that language to onSelected, and any change to
 * selection state is left to the caller.
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.enums.Language
import com.gallerix.tasker_new.view_holder.BaseViewHolder

class LanguageAdapter(
    private val context: Context,
    private val items: List<Language>,
    private val onSelected: (Language) -> Unit
) : BaseRecyclerViewAdapter<LanguageAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    inner class VH(private val view: View) : BaseViewHolder(view) {
        fun bind(language: Language) {
            // The listener is cleared before isChecked is set so that rebinding a recycled row
            // does not fire onSelected for the language it showed before or the one it shows now.
            view.findViewById<CheckBox>(R.id.chb).setOnCheckedChangeListener(null)
            view.findViewById<CheckBox>(R.id.chb).isChecked = language.isSelected
            view.findViewById<CheckBox>(R.id.chb).text = language.title(context)
            view.findViewById<CheckBox>(R.id.chb).setOnCheckedChangeListener { _, _ -> onSelected(language) }
        }
    }
}
