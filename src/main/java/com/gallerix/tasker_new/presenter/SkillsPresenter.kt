/*
 * Saves the skills that SelectionSkillsManager marks as selected for one subcategory. It checks
 * each first price against its range and posts the selection to the server. After success it
 * writes every held skill into Realm and relinks them to the stored subcategory.
 * SelectionSkillsManager is shared state, and onDestroy clears it, so no screen should rely on its
 * contents after this presenter is destroyed.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.misc.SkillRequest
import com.gallerix.tasker_new.realm_repos.getSkillSubcategoryByName
import com.gallerix.tasker_new.utils.SelectionSkillsManager
import com.gallerix.tasker_new.view.SkillsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The skills screen of a subcategory. Saving sends the skills selected in SelectionSkillsManager
 * (with their prices) as the tasker's services of this subcategory, then stores them.
 */
class SkillsPresenter(
    private val skillCategoryId: Int,
    private val subcategoryName: String
) : BasePresenter<SkillsView>() {

    fun onSearchClicked() {
        viewState.openSearchSkillsScreen(skillCategoryId, subcategoryName)
    }

    fun onSaveSkillsClicked() {
        val selected = SelectionSkillsManager.skills.filter { it.isSelected }
        // Only the first price is checked, and a priceMax of 0 or less means there is no upper
        // bound. For example, with min 10 and max 0, a price of 5 fails and a price of 500 passes.
        val outOfRange = selected.firstOrNull {
            it.priceSelected < it.priceMin || (it.priceMax > 0 && it.priceSelected > it.priceMax)
        }
        if (outOfRange != null) {
            viewState.showAlert("${outOfRange.name}: ${applicationContext().getString(R.string.msg_error_selection_prices)}")
            return
        }
        val request = selected.map {
            // An empty experience string is sent as null.
            SkillRequest(it.id, it.priceSelected.toFloat(), it.secondPriceSelected.toFloat(), it.experience.ifEmpty { null })
        }
        subscription += restApi().profileService.saveUserServices(skillCategoryId, subcategoryName, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    storeSelection()
                    viewState.goBack()
                },
                onError = { handleError(it) }
            )
    }

    private fun storeSelection() {
        val skills = SelectionSkillsManager.skills
        executeRealmTransaction { realm ->
            val stored = realm.copyToRealmOrUpdate(skills)
            realm.getSkillSubcategoryByName(subcategoryName)?.apply {
                this.skills?.clear()
                this.skills?.addAll(stored)
                countSelectedServices = skills.count { it.isSelected }
            }
        }
    }

    override fun onDestroy() {
        SelectionSkillsManager.clear()
        super.onDestroy()
    }
}
