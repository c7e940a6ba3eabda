/*
 * Runs the personal-info screen, which shows and edits the avatar, name, bio and two document
 * photos. Every user action is passed to PersonalInfoPresenter, which answers through the
 * PersonalInfoView methods here. The edit flag goes from createInstance into an intent extra and
 * then into the presenter when it is created. For photos, the presenter calls a select method, a
 * media picker launcher returns a Uri, FileUtil turns it into a path, and the path goes back to
 * the presenter, which can then call a setup method to display it. A back press also goes through
 * the presenter, which closes the screen by calling goBack.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.presenter.PersonalInfoPresenter
import com.gallerix.tasker_new.ui.bottom.AboutMeBottomSheet
import com.gallerix.tasker_new.utils.FileUtil
import com.gallerix.tasker_new.utils.setImage
import com.gallerix.tasker_new.utils.visible
import com.gallerix.tasker_new.view.PersonalInfoView
import com.theartofdev.edmodo.cropper.CropImage
import kotlinx.android.synthetic.main.activity_personal_info.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class PersonalInfoActivity : BaseActivityView(), PersonalInfoView,
    AboutMeBottomSheet.TextEnterListener {

    @InjectPresenter
    override lateinit var presenter: PersonalInfoPresenter

    /**
     * Moxy calls this to build the presenter; the edit flag comes from the launching intent and is
     * false when the extra is absent.
     */
    @ProvidePresenter
    fun providePresenter(): PersonalInfoPresenter =
        PersonalInfoPresenter(
            intent.getBooleanExtra(ACTION_EDIT_PERSONAL_INFO, false)
        )

    companion object {
        private const val ACTION_EDIT_PERSONAL_INFO = "action_edit_personal_info"
        // The boolean is the only extra, stored under the same key that providePresenter reads.
        fun createInstance(
            context: Context,
            isEditPersonalInfo: Boolean = false
        ): Intent {
            val intent = Intent(context, PersonalInfoActivity::class.java)
            intent.putExtra(ACTION_EDIT_PERSONAL_INFO, isEditPersonalInfo)
            return intent
        }
    }

    override fun getLayoutResID(): Int? = R.layout.activity_personal_info

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.screen_title_personal_info)
        showBackButton()
        setupClickListeners()

        // Hide the save button while scrolling down, show it again when scrolling up
        nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (oldScrollY < scrollY) {
                // Moves the button 1000 pixels down from its laid-out position, animated.
                btnSave.animate().translationY(1000f).start()
            } else {
                btnSave.animate().translationY(0f).start()
            }
        }
    }

    private fun setupClickListeners() {
        // The avatar image and the add icon both start the same presenter action.
        ivAvatar.setOnClickListener { presenter.onAddAvatarClicked() }
        ivAddAvatar.setOnClickListener { presenter.onAddAvatarClicked() }
        itemAddCriminalPhoto.setOnClickListener { presenter.onAddCriminalPhotoClicked() }
        // The personal-photo row drives the alcohol-photo flow, through selectAlcoholPhoto and
        // setupAlcoholPhoto.
        itemAddPersonalPhoto.setOnClickListener { presenter.onAddAlcoholPhotoClicked() }
        btnSave.setOnClickListener { presenter.onSavePersonalInfoClicked() }
        cvAboutMe.setOnClickListener {
            openAboutMeDialog()
        }
    }
    /**
     * The sheet starts from the bio currently shown, and its result comes back through
     * onBioEntered because this activity is registered as its listener.
     */
    private fun openAboutMeDialog() {
        val initText: String = tvMyBio.text.toString()
        val bottomSheet = AboutMeBottomSheet()
        bottomSheet.setListener(this)
        bottomSheet.setInitText(initText)
        bottomSheet.show(supportFragmentManager, "aboutMeDlg")
    }

    override fun changeTitleScreen(stringRes: Int) {
        title = getString(stringRes)
    }

    override fun setupProfileInfo(profile: ProfileRealm) {
        ivAvatar.setImage(profile.avatar?.url, R.drawable.ic_select_avatar)
        tvUserName.text = "${profile.firstName} ${profile.lastName}"
        tvMyBio.text = profile.infoAboutUser
        setupETAdditionalInfo(profile)
    }

    override fun changeVisibilityIconAddPhoto(visible: Boolean) {
    }

    override fun showErrorInfoAboutUser(msgError: String) = Unit


    /**
     * The menu is anchored to the avatar and offers change or delete; any other item id does
     * nothing.
     */
    override fun showPopupDialog() {
        val popupMenu = PopupMenu(this, ivAvatar, Gravity.CENTER)
        popupMenu.inflate(R.menu.menu_avatar)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.itemChangePhoto -> {
                    presenter.onChangeAvatarClick()
                }
                R.id.itemDeletePhoto -> {
                    presenter.onDeleteAvatarClick()
                }
            }
            // Every click is reported as handled, including ids that match no branch.
            true
        }
        popupMenu.show()
    }


    override fun setAvatar(url: String?) {
        ivAvatar.setImage(url)
    }

    /**
     * The launchers are property initializers, so they are registered during construction; the
     * Activity Result API requires registration before the activity is started.
     */
    private val onAvatarPickResult: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            // Only a non-null path reaches the presenter, so a pick that yields no path changes
            // nothing.
            val path = FileUtil.getRealPathFromURI(this, it)
            if (path != null) {
                presenter.onAvatarSelected(path)
            }
        }

    override fun selectAvatar() {
        onAvatarPickResult.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    override fun setupAvatar(path: String, placeholderRes: Int) {
        setupPhoto(path, ivAvatar, placeholderRes)
    }

    /**
     * Loading the drawable through Glide, not setImageResource, replaces any Glide request still
     * pending on ivAvatar.
     */
    override fun setupAvatarPlaceHolder(placeholderRes: Int) {
        Glide
            .with(this)
            .load(placeholderRes)
            .into(ivAvatar)
    }

    private val onCriminalPhotoPickResult: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            val path = FileUtil.getRealPathFromURI(this, it)
            if (path != null) {
                presenter.onCriminalPhotoSelected(path)
            }
        }

    override fun selectCriminalPhoto(criminalPhoto: String?) {
        onCriminalPhotoPickResult.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    /**
     * Besides loading the image, this reveals the cancel icon for the criminal photo.
     */
    override fun setupCriminalPhoto(path: String, placeholderRes: Int) {
        setupPhoto(path, ivCriminalPhoto, placeholderRes)
        ivCriminalPhoto.setImageResource(R.drawable.ic_document)
        visible(ivCancelCriminal)
    }

    private val onAlcoholPhotoPickResult: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            val path = FileUtil.getRealPathFromURI(this, it)
            if (path != null) {
                presenter.onAlcoholPhotoSelected(path)
            }
        }

    override fun selectAlcoholPhoto(alcoholPhoto: String?) {
        onAlcoholPhotoPickResult.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }

    /**
     * Same steps as setupCriminalPhoto, applied to the alcohol-photo views.
     */
    override fun setupAlcoholPhoto(path: String, placeholderRes: Int) {
        setupPhoto(path, ivAlcoholPhoto, placeholderRes)
        ivAlcoholPhoto.setImageResource(R.drawable.ic_document)
        visible(ivCancelAlcohol)
    }

    /**
     * The same drawable is used while loading and on failure, so an unreadable path leaves the
     * placeholder showing.
     */
    private fun setupPhoto(path: String, imageView: ImageView, placeholderRes: Int) {
        Glide
            .with(this)
            .load(path)
            .apply(RequestOptions().placeholder(placeholderRes).error(placeholderRes))
            .into(imageView)
    }
    private fun setupETAdditionalInfo(profile: ProfileRealm) {
    }

    /**
     * Handles only a successful crop that returned data, and sends the cropped file's path down
     * the same onAvatarSelected route as the picker; super is called for every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val result = CropImage.getActivityResult(data)
            val path = result.uri.path!!
            presenter.onAvatarSelected(path)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The back press is not handled here; the screen closes only when the presenter calls goBack.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun goBack(resultCode: Int) {
        // The result is set before finishing so that the caller receives resultCode.
        setResult(resultCode)
        super.onBackPressed()
    }

    /**
     * The label is updated at once, and the text is also passed to the presenter so it keeps the
     * edited bio.
     */
    override fun onBioEntered(txt: String) {
        tvMyBio.text = txt
        presenter.onAdditionalInfoChanged(txt)
    }
}
