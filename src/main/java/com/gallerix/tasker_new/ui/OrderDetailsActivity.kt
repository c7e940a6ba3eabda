/*
 * Shows one order's details for the tasker and forwards user actions to OrderDetailsPresenter,
 * which calls back through the OrderDetailsView methods implemented here. setupOrderInfo fills the
 * header, status button, address and subscription block from an OrderDto, requests the map image,
 * and builds the task bottom sheet that showTaskInfoDialog later fills for each task.
 * Status-dependent behaviour sits in two parallel when blocks: changeStatusButton picks the label
 * and onMainButtonClickListener picks the presenter call for the same status. Navigation methods
 * start other activities with the order id. The presenter is created from the order_id and
 * is_active extras that createIntent writes.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.FullscreenAdapter
import com.gallerix.tasker_new.adapter.OrderTaskPhotosAdapter
import com.gallerix.tasker_new.adapter.OrderTasksAdapter
import com.gallerix.tasker_new.chat.model.db.ChatRealm
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.customer.CustomerDto
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.presenter.orders.OrderDetailsPresenter
import com.gallerix.tasker_new.ui.bottom.ReceiptDialog
import com.gallerix.tasker_new.utils.inDateFormat
import com.gallerix.tasker_new.utils.inTimeFormat
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.showAddress
import com.gallerix.tasker_new.utils.visibleIf
import com.gallerix.tasker_new.view.OrderDetailsView

import io.realm.RealmList

import java.util.Date

import kotlinx.android.synthetic.main.activity_order_details.*
import kotlinx.android.synthetic.main.bottom_dialog_order_task.view.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrderDetailsActivity : BaseActivityView(), OrderDetailsView {

    /**
     * Created in setupOrderInfo and read by showTaskInfoDialog and setupScrollToTaskDescription,
     * so calling those before setupOrderInfo throws UninitializedPropertyAccessException. Each
     * setupOrderInfo call replaces it with a fresh dialog.
     */
    private lateinit var taskInfoDialog: BottomSheetDialog

    /**
     * Assigned by OrderDetailsActivity$$PresentersBinder, which gets the instance from
     * providePresenter.
     */
    @InjectPresenter
    override lateinit var presenter: OrderDetailsPresenter

    override fun setupOrderInfo(order: OrderDto) {
        // The customer block is filled only when the order carries a customer; otherwise the
        // earlier text stays.
        order.customer?.let(::setupCustomerInfo)

        changeStatusButton(order)

        // The null-safe chain passes null lat and lng when the address or its location is absent.
        presenter.loadMapImage(order.address?.location?.lat, order.address?.location?.lng)

        // The lambda captures this order instance, so clicks act on the status it had at setup
        // until setupOrderInfo runs again.
        btnStatus.setOnClickListener { onMainButtonClickListener(order) }
        tvStatus.text = getString(order.statusEnum.stringResId)
        // datetime is multiplied by 1000 for the millisecond Date constructor, so 1700000000
        // becomes 1700000000000 ms. A null datetime leaves both date and time blank.
        tvDate.text = order.datetime?.let { Date(it * 1000).inDateFormat(this) } ?: ""
        tvTime.text = order.datetime?.let { Date(it * 1000).inTimeFormat(this) } ?: ""
        tvAddress.text = "${order.address?.address ?: ""}"
        tvComment.text = "${order.address?.comment ?: ""}"

        // The dialog is built once per order setup. Its photo list gets a horizontal layout
        // manager here, so showTaskInfoDialog only has to swap the adapter.
        taskInfoDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val view = View.inflate(this, R.layout.bottom_dialog_order_task, null)
        taskInfoDialog.setContentView(view)
        view.rvTaskPhotos.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // All subscription views share one condition and are shown only when the order has a
        // subscription.
        tvSubscribedOrder.isVisible = order.subscription != null
        dividerx4.isVisible = order.subscription != null
        dividerx5.isVisible = order.subscription != null
        tvSubscriptionPlanTitle.isVisible = order.subscription != null
        tvSubscriptionPlan.isVisible = order.subscription != null
        tvSubscriptionPlanUsed.isVisible = order.subscription != null
        tvSubscriptionPlanTitle.isVisible = order.subscription != null
        // These texts are set even without a subscription, but in that case the views are hidden.
        tvSubscriptionPlan.text = "ფასდაკლება: ${order.subscription?.discount_percent}%"
        tvSubscriptionPlanUsed.text =
            "გამოყენებულია: ${order.subscription?.used_amount} / ${order.subscription?.total_amount}"
    }

    override fun setupCustomerInfo(customer: CustomerDto) {
        // Shows the first name plus the last-name initial: John and Smith give "John S.", and a
        // null lastName gives just "John".
        tvCustomerName.text = "${customer.firstName}${customer.lastName?.take(1)?.let { " $it." } ?: ""}"
        ivCustomerAvatar.setImage(customer.avatar?.url)
    }

    override fun setupReceipt(tasks: List<TaskRealm>, order: OrderDto) {
        ReceiptDialog().apply {
            val bundle = Bundle()
            // Tasks are wrapped in an ArrayList because putSerializable needs a Serializable
            // value. The order is converted to OrderRealm before it is stored.
            bundle.putSerializable("tasks", ArrayList(tasks))
            bundle.putSerializable("order", OrderRealm.fromDto(order))
            arguments = bundle
        }.show(supportFragmentManager, null)
    }

    override fun setupMiniMapView(imageUrl: String) {
        ivMapView.setImage(imageUrl)
    }

    /**
     * Passes address, comment, customer name, avatar URL and order_id as separate extras, then
     * finishes this screen so Back does not return here.
     */
    override fun openTransportationPage(orderId: Int, order: OrderRealm) {
        val intent = Intent(this, TransportationActivity::class.java)
        intent.putExtra("address", order.address?.address)
        intent.putExtra("comment", order.address?.comment)
        intent.putExtra("customer_name", order.customer?.fullName())
        intent.putExtra("customer_avatar_url", order.customer?.avatar?.url)
        intent.putExtra("order_id", orderId)
        startActivity(intent)
        finish()
    }

    override fun setupTasksAdapter(adapter: OrderTasksAdapter) {
        rvServices.adapter = adapter
    }

    override fun showTaskInfoDialog(task: TaskRealm, adapter: OrderTaskPhotosAdapter) {
        // The !! calls assume the bottom_dialog_order_task layout set in setupOrderInfo holds
        // these ids; a missing id throws NullPointerException.
        taskInfoDialog.findViewById<TextView>(R.id.tvTaskTitle)!!.text = task.service?.name ?: ""
        taskInfoDialog.findViewById<TextView>(R.id.tvQuantity)!!.text =
            getString(R.string.format_quantity, task.availableQuantity)
        taskInfoDialog.findViewById<TextView>(R.id.tvTaskDescription)!!.text = task.description
        // An empty description hides the field.
        taskInfoDialog.findViewById<TextView>(R.id.tvTaskDescription)!!.visibleIf(task.description.isNotEmpty())
        // Runs on every show; each call replaces the previous touch listener rather than adding
        // another.
        setupScrollToTaskDescription()
        // The list keeps the layout manager set in setupOrderInfo; only the adapter changes from
        // task to task.
        taskInfoDialog.findViewById<RecyclerView>(R.id.rvTaskPhotos)!!.adapter = adapter
        taskInfoDialog.show()
    }

    override fun openFullscreenPhotos(images: RealmList<ImageRealm>, startPosition: Int) {
        // Only the image URLs go to the fullscreen viewer, which opens at startPosition.
        FullscreenAdapter(this, images.map { it.url }, startPosition).show()
    }

    override fun openLocation(address: AddressRealm) {
        showAddress(address)
    }

    override fun openJobStatusScreen(orderId: Int) {
        startActivity(JobStatusActivity.createIntent(this, orderId))
    }

    override fun openServiceCategoryScreen(orderId: Int) {
        startActivity(SkillCategoriesActivity.createIntent(this, "add_new_task", orderId))
    }

    override fun openSupport(complaintType: ComplaintType, orderId: Int) {
        startActivity(SupportActivity.createInstance(this, complaintType, orderId))
    }

    override fun openChatWithCustomer(orderId: Int, chatId: String) {
        startActivity(ChatActivity.createIntent(this, orderId, chatId))
    }

    override fun openSeeReview(orderId: Int) {
        startActivity(ReviewActivity.createIntent(this, orderId, "see_review"))
    }

    /**
     * The badge shows only for a positive unread count. A chat with no last message clears the
     * preview text.
     */
    override fun setupNewMessageBadge(chat: ChatRealm) {
        Log.i("ChatUnread", chat.unread.toString())
        chatBadge.visibleIf(chat.unread > 0)
        tvLastMessage.text = chat.lastMessage?.content ?: ""
    }

    @ProvidePresenter
    fun providePresenter(): OrderDetailsPresenter {
        // Missing extras fall back to order id -1 and inactive. createIntent writes both keys.
        return OrderDetailsPresenter(intent.getIntExtra("order_id", -1), intent.getBooleanExtra(IS_ACTIVE, false))
    }

    override fun changeVisibilityBtnCall(visible: Boolean) {
    }

    override fun changeVisibilityChatViews(visible: Boolean) {
    }

    override fun changeVisibilityBtnNewTask(isAvailableAddNewTask: Boolean) {
    }

    override fun changeVisibilityBtnSupport(visible: Boolean) {
    }

    override fun setupToolbarTitle(orderId: Int) {
        // The same formatted order number is used for the custom title view and for the activity
        // title.
        activity_title.text = String.format(getString(R.string.pattern_order_number), orderId)
        title = String.format(getString(R.string.pattern_order_number), orderId)
    }

    override fun getLayoutResID() = R.layout.activity_order_details

    override fun setButtonVisibility(isVisible: Boolean) {
    }

    override fun updateInProgressTimer(time: String) {
    }

    override fun initPagerAdapter(orderId: Int) {
    }

    override fun setupOnPageChangeListener(isAvailableAddNewTask: Boolean) {
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setupToolbar()

        // Chat, address, map and receipt clicks all go to the presenter, which decides what opens.
        // Address and map share one handler.
        ivChat.setOnClickListener { presenter.openChatWithCustomer() }
        tvAddress.setOnClickListener { presenter.tryToOpenAddress() }
        ivMapView.setOnClickListener { presenter.tryToOpenAddress() }
        ivViewReceipt.setOnClickListener { presenter.openReceipt() }
    }

    private fun setupScrollToTaskDescription() {
        taskInfoDialog.findViewById<TextView>(R.id.tvTaskDescription)!!.apply {
            // ScrollingMovementMethod lets a long description scroll inside its own bounds.
            movementMethod = ScrollingMovementMethod()
            // Keep the bottom sheet from intercepting touches while the description scrolls
            setOnTouchListener { v, event ->
                v.parent.requestDisallowInterceptTouchEvent(true)
                // On finger lift the parent may intercept again, so the sheet can still be
                // dragged. Returning false leaves the event to the TextView's own scrolling.
                if (event.action == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        }
    }

    private fun setupToolbar() {
    }

    /**
     * Each label matches the action chosen in onMainButtonClickListener: PAID shows the viewed
     * label, VIEWED leads to transportation, TRANSPORTATION to start working, and IN_PROGRESS to
     * job status.
     */
    private fun changeStatusButton(order: OrderDto) {
        when (order.statusEnum) {
            OrderStatus.PAID -> btnStatus.text = getString(R.string.btn_order_viewed)
            OrderStatus.VIEWED -> btnStatus.text = getString(R.string.btn_order_on_my_way)
            OrderStatus.TRANSPORTATION -> btnStatus.text = getString(R.string.btn_order_start_working)
            OrderStatus.IN_PROGRESS -> btnStatus.text = getString(R.string.btn_order_job_status)
            OrderStatus.WAITING_CONFIRMATION,
            OrderStatus.ON_WARRANTY,
            OrderStatus.COMPLETED -> {
                // For finished states, the label depends on whether the tasker has already left
                // feedback.
                if (order.taskerFeedback == null)
                    btnStatus.text = getString(R.string.btn_order_write_a_review)
                else
                    btnStatus.text = getString(R.string.btn_order_see_a_review)
            }
            else -> btnStatus.text = getString(R.string.btn_order_see_a_review)
        }
    }

    private fun onMainButtonClickListener(order: OrderDto) {
        // Converted once per click and passed to whichever presenter call matches the status.
        val orderRealm = OrderRealm.fromDto(order)
        // Statuses not listed fall into the empty else branch and trigger no presenter call.
        when (order.statusEnum) {
            OrderStatus.PAID -> presenter.onViewedClick(orderRealm)
            OrderStatus.VIEWED -> presenter.onTransportationClick(orderRealm)
            OrderStatus.TRANSPORTATION -> presenter.onStartWorkingClick(orderRealm)
            OrderStatus.IN_PROGRESS -> presenter.onFinishClick(orderRealm)
            OrderStatus.WAITING_CONFIRMATION,
            OrderStatus.ON_WARRANTY,
            OrderStatus.COMPLETED -> {
                // Uses the same feedback check as changeStatusButton, so the review label and the
                // review action agree.
                if (order.taskerFeedback == null)
                    presenter.onWriteReviewClick(orderRealm)
                else
                    presenter.onSeeReviewClickListener(orderRealm)
            }
            else -> {
            }
        }
    }

    companion object {
        /**
         * Extra key shared by createIntent and providePresenter.
         */
        const val IS_ACTIVE = "is_active"

        /**
         * The isNew argument is stored under IS_ACTIVE and read back as the presenter's second
         * constructor argument.
         */
        fun createIntent(context: Context, orderId: Int, isNew: Boolean) = Intent(context, OrderDetailsActivity::class.java)
            .putExtra("order_id", orderId)
            .putExtra(IS_ACTIVE, isNew)
    }
}
