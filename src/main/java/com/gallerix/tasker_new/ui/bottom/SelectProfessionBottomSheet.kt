/*
 * Bottom sheet where the user picks one of two option rows and confirms with a done button. Each
 * row click first clears both rows through cleanUp. It then toggles the clicked row, giving it the
 * lime icon and checked box when selected, and records its type string. Done reads the title of
 * the clean row if that row is selected, otherwise the handyman title. It passes that title with
 * the recorded type to the listener and dismisses.
 */
package com.gallerix.tasker_new.ui.bottom

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gallerix.tasker_new.R

/**
 * Extends BottomSheetDialogFragment directly rather than BaseBottomSheet, so it inflates its own
 * layout in onCreateView and supplies its theme through getTheme.
 */
class SelectProfessionBottomSheet : BottomSheetDialogFragment() {

    interface OnProfessionSelectedListener {
        fun onSelected(type: String?, title: String?)
    }

    /**
     * Value of the last clicked row, either "Cleaner" or "Tasker". It stays null until a row is
     * clicked, and cleanUp never resets it.
     */
    private var type: String? = null

    private var listener: OnProfessionSelectedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_select_profession, container, false)

    /**
     * Views are looked up through requireView() here and in every click handler, so these handlers
     * only work while the sheet's view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.clean_button).apply {
            setOnClickListener { onCleanClicked() }
        }
        requireView().findViewById<RelativeLayout>(R.id.handyman_button).apply {
            setOnClickListener { onHandymanClicked() }
        }
        requireView().findViewById<TextView>(R.id.btn_done).apply {
            setOnClickListener {
                // The title depends only on the clean row's selected flag. If that row is not
                // selected, the handyman title is used, even when nothing was clicked and type is
                // still null.
                val title = requireView().findViewById<TextView>(
                    if (requireView().findViewById<RelativeLayout>(R.id.clean_button).isSelected) R.id.title_clean
                    else R.id.title_handyman
                ).text.toString()
                listener?.onSelected(
                    type = type,
                    title = title
                )
                dismiss()
            }
        }
    }

    fun setListener(listener: OnProfessionSelectedListener) {
        this.listener = listener
    }

    private fun onCleanClicked() {
        // cleanUp runs first so that only one row can look selected. It leaves both rows
        // unselected, so the toggle below always starts from false.
        cleanUp()
        requireView().findViewById<RelativeLayout>(R.id.clean_button).apply {
            isSelected = !isSelected
            // type is assigned whether or not the row ends up selected.
            type = "Cleaner"
            if (isSelected) {
                // Selected look: lime background tint, white icon tint and the checked box image.
                requireView().findViewById<ImageView>(R.id.icon).backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.lime)
                requireView().findViewById<ImageView>(R.id.icon).setColorFilter(Color.WHITE)
                requireView().findViewById<ImageView>(R.id.checkBox_clean)
                    .setImageResource(R.drawable.ic_checked)
            } else {
                // Unselected look, the same one cleanUp applies to this row.
                requireView().findViewById<ImageView>(R.id.icon).backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.windowBg)
                requireView().findViewById<ImageView>(R.id.icon).setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dark_gray_text_secondary
                    )
                )
                requireView().findViewById<ImageView>(R.id.checkBox_clean)
                    .setImageResource(R.drawable.ic_checked_none)
            }
        }
    }

    private fun onHandymanClicked() {
        // Same steps as onCleanClicked, but for the handyman row, using its own icon and checkbox
        // views and the value "Tasker".
        cleanUp()
        requireView().findViewById<RelativeLayout>(R.id.handyman_button).apply {
            isSelected = !isSelected
            type = "Tasker"
            if (isSelected) {
                requireView().findViewById<ImageView>(R.id.icon_handyman).backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.lime)
                requireView().findViewById<ImageView>(R.id.icon_handyman).setColorFilter(Color.WHITE)
                requireView().findViewById<ImageView>(R.id.checkBox_handyman)
                    .setImageResource(R.drawable.ic_checked)
            } else {
                requireView().findViewById<ImageView>(R.id.icon_handyman).backgroundTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.windowBg)
                requireView().findViewById<ImageView>(R.id.icon_handyman).setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.dark_gray_text_secondary
                    )
                )
                requireView().findViewById<ImageView>(R.id.checkBox_handyman)
                    .setImageResource(R.drawable.ic_checked_none)
            }
        }
    }

    /**
     * Puts both rows in the unselected state: selected flags off, windowBg background tint,
     * secondary gray icon tint and the empty checkbox image. It leaves type as it was.
     */
    private fun cleanUp() {
        requireView().findViewById<RelativeLayout>(R.id.handyman_button).isSelected = false
        requireView().findViewById<RelativeLayout>(R.id.clean_button).isSelected = false
        requireView().findViewById<ImageView>(R.id.icon_handyman).backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.windowBg)
        requireView().findViewById<ImageView>(R.id.icon_handyman).setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_gray_text_secondary
            )
        )
        requireView().findViewById<ImageView>(R.id.checkBox_handyman)
            .setImageResource(R.drawable.ic_checked_none)
        requireView().findViewById<ImageView>(R.id.icon).backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.windowBg)
        requireView().findViewById<ImageView>(R.id.icon).setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.dark_gray_text_secondary
            )
        )
        requireView().findViewById<ImageView>(R.id.checkBox_clean)
            .setImageResource(R.drawable.ic_checked_none)
    }

    /**
     * Applies BottomSheetDialogTheme to this sheet's dialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
