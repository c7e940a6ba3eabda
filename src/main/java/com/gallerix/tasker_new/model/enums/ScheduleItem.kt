/*
 * Maps each kind of schedule row to its layout, view holder and binding. An adapter can pick a
 * view type from a view model, then build and bind the matching holder from that view type. The
 * layout resource id doubles as the view type. The two companion lookups turn a model or a view
 * type back into an enum entry.
 */
package com.gallerix.tasker_new.model.enums

import android.view.View
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.ScheduleOrdersAdapter.ScheduleItemViewModel
import com.gallerix.tasker_new.interfaces.OnFreeTimeClickListener
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.view_holder.BaseScheduleViewHolder
import com.gallerix.tasker_new.view_holder.FreeTimeViewHolder
import com.gallerix.tasker_new.view_holder.ScheduleOrderViewHolder

enum class ScheduleItem {
    ORDER {
        override fun isSuitable(model: ScheduleItemViewModel) = model is ScheduleItemViewModel.OrderViewModel

        // The listener passed in must implement OnOrderClickListener, or the cast throws
        // ClassCastException.
        override fun createViewHolder(view: View, onClickListener: Any): ScheduleOrderViewHolder {
            return ScheduleOrderViewHolder(view, onClickListener as OnOrderClickListener)
        }

        // The holder must come from ORDER.createViewHolder and the model must be an
        // OrderViewModel, since both are cast without checks.
        override fun bind(holder: BaseScheduleViewHolder, model: ScheduleItemViewModel, isNewOrder: Boolean) {
            (holder as ScheduleOrderViewHolder).bind(model as ScheduleItemViewModel.OrderViewModel, isNewOrder)
        }

        override fun viewType() = R.layout.item_order_small
    },
    FREE_TIME {
        override fun isSuitable(model: ScheduleItemViewModel) = model is ScheduleItemViewModel.FreeTimeViewModel

        // The listener must implement OnFreeTimeClickListener, or the cast throws.
        override fun createViewHolder(view: View, onClickListener: Any): FreeTimeViewHolder {
            return FreeTimeViewHolder(view, onClickListener as OnFreeTimeClickListener)
        }

        override fun bind(holder: BaseScheduleViewHolder, model: ScheduleItemViewModel, isNewOrder: Boolean) {
            (holder as FreeTimeViewHolder).bind(model as ScheduleItemViewModel.FreeTimeViewModel, isNewOrder)
        }

        override fun viewType() = R.layout.item_schedule_free_time
    },
    ;

    abstract fun isSuitable(model: ScheduleItemViewModel): Boolean
    abstract fun createViewHolder(view: View, onClickListener: Any): BaseScheduleViewHolder
    abstract fun bind(holder: BaseScheduleViewHolder, model: ScheduleItemViewModel, isNewOrder: Boolean = false)
    abstract fun viewType(): Int

    companion object {
        /**
         * Scans the entries in declaration order for a matching layout id, and throws
         * NoSuchElementException when none matches.
         */
        fun get(viewType: Int) = values().first { it.viewType() == viewType }
        /**
         * Returns the first entry whose isSuitable accepts the model, so a FreeTimeViewModel gives
         * FREE_TIME. Any other subtype makes first throw NoSuchElementException.
         */
        fun get(model: ScheduleItemViewModel) = values().first { it.isSuitable(model) }
    }
}
