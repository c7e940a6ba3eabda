/*
 * Edits one task for an order and sends the gathered task list. showTask reuses this skill's entry
 * from Consts.tasksToAdd, or builds one from the stored skill. Quantity, description and photo
 * edits then write into that object. onCreateClick sends each entry of Consts.tasksToAdd that has
 * a service id, and onWaitingApprovalClick clears the list before going back.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.Consts
import com.gallerix.tasker_new.adapter.TaskPhotosAdapter
import com.gallerix.tasker_new.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.tasker_new.interfaces.OnTaskAddPhotoClickListener
import com.gallerix.tasker_new.interfaces.OnTaskPhotoClickListener
import com.gallerix.tasker_new.model.dto.ServiceDto
import com.gallerix.tasker_new.model.dto.order.TaskRequest
import com.gallerix.tasker_new.model.dto.order.TasksRequest
import com.gallerix.tasker_new.model.local.TaskInfo
import com.gallerix.tasker_new.presenter.orders.storeOrder
import com.gallerix.tasker_new.realm_repos.findSkillById
import com.gallerix.tasker_new.view.CreateTaskView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A new task for an order: the service, its quantity, a description and photos. The tasks
 * gathered in Consts.tasksToAdd are sent together; the customer must approve them.
 */
@InjectViewState
class CreateTaskPresenter(
    private val skillId: Int,
    private val orderId: Int
) : BasePresenter<CreateTaskView>(), OnTaskPhotoClickListener, OnTaskAddPhotoClickListener {

    /**
     * MAX_PHOTOS caps the adapter, the picker and onImagesReceived alike.
     */
    private val photosAdapter = TaskPhotosAdapter(this, this, MAX_PHOTOS)
    private var quantity = 1
    /**
     * Null until showTask finds the skill; while it is null, the editing methods change no task.
     */
    private var taskInfo: TaskInfo? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupPhotosAdapter(photosAdapter)
        // The answers adapter always starts with an empty list.
        viewState.setupAnswersAdapter(WizardQuestionsAnswersAdapter(emptyList()))
        showTask()
    }

    private fun showTask() {
        viewState.hideProgress()
        // A skill missing from Realm leaves the screen without content and taskInfo as it was.
        val skill = realm.findSkillById(skillId) ?: return
        // Matched by service id against skillId, so an existing entry keeps its earlier quantity,
        // description and photos.
        val info = Consts.tasksToAdd.find { it.service?.id == skillId } ?: TaskInfo(
            service = ServiceDto(
                id = skill.id, name = skill.name, description = skill.description,
                priceMin = skill.priceMin, priceMax = skill.priceMax, imageUrl = skill.image,
                unit = null, quantityIncrement = 1
            ),
            description = ""
        )
        taskInfo = info
        viewState.setupTaskInfo(info)
        viewState.showContentView()
    }

    fun onRefresh() = showTask()

    fun onTryAgainClick() = showTask()

    fun setInitialQuantity(quantity: Int) {
        // A stored positive quantity wins: with 3 stored it stays 3, whatever is passed. A null or
        // 0 quantity falls back to the argument.
        this.quantity = taskInfo?.quantity?.takeIf { it > 0 } ?: quantity
    }

    fun getQuantity() = quantity

    fun onQuantityChanged(quantity: Int) {
        // Values below 1 are ignored, and the previous quantity is kept.
        if (quantity < 1) return
        this.quantity = quantity
        taskInfo?.quantity = quantity
    }

    fun onDescriptionChanged(description: String) {
        taskInfo?.description = description
    }

    fun onImagesReceived(paths: List<String>) {
        val info = taskInfo ?: return
        // Only free slots are filled: with 5 photos and 4 picked, 3 are added and the rest are
        // dropped.
        info.images.addAll(paths.take(MAX_PHOTOS - info.images.size))
        // The adapter gets a copy, so later changes to info.images need another assignment.
        photosAdapter.images = info.images.toList()
    }

    override fun onTaskPhotoRemoveClick(image: String, position: Int) {
        taskInfo?.images?.remove(image)
        photosAdapter.images = taskInfo?.images?.toList() ?: emptyList()
    }

    override fun onTaskAddPhotoClick() {
        viewState.showImagePicker(taskInfo?.images ?: emptyList(), MAX_PHOTOS)
    }

    /** Sends every gathered task; they are added as awaiting the customer's approval. */
    fun onCreateClick() {
        // Entries without a service id are dropped.
        val tasks = Consts.tasksToAdd.mapNotNull { info ->
            info.service?.id?.let { TaskRequest(it, info.quantity, info.description) }
        }
        if (tasks.isEmpty()) return
        viewState.showLoading()
        // Loading is hidden on both outcomes; an error without a message is shown as an empty
        // string.
        subscription.add(
            restApi().orderService.addTasks(orderId, TasksRequest(tasks))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    viewState.hideLoading()
                    response.model?.let { storeOrder(it) }
                    viewState.showWaitingApprovalDialog()
                }, onError = {
                    viewState.hideLoading()
                    viewState.showError(it.message ?: "")
                })
        )
    }

    fun onWaitingApprovalClick() {
        // The list is cleared only here, so after an error the gathered tasks remain for another
        // onCreateClick.
        Consts.tasksToAdd.clear()
        viewState.returnToOrderDetails(orderId)
    }

    companion object {
        const val MAX_PHOTOS = 8
    }
}
