/*
 * Bottom sheet that lists every Language and marks the one stored in Preferences as selected. The
 * chosen language is passed to a callback that the caller sets with onSelected.
 */
package com.gallerix.tasker_new.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.LanguageAdapter
import com.gallerix.tasker_new.model.enums.Language
import com.gallerix.tasker_new.ui.bottom.BaseBottomSheet
import javax.inject.Inject

class ChangeLanguageDialogFragment
    : BaseBottomSheet(R.layout.dialog_change_language) {

    @Inject
    lateinit var preferences: Preferences

    init {
        // Injection runs in the constructor, so preferences is ready before onReady reads it.
        App.appComponent.inject(this)
    }

    // Defaults to a no-op, so a tap before onSelected is called does nothing.
    private var onSelected: (Language) -> Unit = { _ -> }

    fun onSelected(onSelect: (Language) -> Unit) {
        this.onSelected = onSelect
    }

    override fun onReady(view: View, savedInstanceState: Bundle?) {
        // Sets isSelected on the enum constants themselves, so the flag is shared by every user of
        // Language. It stays set until the next time this list is built.
        val languages = Language.values().map {
            it.isSelected = it.toString() == preferences.language
            it
        }
        // The lambda reads onSelected when a language is tapped, not when the list is built, so a
        // callback set after onReady is still used.
        view.findViewById<RecyclerView>(R.id.rvLanguages).adapter = LanguageAdapter(requireContext(), languages) { language ->
            onSelected.invoke(language)
        }
    }

}
