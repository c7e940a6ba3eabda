/*
 * Shows one order's details in a Moxy fragment, with the presenter deciding what to show and this
 * view only rendering it. setupView wires the clicks to the presenter and builds the task bottom
 * sheet once. The presenter then pushes data back through setupOrderInfo, setupNewMessageBadge and
 * setupTasksAdapter, and sends navigation through the open* methods. The call button checks for
 * CALL_PHONE first and, once it is granted, dials the presenter's customerPhone. The bottom sheet
 * is reused for every task, so setupView must run before showTaskInfoDialog.
 */
package com.gallerix.tasker_new.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.FullscreenAdapter
import com.gallerix.tasker_new.adapter.OrderTaskPhotosAdapter
import com.gallerix.tasker_new.adapter.OrderTasksAdapter
import com.gallerix.tasker_new.chat.MessageType
import com.gallerix.tasker_new.chat.model.db.ChatRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.presenter.orders.OrderInfoPresenter
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.showAddress
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.OrderInfoView
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.bottom_dialog_order_task.*
import kotlinx.android.synthetic.main.bottom_dialog_order_task.view.*
import kotlinx.android.synthetic.main.fragment_order_info.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrderInfoFragment : BaseFragmentView(), OrderInfoView {

    companion object {
        /**
         * Unpadded day, full month name and 24-hour time, e.g. "5 March, 14:07" in an English
         * locale.
         */
        const val DATE_FORMAT = "d MMMM, HH:mm"
        /**
         * Matched in onRequestPermissionsResult to resume the call after the user grants
         * CALL_PHONE.
         */
        private const val REQUEST_PHONE_CALL = 1

    }

    @InjectPresenter
    override lateinit var presenter: OrderInfoPresenter

    @ProvidePresenter
    fun providePresenter(): OrderInfoPresenter {
        // Gives -1 when the fragment has no arguments bundle at all; a bundle without "order_id"
        // gives 0, because Bundle.getInt defaults to 0.
        return OrderInfoPresenter(arguments?.getInt("order_id") ?: -1)
    }

    override fun getLayoutResID() = R.layout.fragment_order_info

    /**
     * One formatter serves every timestamp; its locale is fixed when the fragment instance is
     * created.
     */
    private val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
    /**
     * Assigned in setupTaskInfoDialog; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var taskInfoDialog: BottomSheetDialog

    override fun setupView(savedInstanceState: Bundle?) {
        rvTasks.layoutManager = LinearLayoutManager(requireContext())
        // The list scrolls as part of the enclosing NestedScrollView instead of on its own.
        rvTasks.isNestedScrollingEnabled = false

        fabChat.setOnClickListener { presenter.onFabChatClick() }
        fabCall.setOnClickListener {
            // Without the permission no call starts here; the call resumes in
            // onRequestPermissionsResult only if the user grants it.
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_PHONE_CALL)
            } else {
                startCall()
            }
        }
        btnAddress.setOnClickListener { presenter.onAddressClick() }
        btnSupport.setOnClickListener { presenter.onSupportClick() }
        setupTaskInfoDialog()
    }

    private fun setupTaskInfoDialog() {

        // Built once and refilled on each showTaskInfoDialog.
        taskInfoDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)

        // Inflated with no parent because the dialog, not the fragment, owns this view.
        val content = View.inflate(requireContext(), R.layout.bottom_dialog_order_task, null)
        taskInfoDialog.setContentView(content)
        content.run {
            // Task photos scroll sideways in a single row.
            rvTaskPhotos.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }


    override fun setupFabNewTaskBehaviour(isAvailableAddNewTask: Boolean) {
        if (isAvailableAddNewTask) {
            nestedScrollView.setOnScrollChangeListener { _: NestedScrollView?, _, _, _, _ -> }
        } else {
            nestedScrollView.setOnScrollChangeListener { _: NestedScrollView?, _, _, _, _ -> }
        }
    }

    override fun setupNewMessageBadge(chat: ChatRealm) {
        // A null lastMessage gives a null type, so it falls to the else branch and shows an empty
        // preview.
        tvLastMessage.text = when (chat.lastMessage?.type) {
            MessageType.TEXT -> {
                chat.lastMessage?.content ?: ""
            }
            MessageType.IMAGE -> {
                requireContext().getString(R.string.msg_image_chat)
            }
            else -> {
                ""
            }
        }

        // The count is written even when it is zero; the next line hides the badge in that case.
        tvBadge.text = chat.unread.toString()
        tvBadge.visibleIf(chat.unread > 0)
    }

    override fun setupOrderInfo(order: OrderRealm) {
        tvTitle.text = order.customer?.fullName() ?: ""
        tvStatus.text = requireContext().getString(order.status.stringResId)
        // datetime is read as seconds and multiplied by 1000 for Date's milliseconds, e.g. 60
        // becomes 60000.
        tvDate.text = order.datetime?.let { dateFormat.format(Date(it * 1000)) } ?: ""
        tvAddress.text = order.address?.address ?: ""
        setupWarrantyTime(order)
        setupWorkingTime(order)
        tvCompletedTime.text = order.completedAt?.let { dateFormat.format(Date(it * 1000)) } ?: ""
        // The completed-time row appears only once completedAt is set.
        groupCompletedTime.visibility = if (order.completedAt == null) View.GONE else View.VISIBLE

        tvOrderComment.text = order.address?.comment ?: ""
        // Both null and "" hide the comment row.
        groupComment.visibility = if (order.address?.comment.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A missing avatar loads "" and falls back to the placeholder, which is the female image
        // only for the exact value "FEMALE"; any other gender, including null, gets the male
        // image.
        Glide.with(this)
            .load(order.customer?.avatar?.url ?: "")
            .apply(RequestOptions.placeholderOf(
                if (order.customer?.gender == "FEMALE") {
                    R.drawable.ic_no_avatar_female
                } else {
                    R.drawable.ic_no_avatar_male
                }))
            .into(ivAvatar)

        // Runs last so the buttons reflect the order just rendered.
        setupButton(order)
    }

    override fun changeVisibilityBtnCall(visible: Boolean) {
    }

    /**
     * Hiding chat also hides the badge, but showing chat does not bring it back;
     * setupNewMessageBadge decides that.
     */
    override fun changeVisibilityChatViews(visible: Boolean) {
        fabChat.visibleIf(visible)
        if (!visible) {
            tvBadge.gone()
        }
    }

    override fun updateInProgressTimer(time: String) {
        tvTimerNearStatus.text = time
    }

    private fun setupWarrantyTime(order: OrderRealm) {
        tvWarrantyTime.text = order.warrantyEndAt?.let { dateFormat.format(Date(it * 1000)) } ?: ""
        // Visibility follows onWarranty, not whether warrantyEndAt exists, so the row can show
        // with empty text.
        groupWarrantyTime.visibleIf(order.onWarranty)
    }

    private fun setupWorkingTime(order: OrderRealm) {
        val fact: Int?
        if (order.status.isCompleted) {
            fact = order.factWorkingTime
            tvWorkingTimeTitle.setText(R.string.label_elapsed_time)
        } else {
            fact = order.orientedWorkingTime
            tvWorkingTimeTitle.setText(R.string.order_info_estimated_time_to_complete)
        }
        // Seconds become hours and minutes, and leftover seconds are dropped: 5400 gives 5400/3600
        // = 1 and (5400 % 3600)/60 = 30, so "01:30". A null value clears the text.
        tvWorkingTime.text = fact?.let { String.format("%02d:%02d", it / 3600, (it % 3600) / 60) }
    }

    private fun setupButton(order: OrderRealm) {
        // Buttons are reset first so none stay visible from an earlier order.
        hideAllButtons()
        showBtnControl(order)
    }

    private fun showBtnControl(order: OrderRealm) {

    }

    private fun showButton(button: View) {
        button.visible()
    }

    private fun hideAllButtons() {
        fabCall.gone()
    }

    override fun setupTasksAdapter(adapter: OrderTasksAdapter) {
        rvTasks.adapter = adapter
    }

    override fun showTaskInfoDialog(task: TaskRealm, adapter: OrderTaskPhotosAdapter) {
        // Every field is overwritten on each call because the same dialog is reused for all tasks.
        taskInfoDialog.tvTaskTitle.text = task.service?.name ?: ""
        taskInfoDialog.tvQuantity.text = getString(R.string.format_quantity, task.availableQuantity)
        taskInfoDialog.tvTaskDescription.text = task.description
        // An empty description hides the block rather than leaving blank space.
        taskInfoDialog.tvTaskDescription.visibleIf(task.description.isNotEmpty())

        setupScrollToTaskDescription()

        taskInfoDialog.rvTaskPhotos.adapter = adapter
        taskInfoDialog.show()
    }

    private fun setupScrollToTaskDescription() {
        taskInfoDialog.tvTaskDescription.apply {
            // Lets a long description scroll inside its own bounds.
            movementMethod = ScrollingMovementMethod()
            // Keep the bottom sheet from taking over scroll gestures while the description is touched
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Lifting the finger hands scroll gestures back to the sheet so it can be dragged
                // again.
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Returning false lets the TextView still handle the touch, which keeps its own
                // scrolling working.
                false
            }
        }
    }

    override fun openChatWithCustomer(orderId: Int, chatId: String) {
        startActivity(ChatActivity.createIntent(requireContext(), orderId, chatId))
    }

    override fun openLocation(address: AddressRealm) {
        requireContext().showAddress(address)
    }

    override fun openFullscreenPhotos(images: RealmList<ImageRealm>, startPosition: Int) {
        // Only the URLs are passed, and the viewer opens at the tapped photo.
        FullscreenAdapter(requireContext(), images.map { it.url }, startPosition).show()
    }

    override fun openJobStatusScreen(orderId: Int) {
        startActivity(JobStatusActivity.createIntent(requireContext(), orderId))
    }

    override fun openSeeReview(orderId: Int) {
        // "see_review" is the mode string handed to ReviewActivity for this order.
        startActivity(ReviewActivity.createIntent(requireContext(), orderId, "see_review"))
    }

    override fun openSupport(complaintType: ComplaintType, orderId: Int) {
        startActivity(SupportActivity.createInstance(requireContext(), complaintType, orderId))
    }

    override fun changeVisibilityBtnSupport(visible: Boolean) {
        btnSupport.visibleIf(visible)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_PHONE_CALL -> {
                // grantResults can be empty when the permission request is interrupted, so it is
                // checked before reading index 0.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCall()
                }
            }
        }
    }

    private fun startCall() {
        Intent(Intent.ACTION_CALL).apply {
            // ACTION_CALL dials at once without a confirmation screen, which is why CALL_PHONE is
            // checked on every path that reaches here.
            data = Uri.parse("tel:${presenter.customerPhone}")
            startActivity(this)
        }
    }


}
