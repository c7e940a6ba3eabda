/*
 * Fetches one order from the server, stores it in Realm and in orderDto, and drives the order
 * details screen from that data. On first attach the task list is bound to this order's stored
 * tasks before the request starts. A loaded order then triggers a second request for its chat,
 * which refreshes the unread badge. Status buttons, task deletion and the initial load all end in
 * onOrderLoaded, so the screen always shows the last order the server returned. Each request's
 * disposable goes into the shared subscription, and every failure goes to handleError.
 */
package com.gallerix.tasker_new.presenter.orders

import com.gallerix.tasker_new.adapter.OrderTaskPhotosAdapter
import com.gallerix.tasker_new.adapter.OrderTasksAdapter
import com.gallerix.tasker_new.chat.model.db.ChatRealm
import com.gallerix.tasker_new.chat.repos.getChatById
import com.gallerix.tasker_new.chat.repos.saveChat
import com.gallerix.tasker_new.interfaces.OnOrderTaskClickListener
import com.gallerix.tasker_new.interfaces.OnOrderTaskPhotoClickListener
import com.gallerix.tasker_new.interfaces.OrderStatusController
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.presenter.BasePresenter
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrder
import com.gallerix.tasker_new.realm_repos.deleteTaskById
import com.gallerix.tasker_new.realm_repos.findOrderById
import com.gallerix.tasker_new.realm_repos.getTasksByOrderId
import com.gallerix.tasker_new.view.OrderDetailsView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * One order: its info, customer, tasks and the button that moves it along its status flow
 * (viewed → on my way → start working → job status → review).
 */
