/*
 * Shows one complaint reason and sends the typed message for it to the support service, tied to
 * the order when orderId is given.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.dto.ComplaintRequest
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.local.Complaint
import com.gallerix.tasker_new.view.ComplaintDetailsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/** One complaint reason: its description and, when it is reportable, the message to send. */
@InjectViewState
class ComplaintDetailsPresenter(
    private val orderId: Int?,
    private val complaintType: ComplaintType,
    private val complaint: Complaint
) : BasePresenter<ComplaintDetailsView>() {

    private var message = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupComplaintInfo(complaint)
    }

    fun onMessageChanged(text: String) {
        message = text
    }

    fun onSendClick() {
        // A blank message never reaches the server; the dialog is shown and nothing else changes.
        if (message.isBlank()) {
            viewState.showNotInputMessageErrorDialog()
            return
        }
        // The message is trimmed only here. The complaint id, the type's network value and a
        // possibly null orderId go into the request as given.
        val request = ComplaintRequest(complaint.id, complaintType.networkValue, message.trim(), orderId)
        // Progress shows from subscription and is hidden after success or error. Success only
        // shows the confirmation; the screen stays open.
        subscription += restApi().supportService.sendComplaint(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { viewState.showSuccessSentComplaint() },
                onError = { handleError(it) }
            )
    }
}
