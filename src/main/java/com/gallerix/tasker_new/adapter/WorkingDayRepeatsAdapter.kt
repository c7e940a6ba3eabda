/*
 * Builds one day-of-week row per WorkingDayRepeat inside a LinearLayout, and lets the caller
 * enable or disable all rows together. The constructor puts the repeats in the order given by
 * DayOfWeekEnum.correctListAccordingToFirstDayOfWeek. inflateViewGroup then creates and binds a
 * DayOfWeekViewHolder for each repeat and records it in a map keyed by that repeat. enableDays and
 * disableDays walk that map, so they reach only rows recorded by an earlier inflateViewGroup call.
 */
package com.gallerix.tasker_new.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnRepeatClickListener
import com.gallerix.tasker_new.model.DayOfWeekEnum
import com.gallerix.tasker_new.model.local.WorkingDayRepeat
import com.gallerix.tasker_new.view_holder.DayOfWeekViewHolder

class WorkingDayRepeatsAdapter(rowRepeats : List<WorkingDayRepeat>,
                               private val onRepeatClickListener : OnRepeatClickListener) {
    private val repeats : List<WorkingDayRepeat>
    private val viewHolderDays : HashMap<WorkingDayRepeat, DayOfWeekViewHolder> = hashMapOf()

    init {
        //re-arrange days according to first day of week
        repeats = DayOfWeekEnum.correctListAccordingToFirstDayOfWeek.map {
            // first throws NoSuchElementException if rowRepeats has no repeat for a day in the
            // ordered list; repeats for days missing from that list are dropped.
            day -> rowRepeats.first{ repeat-> repeat.dayOfWeek == day }
        }
    }

    fun inflateViewGroup(context : Context, viewGroupDays : LinearLayout?){
        // The map is never cleared, so inflating again replaces the holder stored for each repeat.
        // With a null group, the views are still inflated and recorded but attached nowhere.
        viewGroupDays?.removeAllViews()
        for(repeat in repeats){
            val view = LayoutInflater.from(context).inflate(R.layout.item_week_day, viewGroupDays, false)!!

            val viewHolder = DayOfWeekViewHolder(context, view, onRepeatClickListener)
            viewHolder.bind(repeat)
            viewGroupDays?.addView(view)

            viewHolderDays[repeat] = viewHolder
        }
    }

    fun enableDays(){
        for(hashItem in viewHolderDays) hashItem.value.enable(hashItem.key)
    }

    fun disableDays(){
        for(hashItem in viewHolderDays){
            hashItem.value.disable(hashItem.key)
            // Disabling also clears the selection flag on the repeat object itself, so callers
            // holding the same repeats see it reset.
            hashItem.key.isSelected = false
        }
    }

}
