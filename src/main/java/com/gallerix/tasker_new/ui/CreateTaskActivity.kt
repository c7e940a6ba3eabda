/*
 * Runs the screen for describing one task of a skill within an order: it shows service details, a
 * description field, a quantity stepper, a list of wizard answers and a photo grid, and passes
 * what the user enters to CreateTaskPresenter. The presenter is built from the skill_id and
 * order_id extras, so callers should start the screen through createIntent. The presenter then
 * drives the screen through the view callbacks, while the activity passes back text, quantity
 * steps, refresh, retry and picked image paths. Consts.tasksToAdd is shared between screens:
 * setupTaskInfo adds one entry per service id, and the approval dialog empties it.
 */
package com.gallerix.tasker_new.ui

import android.app.AlertDialog
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.gallerix.tasker_new.Consts
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.TaskPhotosAdapter
import com.gallerix.tasker_new.adapter.WizardQuestionsAnswersAdapter
import com.gallerix.tasker_new.model.local.TaskInfo
import com.gallerix.tasker_new.presenter.CreateTaskPresenter
import com.gallerix.tasker_new.utils.FileUtil
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.gone
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.view.CreateTaskView

import kotlinx.android.synthetic.main.activity_create_task.*

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CreateTaskActivity : BaseActivityView(), CreateTaskView {

    /**
     * The binder below sets this field with the instance from providePresenter, so it cannot be
     * read before Moxy binds it.
     */
    @InjectPresenter
    override lateinit var presenter: CreateTaskPresenter

    companion object {
        const val PHOTOS_SPAN_COUNT = 4

        /**
         * Both extras are read back with getIntExtra and a default of -1, so a null orderId also
         * reads back as -1.
         */
        fun createIntent(context: Context, skillId: Int, orderId: Int?): Intent {
            return Intent(context, CreateTaskActivity::class.java).apply {
                putExtra("skill_id", skillId)
                putExtra("order_id", orderId)
            }
        }
    }

    /**
     * URIs that FileUtil cannot turn into a path are dropped. The presenter may therefore get
     * fewer paths than were picked, or an empty list if the picker is cancelled.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        val imagesPaths = uris.map { FileUtil.getRealPathFromURI(this, it) }.filterNotNull()
        presenter.onImagesReceived(imagesPaths)
    }

    override fun getLayoutResID(): Int? = R.layout.activity_create_task

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.title_create_task)
        showBackButton()
        etProblem.afterTextChanged {
            presenter.onDescriptionChanged(it)
        }
        setOnClickListeners()
        swipeToRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    private fun setOnClickListeners() {
        btnCreate.setOnClickListener {
            startActivity(Intent(this, SelectedTasksActivity::class.java)
                .putExtra("order_id", intent.getIntExtra("order_id", -1)))
            finish()
        }
        btnTryAgain.setOnClickListener {
            presenter.onTryAgainClick()
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        progressBar.gone()
        // Also stops the pull-to-refresh spinner, so a refresh started through onRefresh ends with
        // the same call.
        swipeToRefreshLayout.isRefreshing = false
    }

    override fun hideErrorLoadView() {
        super.hideErrorLoadView()
        progressBar.visible()
    }

    override fun showContentView() {
        contentLayout.visible()
    }

    override fun showImagePicker(selectedImages: List<String>, maxCount: Int) {
        imagePicker.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
    }

    override fun showWaitingApprovalDialog() {
        // Empties the shared task list before the dialog appears, so the next creation flow starts
        // with no queued tasks.
        Consts.tasksToAdd.clear()
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.msg_await_approval_from_customer))
            .setPositiveButton(getString(R.string.dialog_btn_ok)) { _, _ ->
                presenter.onWaitingApprovalClick()
                startActivity(Intent(this, MainActivityNew::class.java))
                finish()
            }.show()
    }

    override fun showOrderDetails(orderId: Int) {
        val intent = OrderDetailsActivity.createIntent(this, orderId, false)
        // Opens the order screen on top of the parent stack declared for it, so Back moves up that
        // chain.
        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
    }

    override fun returnToOrderDetails(orderId: Int) {
        // Passes true as the third argument, where showOrderDetails passes false, and then closes
        // this screen.
        startActivity(OrderDetailsActivity.createIntent(this, orderId, true))
        finish()
    }

    override fun showError(message: String) {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.error_load))
            .setMessage(message)
            .setPositiveButton("OK") { _, _ -> }.show()
    }

    override fun setupTaskInfo(taskInfo: TaskInfo) {
        // Tasks are matched by service id. Tasks with a null service all match each other, so only
        // the first of them is added.
        val task = Consts.tasksToAdd.find { it.service?.id == taskInfo.service?.id }
        if (task == null) {
            Consts.tasksToAdd.add(taskInfo)
        }

        tvTitle.text = taskInfo.service?.name ?: ""
        tvServiceDescription.text = taskInfo.service?.description ?: ""
        etProblem.setText(taskInfo.description)
        // Puts the cursor after the prefilled text.
        etProblem.setSelection(taskInfo.description.length)
        tvValue.text = (taskInfo.service?.quantityIncrement ?: 1).toString()
        tvUnit.text = taskInfo.service?.unit
        // Starts the presenter at one increment, the same value tvValue shows. With no service,
        // both start at 1.
        presenter.setInitialQuantity(taskInfo.service?.quantityIncrement ?: 1)

        ivMinus.setOnClickListener {
            // Steps by one increment: with an increment of 5, a quantity of 10 becomes 5. With no
            // service the step is 0 and the value stays the same. The label is then reread from
            // the presenter, so it shows whatever value the presenter kept.
            presenter.onQuantityChanged(presenter.getQuantity() - (taskInfo.service?.quantityIncrement ?: 0))
            tvValue.text = presenter.getQuantity().toString()
        }

        ivPlus.setOnClickListener {
            presenter.onQuantityChanged(presenter.getQuantity() + (taskInfo.service?.quantityIncrement ?: 0))
            tvValue.text = presenter.getQuantity().toString()
        }

        // This watcher is added after setText, so the prefilled description does not reach the
        // presenter through it.
        etProblem.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onDescriptionChanged(s.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun setupAnswersAdapter(adapter: WizardQuestionsAnswersAdapter) {
        rvQuestions.apply {
            layoutManager = LinearLayoutManager(this@CreateTaskActivity)
            // Nested scrolling is turned off, so the list moves with the surrounding layout
            // instead of scrolling on its own.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            this.adapter = adapter
        }
    }

    override fun setupPhotosAdapter(adapter: TaskPhotosAdapter) {
        rvPhotos.layoutManager = GridLayoutManager(this, PHOTOS_SPAN_COUNT)
        rvPhotos.adapter = adapter
    }

    /**
     * Loading is shown through progressBar and the refresh spinner, so these two do nothing.
     */
    override fun showLoading() {}
    override fun hideLoading() {}

    /**
     * The binder calls this. A missing extra gives -1.
     */
    @ProvidePresenter
    fun providePresenter(): CreateTaskPresenter =
        CreateTaskPresenter(intent.getIntExtra("skill_id", -1), intent.getIntExtra("order_id", -1))
}
