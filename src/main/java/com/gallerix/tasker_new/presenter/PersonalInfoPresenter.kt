/*
 * Drives the personal info screen from one Realm profile object, read when the presenter is built.
 * Each photo pick runs two requests in turn. First, upload sends the file. Then setPhotos tells
 * the server which image id goes in which slot. Only after both succeed is the profile changed in
 * a Realm transaction, and the view then shows the local file. Deleting the avatar skips the
 * upload. Save checks the avatar and then the bio, sends the trimmed bio and closes with
 * RESULT_OK.
 */
package com.gallerix.tasker_new.presenter

import android.app.Activity
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.dto.ImageDto
import com.gallerix.tasker_new.model.dto.profile.MetaPhotosRequest
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.utils.getImageToSend
import com.gallerix.tasker_new.view.PersonalInfoView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The avatar, the two document photos (criminal record, alcohol test) and the bio. A picked
 * photo is uploaded at once and set on the profile; the bio is saved with Save, which closes the
 * screen with OK (the checklist marks personal info done). Save needs an avatar and a bio.
 */
@InjectViewState
class PersonalInfoPresenter(private val isEditPersonalInfo: Boolean) : BasePresenter<PersonalInfoView>() {

    /**
     * Read once. Later writes go through executeRealmTransaction on this same object, so the
     * avatar checks see photos set on this screen. When no profile is stored, every local photo
     * write is skipped and Save never gets past its avatar check.
     */
    private val profile = realm.getProfile()
    private var about = profile?.infoAboutUser.orEmpty()

    /**
     * Re-read on each use: "FEMALE" gives the female drawable, and any other gender or a missing
     * profile gives the male one.
     */
    private val avatarPlaceholder
        get() = if (profile?.gender == "FEMALE") R.drawable.ic_no_avatar_female else R.drawable.ic_no_avatar_male

    init {
        viewState.changeTitleScreen(if (isEditPersonalInfo) R.string.title_edit_personal_info else R.string.screen_title_personal_info)
        profile?.let { profile ->
            viewState.setupProfileInfo(profile)
            // With no avatar url only the placeholder is shown; a document photo with no url shows
            // nothing.
            profile.avatar?.url?.let { viewState.setupAvatar(it, avatarPlaceholder) } ?: viewState.setupAvatarPlaceHolder(avatarPlaceholder)
            profile.criminalPhoto?.url?.let { viewState.setupCriminalPhoto(it, R.drawable.ic_document) }
            profile.alcoholPhoto?.url?.let { viewState.setupAlcoholPhoto(it, R.drawable.ic_document) }
        }
    }

    fun onAddAvatarClicked() {
        // With an avatar already set, the view shows a popup first; without one, the picker opens
        // directly.
        if (profile?.avatar != null) viewState.showPopupDialog() else viewState.selectAvatar()
    }

    fun onChangeAvatarClick() = viewState.selectAvatar()

    fun onDeleteAvatarClick() {
        // The server is sent avatarId 0. The local avatar is cleared only after the server
        // accepts, so a failed request leaves the avatar in place.
        setPhotos(MetaPhotosRequest(avatarId = 0)) {
            executeRealmTransaction { profile?.avatar = null }
            viewState.setupAvatarPlaceHolder(avatarPlaceholder)
        }
    }

    fun onAddCriminalPhotoClicked() = viewState.selectCriminalPhoto(profile?.criminalPhoto?.url)

    fun onAddAlcoholPhotoClicked() = viewState.selectAlcoholPhoto(profile?.alcoholPhoto?.url)

    fun onAvatarSelected(path: String) = upload(path) { image ->
        setPhotos(MetaPhotosRequest(avatarId = image.id)) {
            executeRealmTransaction { profile?.avatar = ImageRealm.fromDto(image) }
            viewState.setupAvatar(path, avatarPlaceholder)
        }
    }

    fun onCriminalPhotoSelected(path: String) = upload(path) { image ->
        setPhotos(MetaPhotosRequest(criminalPhotoId = image.id)) {
            executeRealmTransaction { profile?.criminalPhoto = ImageRealm.fromDto(image) }
            viewState.setupCriminalPhoto(path, R.drawable.ic_document)
        }
    }

    fun onAlcoholPhotoSelected(path: String) = upload(path) { image ->
        setPhotos(MetaPhotosRequest(alcoholPhotoId = image.id)) {
            executeRealmTransaction { profile?.alcoholPhoto = ImageRealm.fromDto(image) }
            viewState.setupAlcoholPhoto(path, R.drawable.ic_document)
        }
    }

    fun onAdditionalInfoChanged(text: String) {
        about = text
    }

    fun onSavePersonalInfoClicked() {
        when {
            // The avatar check comes first, so with neither an avatar nor a bio only the avatar
            // toast shows. A bio of only spaces counts as empty.
            profile?.avatar == null -> return viewState.toastLong(R.string.msg_add_avatar)
            about.isBlank() -> {
                val message = applicationContext().getString(R.string.msg_fill_about_me)
                viewState.showErrorInfoAboutUser(message)
                return viewState.toastLong(message)
            }
        }
        // On success the server's returned bio is stored if there is one, else the trimmed local
        // text, and then the screen closes.
        subscription += restApi().profileService.setAbout(about.trim())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { response ->
                executeRealmTransaction { profile?.infoAboutUser = response.profile?.about ?: about.trim() }
                viewState.goBack(Activity.RESULT_OK)
            }, onError = { handleError(it) })
    }

    fun onBackPressed() = viewState.goBack(Activity.RESULT_CANCELED)

    private fun upload(path: String, onUploaded: (ImageDto) -> Unit) {
        // If getImageToSend gives null, the pick is dropped with no request and no message. An
        // upload answered without an image also stops before setPhotos.
        val part = getImageToSend(path) ?: return
        subscription += restApi().profileService.uploadImage(part)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { response -> response.image?.let(onUploaded) }, onError = { handleError(it) })
    }

    /**
     * This is a separate request with its own progress, so a photo pick shows progress twice.
     * onSet runs only on success.
     */
    private fun setPhotos(request: MetaPhotosRequest, onSet: () -> Unit) {
        subscription += restApi().profileService.setMetaPhotos(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(onSuccess = { onSet() }, onError = { handleError(it) })
    }
}
