/*
 * A dialog that shows a time-interval string and a list of repeat days, and lets the user toggle
 * days on and off. It reports the chosen days back through OnFinishClickListener. Each tap on a
 * row comes back through onRepeatClick, which adds or removes that day in the adapter's
 * selectedItems. When the button is pressed, that same list goes to the listener together with the
 * isDelete flag. With isDelete set, the button is restyled red and relabelled, but the flow is
 * otherwise the same.
 */
package com.gallerix.tasker_new.ui.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.WorkWeekDayAdapter
import com.gallerix.tasker_new.interfaces.OnRepeatClickListener
import com.gallerix.tasker_new.model.local.WorkingDay
import com.gallerix.tasker_new.model.local.WorkingDayRepeat

class TimeIntervalRepeatDialog(
    private val times: String,
    private val listener: OnFinishClickListener,
    private val isDelete: Boolean = false
) : DialogFragment(), OnRepeatClickListener {

    /**
     * Built when the dialog is constructed, from a fresh WorkingDay's repeats copied into a
     * mutable list; passing this as the listener routes row taps to onRepeatClick.
     */
    private val adapter = WorkWeekDayAdapter(WorkingDay().repeats.toMutableList(), this)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_ask_repeat_work_days, container, false)
    }

    override fun getTheme(): Int {
        return R.style.MyDialogFragment
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delete mode only changes the button's look and text, and isDelete is forwarded in
        // onFinish so the receiver can tell the two modes apart.
        if (isDelete) {
            requireView().findViewById<TextView>(R.id.btnAdd).setBackgroundResource(R.drawable.btn_main_red_background)
            requireView().findViewById<TextView>(R.id.btnAdd).text = getString(R.string.delete)
        }
        requireView().findViewById<RecyclerView>(R.id.rvWeekDays).adapter = adapter
        requireView().findViewById<TextView>(R.id.tvReviewTimeInterval).text = times
        requireView().findViewById<TextView>(R.id.btnAdd).setOnClickListener {
            // The list handed over is the adapter's own selectedItems, the same one onRepeatClick
            // mutates; dismissAllowingStateLoss avoids the exception plain dismiss throws after
            // state has been saved.
            listener.onFinish(adapter.selectedItems, isDelete)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then, which stretches the dialog to
        // full width with height fitting its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Toggles the tapped day: the first tap on a day adds it with isSelected set to true, and a
     * second tap removes it from selectedItems; the row is then redrawn at its position in
     * adapter.days.
     */
    override fun onRepeatClick(repeat: WorkingDayRepeat) {
        if (adapter.selectedItems.contains(repeat)) adapter.selectedItems.remove(
            repeat
        ) else adapter.selectedItems.add(repeat.apply {
            isSelected = true
        })
        adapter.notifyItemChanged(adapter.days.indexOf(repeat))
    }

    interface OnFinishClickListener {
        fun onFinish(selectedDays: List<WorkingDayRepeat>, isDelete: Boolean)
    }
}
