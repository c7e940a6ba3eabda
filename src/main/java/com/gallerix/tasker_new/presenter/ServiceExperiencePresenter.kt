/*
 * Fetches the types of experience and the category's stated experience together, stores the types
 * in Realm and shows them with the stated one marked. The checked type is kept as a copy detached
 * from Realm. Radio-button ids change it, and OK sends its id for the category. The dialog closes
 * after the save succeeds, or at once if nothing is checked.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.db.misc.ExperienceRealm
import com.gallerix.tasker_new.model.dto.CategoryExperienceDto
import com.gallerix.tasker_new.realm_repos.getTypeOfExperienceById
import com.gallerix.tasker_new.realm_repos.getTypesOfExperience
import com.gallerix.tasker_new.realm_repos.saveTypesOfExperiences
import com.gallerix.tasker_new.view.ServiceExperienceView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The tasker's experience in a skill category: the types of experience (stored), the one stated
 * for the category, and saving the checked one.
 */
class ServiceExperiencePresenter(private val skillCategoryId: Int) : BasePresenter<ServiceExperienceView>() {

    /**
     * Starts as the stated type, or else the first stored type, once loading succeeds. It stays
     * null if loading fails or no type exists.
     */
    private var checked: ExperienceRealm? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // zip waits for both requests and fails if either fails, so the types are never shown
        // without the stated value. A stated id that is not among the stored types marks nothing
        // and checks the first type.
        subscription += Single.zip(
            restApi().miscService.getTypesOfExperience(),
            restApi().profileService.getCategoryExperience(skillCategoryId)
        ) { types, experience -> types to experience }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { (types, experience) ->
                    realm.saveTypesOfExperiences(types.collection.orEmpty().map { dto ->
                        ExperienceRealm().apply { id = dto.id; name = dto.name ?: "" }
                    })
                    val stated = (experience.experience as String?)?.let { realm.getTypeOfExperienceById(it) }
                    val all = realm.copyFromRealm(realm.getTypesOfExperience())
                    checked = stated?.let { realm.copyFromRealm(it) } ?: all.firstOrNull()
                    viewState.setupExperience(all, stated)
                },
                onError = { handleError(it) }
            )
    }

    /** checkedId is the hash of the experience id (the radio button's id). */
    fun onExperienceChecked(checkedId: Int) {
        // Matches by id.hashCode(), so the radio ids must be built the same way. An unknown id
        // sets checked to null, and OK then only dismisses.
        checked = realm.getTypesOfExperience().firstOrNull { it.id.hashCode() == checkedId }?.let { realm.copyFromRealm(it) }
    }

    fun onOkClick() {
        val experience = checked ?: return viewState.dismiss()
        subscription += restApi().profileService.setCategoryExperience(skillCategoryId, CategoryExperienceDto(experience.id))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { viewState.dismiss() },
                onError = { handleError(it) }
            )
    }
}
