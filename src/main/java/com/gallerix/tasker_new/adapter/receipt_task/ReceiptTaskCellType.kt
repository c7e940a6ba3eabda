/*
 * Maps each kind of receipt row model to its layout, view holder class and bind call, so row
 * creation and binding can be dispatched per kind. An item is matched to a constant through
 * isSuitable, that constant's layout id serves as the RecyclerView view type, and the id is later
 * mapped back to the same constant to create the holder. Each constant owns one
 * ReceiptTaskViewModel subclass.
 */
package com.gallerix.tasker_new.adapter.receipt_task

import android.view.ViewGroup

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import com.gallerix.tasker_new.view_holder.ReceiptAdditionalTaskViewHolder
import com.gallerix.tasker_new.view_holder.ReceiptTaskTotalCostViewHolder
import com.gallerix.tasker_new.view_holder.ReceiptTaskViewHolder

enum class ReceiptTaskCellType {

    TASK {
        override fun isSuitable(item: Any): Boolean {
            return item is ReceiptTaskViewModel.TaskViewModel
        }

        override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return ReceiptTaskViewHolder(BaseRecyclerViewAdapter.buildView(parent, viewType))
        }

        // Both casts are unchecked: the holder must come from this constant's createViewHolder and
        // the model must pass its isSuitable, or a ClassCastException is thrown.
        override fun bind(holder: BaseViewHolder, viewModel: ReceiptTaskViewModel) {
            (holder as ReceiptTaskViewHolder).bind(viewModel as ReceiptTaskViewModel.TaskViewModel)
        }


        override fun viewType() = R.layout.item_receipt_task
    },
    ADDITIONAL_TASK {
        override fun isSuitable(item: Any): Boolean {
            return item is ReceiptTaskViewModel.AdditionalTaskViewModel
        }

        override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return ReceiptAdditionalTaskViewHolder(BaseRecyclerViewAdapter.buildView(parent, viewType))
        }

        override fun bind(holder: BaseViewHolder, viewModel: ReceiptTaskViewModel) {
            (holder as ReceiptAdditionalTaskViewHolder).bind(viewModel as ReceiptTaskViewModel.AdditionalTaskViewModel)
        }

        override fun viewType() = R.layout.item_receipt_additinal_task
    },
    TOTAL_COST {
        override fun isSuitable(item: Any): Boolean {
            return item is ReceiptTaskViewModel.TotalCostViewModel
        }

        override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return ReceiptTaskTotalCostViewHolder(BaseRecyclerViewAdapter.buildView(parent, viewType))
        }

        override fun bind(holder: BaseViewHolder, viewModel: ReceiptTaskViewModel) {
            (holder as ReceiptTaskTotalCostViewHolder).bind(viewModel as ReceiptTaskViewModel.TotalCostViewModel)
        }

        override fun viewType() = R.layout.item_receipt_task_total_cost
    };

    abstract fun isSuitable(item: Any): Boolean
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder
    abstract fun bind(holder: BaseViewHolder, viewModel: ReceiptTaskViewModel)
    abstract fun viewType(): Int

    companion object {
        /**
         * The three layouts differ, so each id maps back to exactly one constant; an unknown id
         * makes first throw NoSuchElementException.
         */
        fun get(viewType: Int) = values().first { it.viewType() == viewType }
        /**
         * Each constant accepts a different sealed subclass, so at most one matches; any other
         * object throws NoSuchElementException.
         */
        fun get(item: Any) = values().first { it.isSuitable(item) }
    }
}
