package com.gallerix.tasker_new.model.dto.order

import com.google.gson.annotations.SerializedName

/**
 * Request body; each task's quantity is serialized under the JSON key finished_quantity.
 */
data class CompleteOrderRequest(
    var tasks: List<CompleteTask>
) {

    /**
     * Информация о выполненной задаче: id, выполненное количество и комментарий.
     */
    data class CompleteTask(
        var id: Int,
        @SerializedName("finished_quantity")
        var finishedQuantity: Int,
        var comment: String
    )
}
