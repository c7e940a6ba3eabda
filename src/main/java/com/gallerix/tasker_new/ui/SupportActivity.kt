/*
 * Lists complaints of one ComplaintType, optionally tied to an order, for the support screen.
 * createInstance stores the type and order id as extras, and providePresenter turns them into a
 * SupportPresenter. The presenter pushes in the adapter and drives progress, empty and error
 * states. Retry and pull-to-refresh are passed back to it. Tapping a complaint opens its details
 * for a result, and a successful result closes this screen as well.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.ComplaintsAdapter
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.local.Complaint
import com.gallerix.tasker_new.presenter.SupportPresenter
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.SupportView

import java.io.Serializable

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SupportActivity : BaseActivityView(), SupportView {

    companion object {
        private const val TYPE_COMPLAINT = "type_complaint"
        private const val ORDER_ID = "order_id"

        fun createInstance(context: Context,
                           complaint: ComplaintType,
                           orderId: Int? = null) =
                Intent(context, SupportActivity::class.java)
                        .putExtra(TYPE_COMPLAINT, complaint)
                        .putExtra(ORDER_ID, orderId as Serializable?)

        /**
         * Request code that marks results coming back from the complaint details screen.
         */
        private const val RC_COMPLAINT_DETAILS = 5432
    }

    @InjectPresenter
    override lateinit var presenter : SupportPresenter

    @ProvidePresenter
    fun providePresenter() : SupportPresenter{
        // Throws if the extra is missing, so this activity must be started through createInstance.
        val typeComplaint = intent.getSerializableExtra(TYPE_COMPLAINT) as ComplaintType
        // -1 stands for "no order" whenever createInstance got a null orderId.
        val orderId  = intent.getIntExtra(ORDER_ID, -1)
        return SupportPresenter(typeComplaint, orderId)
    }



    override fun getLayoutResID() = R.layout.activity_support

    override fun setupView(savedInstanceState: Bundle?) {
        val title = getString(R.string.title_support)
        setTitle(title)

        showBackButton()

        findViewById<AppCompatButton>(R.id.btnTryAgain).setOnClickListener {
            presenter.onTryAgainClick()
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    override fun setupAdapter(adapter: ComplaintsAdapter) {
        // A vertical linear layout manager is attached before the adapter so the list can lay out
        // its rows.
        findViewById<RecyclerView>(R.id.rvComplaints).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvComplaints).adapter = adapter
    }

    override fun hideErrorLoadView() {
        super.hideErrorLoadView()
        // Hiding the error view also shows the progress bar, so a retry immediately looks like
        // loading.
        findViewById<ProgressBar>(R.id.progressBar).visible()
    }

    override fun hideProgress() {
        super.hideProgress()
        findViewById<ProgressBar>(R.id.progressBar).gone()
        // Also stops the pull-to-refresh spinner, which otherwise keeps spinning after a refresh
        // finishes.
        findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout).isRefreshing = false
    }

    override fun changeVisibilityEmptyView(visible: Boolean) {
        findViewById<TextView>(R.id.tvEmptyView).visibleIf(visible)
    }

    override fun openComplaintDetails(orderId: Int?, complaintType: ComplaintType, complaint : Complaint) {
        startActivityForResult(ComplaintDetailsActivity.createIntent(this, orderId, complaintType, complaint), RC_COMPLAINT_DETAILS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from complaint details closes this screen; cancelling returns to the
        // list.
        if(requestCode == RC_COMPLAINT_DETAILS && resultCode == Activity.RESULT_OK){
            finish()
        }
    }
}
