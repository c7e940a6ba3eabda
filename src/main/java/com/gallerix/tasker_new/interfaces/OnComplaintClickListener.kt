/*
 * A complaint row was tapped, and the listener gets that complaint.
 */
package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.local.Complaint

interface OnComplaintClickListener {
    fun onComplaintClick(complaint: Complaint)
}
