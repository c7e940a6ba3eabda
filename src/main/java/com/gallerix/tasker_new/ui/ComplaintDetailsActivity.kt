/*
 * Screen that shows one complaint and lets the user send a message about it. The launching
 * intent's extras feed the presenter's constructor. The view forwards every message edit and send
 * click to the presenter. The presenter calls back to fill the fields, to show a dialog when no
 * message was entered, or to confirm success, which closes the screen with RESULT_OK.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.local.Complaint
import com.gallerix.tasker_new.presenter.ComplaintDetailsPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.ComplaintDetailsView
import kotlinx.android.synthetic.main.activity_complaint_details.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.jetbrains.anko.alert

class ComplaintDetailsActivity : BaseActivityView(), ComplaintDetailsView {

    @InjectPresenter
    override lateinit var presenter: ComplaintDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): ComplaintDetailsPresenter {
        // A missing or null order id reads as -1, and takeIf turns every value of zero or below
        // into null. For example, createIntent(ctx, null, ...) gives the presenter a null orderId.
        val orderId = intent.getIntExtra(
            "order_id", -1).takeIf { it > 0 }
        // These non-null casts require both extras to be present with these types, as createIntent
        // puts them.
        val complaintType =
            intent.getSerializableExtra("type_complaint") as ComplaintType
        val complaint = intent.getSerializableExtra("complaint") as Complaint
        return ComplaintDetailsPresenter(orderId, complaintType, complaint)
    }

    override fun getLayoutResID(): Int = R.layout.activity_complaint_details

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_complaint)
        showBackButton()
        // Every text change is pushed to the presenter, so it holds the current message before
        // onSendClick runs.
        etMessage.afterTextChanged {
            presenter.onMessageChanged(it)
        }
        btnSend.setOnClickListener {
            presenter.onSendClick()
        }
    }

    override fun setupComplaintInfo(complaint: Complaint) {
        etComplaint.setText(complaint.name)
        etDescription.setText(complaint.description)
        // The message input and send button appear only for reportable complaints.
        tilMessage.visibleIf(complaint.isReportable)
        btnSend.visibleIf(complaint.isReportable)
    }


    override fun showSuccessSentComplaint() {
        // The dialog cannot be dismissed by cancelling, so OK is the only way out. It sets the
        // result before finishing.
        AlertDialog.Builder(this)
            .setMessage(R.string.msg_success_sent_complaint)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_btn_ok) { _, _ ->
                setResult(Activity.RESULT_OK)
                finish()
            }.show()
    }

    override fun showNotInputMessageErrorDialog() {
        alert(R.string.error_you_need_input_message) {
            positiveButton(R.string.dialog_btn_ok) {  }
        }.show()
    }

    companion object {
        /**
         * The extra keys here must match the ones providePresenter reads.
         */
        fun createIntent(
            context: Context,
            orderId: Int? = null,
            complaintType: ComplaintType,
            complaint: Complaint
        ): Intent = Intent(context, ComplaintDetailsActivity::class.java)
            .putExtra("order_id", orderId)
            .putExtra("type_complaint", complaintType)
            .putExtra("complaint", complaint)
    }
}
