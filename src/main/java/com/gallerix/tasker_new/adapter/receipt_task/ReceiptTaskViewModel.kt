/*
 * Sealed set of receipt row models: a task with the order's completion flag, an additional service
 * with a flag for showing its title, and the total cost row.
 */
package com.gallerix.tasker_new.adapter.receipt_task

import com.gallerix.tasker_new.model.db.AdditionalServiceRealm
import com.gallerix.tasker_new.model.db.TaskRealm

sealed class ReceiptTaskViewModel {

    class TaskViewModel(
        val taskRealm: TaskRealm,
        val isOrderCompleted: Boolean
    ) : ReceiptTaskViewModel()

    class AdditionalTaskViewModel(
        val additionalService: AdditionalServiceRealm,
        val isShowTitle: Boolean
    ) : ReceiptTaskViewModel()

    class TotalCostViewModel(
        val totalCost: Float
    ) : ReceiptTaskViewModel()
}
