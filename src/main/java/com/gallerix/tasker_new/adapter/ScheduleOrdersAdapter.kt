/*
 * Merges the tasker's orders and the intervals of one free-time record into a single list sorted
 * by start time. updateOrders and updateFreeTimes only replace the sources. notifyItems must then
 * run to rebuild and sort the list and refresh the view. ScheduleItem maps each item to a view
 * type, a holder and a binder.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.interfaces.OnFreeTimeClickListener
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.db.tasker.FreeTimeIntervalRealm
import com.gallerix.tasker_new.model.db.tasker.TaskerFreeTimeRealm
import com.gallerix.tasker_new.model.enums.ScheduleItem
import com.gallerix.tasker_new.utils.parseServerDate
import com.gallerix.tasker_new.utils.setHoursAndMinutes
import com.gallerix.tasker_new.view_holder.BaseScheduleViewHolder

class ScheduleOrdersAdapter(
    private val orders: MutableList<OrderRealm>,
    private var freeTime: TaskerFreeTimeRealm?,
    private val onOrderClickListener: OnOrderClickListener,
    private val onFreeTimeClickListener: OnFreeTimeClickListener,
    private val isNewOrders: Boolean = false
) : BaseRecyclerViewAdapter<BaseScheduleViewHolder>() {

    /**
     * These are the merged rows on screen, and the list stays empty until notifyItems runs.
     */
    private val items = ArrayList<ScheduleItemViewModel>()

    sealed class ScheduleItemViewModel {
        abstract val startTime: Long

        data class FreeTimeViewModel(
            val freeTime: TaskerFreeTimeRealm?,
            val freeTimeInterval: FreeTimeIntervalRealm?
        ) : ScheduleItemViewModel() {
            override val startTime: Long
                get() = parseServerDate(freeTime?.datetime ?: "")?.let {
                    it.setHoursAndMinutes(
                        freeTimeInterval?.startHour ?: 0,
                        freeTimeInterval?.startMinute ?: 0
                    )?.time?.div(1000)
                } ?: 0
        }

        data class OrderViewModel(val order: OrderRealm?) : ScheduleItemViewModel() {
            override val startTime: Long
                get() = (if (order?.status?.isActive == true) {
                    order.datetime
                } else {
                    order?.taskerBeginAt
                }) ?: 0
        }
    }

    override fun getItemViewType(position: Int): Int =
        ScheduleItem.get(items[position]).viewType()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScheduleItem.get(viewType).createViewHolder(buildView(parent, viewType), onOrderClickListener)

    override fun onBindViewHolder(holder: BaseScheduleViewHolder, position: Int) {
        ScheduleItem.get(items[position]).bind(holder, items[position], isNewOrders)
    }

    override fun getItemCount(): Int = items.size

    fun updateOrders(orders: List<OrderRealm>) {
        this.orders.clear()
        this.orders.addAll(orders)
    }

    fun updateFreeTimes(freeTime: TaskerFreeTimeRealm?) {
        this.freeTime = freeTime
    }

    fun notifyItems() {
        items.clear()
        orders.forEach {
            // Deleted or closed Realm objects fail isValid and are left out.
            if (it.isValid)
                items.add(ScheduleItemViewModel.OrderViewModel(it))
        }

        freeTime?.let {
            if (it.isValid)
                it.freeTimes?.forEach { freeTimeInterval ->
                    items.add(ScheduleItemViewModel.FreeTimeViewModel(freeTime, freeTimeInterval))
                }
        }

        items.apply {
            // sortBy is stable, so rows with equal times keep orders ahead of free time.
            if (items.size > 1) sortBy { it.startTime }
        }

        notifyDataSetChanged()
    }

}
