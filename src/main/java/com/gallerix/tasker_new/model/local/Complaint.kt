/*
 * Serializable local complaint built from a server response, with a null name or description
 * replaced by an empty string.
 */
package com.gallerix.tasker_new.model.local

import com.gallerix.tasker_new.model.dto.ComplaintResponse
import java.io.Serializable

class Complaint : Serializable {

    companion object {
        /**
         * Copies the response field by field, taking id and isReportable as they are.
         */
        fun fromResponse(response: ComplaintResponse): Complaint {
            val item = Complaint()

            item.id = response.id
            item.name = response.name ?: ""
            item.description = response.description ?: ""
            item.isReportable = response.isReportable

            return item
        }
    }

    var id: Int = 0
    var name: String = ""
    var description: String = ""
    var isReportable: Boolean = false
}