@InjectViewState
class OrderDetailsPresenter(
    private val orderId: Int,
    private val isActive: Boolean
) : BasePresenter<OrderDetailsView>(), OrderStatusController, OnOrderTaskClickListener, OnOrderTaskPhotoClickListener {

    /**
     * Null until a response carries a non-null model, and kept as it is when a later response has
     * none. openReceipt does nothing while it is null, and openChatWithCustomer falls back to the
     * Realm copy.
     */
    private var orderDto: OrderDto? = null
    /**
     * Built once at construction and given both to the task adapter and to openReceipt, so rows
     * that deleteTaskById removes from Realm are dropped from this same collection.
     */
    private val tasks = realm.getTasksByOrderId(orderId)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupToolbarTitle(orderId)
        // The adapter is set before the request, so tasks already stored in Realm show while the
        // order loads.
        viewState.setupTasksAdapter(OrderTasksAdapter(tasks, this))
        loadOrder()
    }

    /**
     * Progress is shown here and hidden in onOrderLoaded, even when the response has no model. The
     * chat request starts only after the order has arrived, and only when its chatId is neither
     * null nor empty.
     */
    fun loadOrder() {
        viewState.showProgress()
        subscription.add(
            restApi().orderService.getOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    onOrderLoaded(response.model)
                    response.model?.chatId?.takeIf { it.isNotEmpty() }?.let(::loadChat)
                }, onError = this::handleError)
        )
    }

    /** The order's chat from the server, for the unread badge and the last message. */
    private fun loadChat(chatId: String) {
        // The server copy is saved to Realm first, and the badge is then read back from Realm. If
        // the response has no model, the chat stored earlier (if any) still sets the badge.
        subscription.add(
            restApi().chatService.getChatById(chatId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    response.model?.let { realm.saveChat(ChatRealm.fromDto(it)) }
                    realm.getChatById(chatId)?.let { viewState.setupNewMessageBadge(it) }
                }, onError = this::handleError)
        )
    }

    /**
     * Shared by loadOrder, onTaskDeleteClick and changeStatus. Progress is hidden before the null
     * check, so an empty response still ends the spinner while leaving orderDto and the screen
     * unchanged.
     */
    private fun onOrderLoaded(dto: OrderDto?) {
        viewState.hideProgress()
        dto ?: return
        orderDto = dto
        // Storing the order lets openChatWithCustomer and tryToOpenAddress find it in Realm later.
        copyOrUpdateOrder(realm, OrderRealm.fromDto(dto))
        viewState.setupOrderInfo(dto)
        // The new-task button follows the isActive flag of the order's status.
        viewState.changeVisibilityBtnNewTask(dto.statusEnum.isActive)
        viewState.changeVisibilityChatViews(dto.chatId.isNotEmpty())
        // On the first load this shows whichever chat Realm already holds; loadChat replaces it
        // when its own response arrives.
        realm.getChatById(dto.chatId)?.let { viewState.setupNewMessageBadge(it) }
    }

    /**
     * A static map picture of the order's place; nothing when the address has no point.
     */
    fun loadMapImage(lat: Float?, lng: Float?) {
        // Both coordinates are required, and there is no fallback point.
        if (lat == null || lng == null) return
        // Centres the map and puts a marker on the same point, at zoom 15 and 640x320 pixels.
        viewState.setupMiniMapView(
            "https://maps.googleapis.com/maps/api/staticmap?center=$lat,$lng&zoom=15&size=640x320&markers=$lat,$lng"
        )
    }

    fun openChatWithCustomer() {
        // Uses the loaded DTO first, then the stored order. An empty result, when neither has a
        // chat, opens nothing.
        val chatId = orderDto?.chatId ?: realm.findOrderById(orderId)?.chatId ?: ""
        if (chatId.isNotEmpty()) viewState.openChatWithCustomer(orderId, chatId)
    }

    fun tryToOpenAddress() {
        realm.findOrderById(orderId)?.address?.let { viewState.openLocation(it) }
    }

    fun openReceipt() {
        // copyFromRealm hands the receipt detached copies of the tasks. Nothing happens until an
        // order has been loaded.
        orderDto?.let { viewState.setupReceipt(realm.copyFromRealm(tasks), it) }
    }

    /**
     * Viewed and start-working only refresh the screen from the response. Transportation also
     * opens its own page.
     */
    override fun onViewedClick(order: OrderRealm) =
        changeStatus(restApi().orderService.markOrderAsViewed(order.id))

    override fun onTransportationClick(order: OrderRealm) =
        changeStatus(restApi().orderService.changeToTransportation(order.id)) {
            // Gets the order built from the response, together with this presenter's orderId.
            viewState.openTransportationPage(orderId, it)
        }

    override fun onStartWorkingClick(order: OrderRealm) =
        changeStatus(restApi().orderService.startWorking(order.id))

    /**
     * Finishing makes no request here; the job status screen takes over.
     */
    override fun onFinishClick(order: OrderRealm) = viewState.openJobStatusScreen(order.id)

    override fun onWriteReviewClick(order: OrderRealm) = viewState.openCreateReviewScreen(order.id)

    override fun onSeeReviewClickListener(order: OrderRealm) = viewState.openSeeReview(order.id)

    override fun onOrderTaskClick(task: TaskRealm) =
        viewState.showTaskInfoDialog(task, OrderTaskPhotosAdapter(task, this))

    override fun onTaskDeleteClick(task: TaskRealm) {
        // The id is read before the request, so the callback never touches the task object after
        // Realm deletes its row.
        val taskId = task.id
        viewState.showProgress()
        // The local task is removed only after the server confirms, and the updated order in the
        // response then refreshes the screen.
        subscription.add(
            restApi().orderService.deleteTask(orderId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = {
                    realm.deleteTaskById(taskId)
                    onOrderLoaded(it.model)
                }, onError = this::handleError)
        )
    }

    override fun onOrderTaskPhotoClick(task: TaskRealm, image: ImageRealm) =
        viewState.openFullscreenPhotos(task.images, task.images.indexOf(image).coerceAtLeast(0))

    /**
     * onChanged runs only when the response has a model, after onOrderLoaded has stored it. It
     * defaults to doing nothing.
     */
    private fun changeStatus(request: Single<ModelResponse<OrderDto>>, onChanged: (OrderRealm) -> Unit = {}) {
        viewState.showProgress()
        subscription.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    onOrderLoaded(response.model)
                    response.model?.let { onChanged(OrderRealm.fromDto(it)) }
                }, onError = this::handleError)
        )
    }
}
