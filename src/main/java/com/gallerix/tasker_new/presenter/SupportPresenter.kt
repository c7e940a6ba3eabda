/*
 * Loads the complaint reasons for one complaint type from the server on first attach, on retry and
 * on refresh, and builds a new adapter each time. A failed load shows the error view, and each new
 * load hides it first. Choosing a reason opens its details with the order id, or with null when
 * there is no order.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.ComplaintsAdapter
import com.gallerix.tasker_new.interfaces.OnComplaintClickListener
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.local.Complaint
import com.gallerix.tasker_new.view.SupportView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The complaint reasons for a screen (profile or an order in some status); orderId is -1 when the
 * complaint is not about an order.
 */
@InjectViewState
class SupportPresenter(
    private val complaintType: ComplaintType,
    private val orderId: Int
) : BasePresenter<SupportView>(), OnComplaintClickListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadComplaints()
    }

    fun onTryAgainClick() = loadComplaints()

    fun onRefresh() = loadComplaints()

    private fun loadComplaints() {
        viewState.hideErrorLoadView()
        // Progress is hidden on both success and failure, but this presenter never shows it
        // itself.
        subscription += restApi().supportService.getComplaints(complaintType.networkValue)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    val complaints = response.collection.orEmpty().map { Complaint.fromResponse(it) }
                    viewState.setupAdapter(ComplaintsAdapter(complaints, this))
                    viewState.changeVisibilityEmptyView(complaints.isEmpty())
                },
                onError = {
                    handleError(it)
                    viewState.showErrorLoadView()
                }
            )
    }

    override fun onComplaintClick(complaint: Complaint) {
        // Any id of 0 or less becomes null, so both -1 and 0 mean "no order".
        viewState.openComplaintDetails(orderId.takeIf { it > 0 }, complaintType, complaint)
    }
}
