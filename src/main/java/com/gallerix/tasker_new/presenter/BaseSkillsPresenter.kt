/*
 * Keeps one skill subcategory's skills in Realm in step with the server and with the shared
 * SelectionSkillsManager. Construction hands the manager a detached copy of the stored skills,
 * builds the adapter from the subclass's getSkills(), subscribes for change callbacks and starts
 * loading. loadData runs three requests one after another: work tools, category skills, then the
 * user's services, each handling its result on the main thread. Skills the server no longer lists
 * are deleted, the stored list is replaced, and the user's prices, experience and tools are merged
 * in before the manager and adapter are refreshed.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.SkillsAdapter
import com.gallerix.tasker_new.interfaces.OnSkillSelectionListener
import com.gallerix.tasker_new.interfaces.SkillsChangeListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.model.dto.misc.UserSkillDto
import com.gallerix.tasker_new.realm_repos.getSkillSubcategoryByName
import com.gallerix.tasker_new.utils.SelectionSkillsManager
import com.gallerix.tasker_new.view.BaseSkillsView
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

abstract class BaseSkillsPresenter<T : BaseSkillsView>(
    private val skillCategoryId: Int,
    subcategoryName: String
) :
    BasePresenter<T>(),
    OnSkillSelectionListener,
    SkillsChangeListener {

    /**
     * Set by onRefresh; while true, loading user services keeps local experience and prices
     * instead of overwriting them from the server.
     */
    var isRefreshSkills: Boolean = false
    /**
     * Null when no subcategory has this name; every use goes through safe calls, so nothing is
     * stored and the server is asked with an empty name.
     */
    protected val skillSubcategory = realm.getSkillSubcategoryByName(subcategoryName)
    private var savedSkills: List<SkillRealm> = emptyList()

    protected abstract fun getSkills(): List<SkillRealm>

    /**
     * Assigned in init, where getSkills() is called, so a subclass override runs before the
     * subclass's own properties are initialized.
     */
    private var adapter: SkillsAdapter

    fun setSavedSkills(value: List<SkillRealm>) {
        savedSkills = value
        adapter.setSavedSkills(value)
    }

    init {
        // copyFromRealm gives the manager unmanaged objects that stay readable outside a Realm
        // transaction.
        skillSubcategory?.skills?.run {
            SelectionSkillsManager.invalidateSkills(realm.copyFromRealm(this))
        }
        // The adapter must be set up before subscribing, since change callbacks and setSavedSkills
        // use it.
        adapter = SkillsAdapter(getSkills(), this)
        viewState.setupAdapter(adapter)
        SelectionSkillsManager.subscribe(this)
        loadData()
    }

    override fun onSkillSelected(skillRealm: SkillRealm) {
        skillRealm.priceSelected = skillRealm.priceRecommended.toInt()
        skillRealm.secondPriceSelected = skillRealm.secondPriceRecommended.toInt()
        // Selecting resets both selected prices to the recommended ones before the manager is
        // told.
        SelectionSkillsManager.updateSkill(skillRealm.id)
    }

    override fun onOrderPriceClick(skillRealm: SkillRealm) {
        viewState.openServiceDetailsScreen(skillRealm.id)
    }

    override fun onAdditionalOrderPriceClick(skillRealm: SkillRealm) {
        viewState.openServiceDetailsScreen(skillRealm.id, BaseSkillsView.SkillType.ADDITIONAL_ORDER_PRICE)
    }

    override fun onSkillDeleted(skillRealm: SkillRealm) {
        skillRealm.priceSelected = skillRealm.priceRecommended.toInt()
        skillRealm.secondPriceSelected = skillRealm.secondPriceRecommended.toInt()
        SelectionSkillsManager.deleteSkill(skillRealm.id)
    }

    override fun loadData() {
        // concat subscribes to each Single only after the previous succeeds; any error stops the
        // rest and skips onSuccessLoadData.
        subscription.add(Single.concat(loadUserTools(), loadSkillsByCategory(), loadUserSkills())
            .subscribeBy(
                onError = { handleError(it) },
                onComplete = { onSuccessLoadData() }
            ))
    }

    private fun onSuccessLoadData() {
        viewState.hideProgress()
        // Shows the placeholder when the subclass reports no skills.
        viewState.changeVisibilityPlaceholder(getSkills().isEmpty())
    }

    private fun loadUserTools(): Single<Boolean> =
        restApi().profileService.getUserWorkTools()
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap { Observable.fromIterable(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .toList()
            .doOnSuccess {
                // Only the tool ids reach the manager.
                SelectionSkillsManager.updateToolsId(it.map { it.id })
            }
            .map { true }

    private fun loadSkillsByCategory(): Single<Boolean> =
        restApi().miscService
            .getSkillsByCategoryAndSubcategoryName(skillCategoryId, skillSubcategory?.name ?: "")
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap { Observable.fromIterable(it.collection) }
            .map { SkillRealm.fromDto(it) }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                onSuccessLoadSkills(it)
            }
            .map { true }

    private fun onSuccessLoadSkills(skills: List<SkillRealm>) {
        // Deletion runs first: stored ids 1,2,3 and server ids 2,3,4 delete object 1 from Realm,
        // then the list becomes 2,3,4. An empty server list deletes nothing, though saveSkills
        // still empties the list.
        deleteUnnecessarySkills(skills)
        saveSkills(skills)
    }

    private fun saveSkills(skills: List<SkillRealm>) {
        executeRealmTransaction {
            // Creates the list when missing, otherwise clears it, so the result holds exactly the
            // server skills.
            if (skillSubcategory?.skills == null) {
                skillSubcategory?.skills = RealmList()
            } else {
                skillSubcategory?.skills?.clear()
            }
            skillSubcategory?.skills?.addAll(skills)
        }
    }

    private fun deleteUnnecessarySkills(skills: List<SkillRealm>) {
        executeRealmTransaction {
            val idsSkillsFromDto: Array<Int> = skills.map { it.id }.toTypedArray()
            if (idsSkillsFromDto.isNotEmpty()) {
                skillSubcategory?.skills?.where()
                    ?.not()
                    ?.`in`("id", idsSkillsFromDto)
                    ?.findAll()
                    ?.deleteAllFromRealm()
            }
        }
    }

    private fun loadUserSkills(): Single<Boolean> =
        restApi().profileService.getUserServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                onSuccessLoadUserSkills(it)
            }
            .map { true }

    private fun onSuccessLoadUserSkills(userSkillsDto: List<UserSkillDto>) {
        executeRealmTransaction {
            userSkillsDto.forEach { userSkillDto ->
                skillSubcategory
                    ?.skills
                    ?.find { it.id == userSkillDto.service?.id }
                    ?.run {
                        // Server values win only before a refresh. Price falls back to the
                        // recommended price, then 0; second price falls back to the chosen price,
                        // so null price with recommended 500 gives 500 and 500.
                        if (!isRefreshSkills) {
                            experience = userSkillDto.experience ?: ""
                            priceSelected = userSkillDto.price?.toInt()
                                ?: userSkillDto.service?.priceRecommended?.toInt()
                                ?: 0
                            secondPriceSelected = userSkillDto.secondPrice?.toInt() ?: priceSelected
                        }
                        // Tools are replaced only when the service carries a tools list.
                        userSkillDto.service?.tools?.let { toolsList ->
                            toolsId = RealmList()
                            toolsId?.addAll(toolsList)
                        }
                        // Every skill the user offers is marked selected, refresh or not.
                        isSelected = true
                    }
            }
            // Saved skills are built from the services in the response, not from the stored Realm
            // objects.
            setSavedSkills(userSkillsDto.mapNotNull { it -> it.service?.let { SkillRealm.fromDto(it) } })
        }

        skillSubcategory?.skills?.run {
            // Runs after the transaction so the manager gets the merged state; the adapter is then
            // sorted with selected skills grouped.
            SelectionSkillsManager.invalidateSkills(realm.copyFromRealm(this))
        }
        adapter.sortBySelected()
    }

    fun onRefresh() {
        loadData()
        isRefreshSkills = true
    }

    override fun onSkillsChanged() {
        adapter.notifySkillsChanged()
    }

    override fun onDestroy() {
        // Unsubscribes first so the manager stops calling back into a destroyed presenter.
        SelectionSkillsManager.unsubscribe(this)
        super.onDestroy()
    }
}
