/*
 * Loads the subcategories of one category from the server each time the screen resumes and merges
 * them into Realm by name. The in-memory list holds the objects as loaded, not the stored ones.
 * filter narrows that list by the query and hands the result to the subclass's showSubcategories.
 * The view receives the adapter only once, on first attach.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.interfaces.OnSkillSubcategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillSubcategoryRealm
import com.gallerix.tasker_new.realm_repos.getSkillSubcategoryByName
import com.gallerix.tasker_new.view.SkillSubcategoriesView
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The subcategories of a skill category, from the server, stored by name (their stored skills are
 * kept), filtered by the search query. A tap opens the subcategory's services.
 */
abstract class BaseSkillSubcategoriesPresenter(
    protected val skillCategoryId: Int,
    protected val orderId: Int
) : BaseSearchPresenter<SkillSubcategoriesView>(), OnSkillSubcategoryClickListener {

    /**
     * Holds the last successful load, unfiltered; it stays empty until the first response arrives.
     */
    private var subcategories: List<SkillSubcategoryRealm> = emptyList()
    private var query = ""

    protected abstract val adapter: BaseRecyclerViewAdapter<out BaseViewHolder>

    /** Shows these (the ones matching the query) in the adapter. */
    protected abstract fun showSubcategories(subcategories: List<SkillSubcategoryRealm>)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupAdapter(adapter)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, so the list always reflects the latest
        // response.
        loadData()
    }

    override fun loadData() {
        subscription += restApi().miscService.getSkillSubcategories(skillCategoryId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    val loaded = response.collection.orEmpty().map { SkillSubcategoryRealm.fromDto(it) }
                    executeRealmTransaction { realm ->
                        loaded.forEach { loadedOne ->
                            val stored = realm.getSkillSubcategoryByName(loadedOne.name)
                            // A name not yet stored is inserted whole. A stored one keeps all its
                            // other fields and gets only the three fields below, so matching is by
                            // name, not by id.
                            if (stored == null) realm.copyToRealmOrUpdate(loadedOne)
                            else stored.apply {
                                nameLowerCase = loadedOne.nameLowerCase
                                image = loadedOne.image
                                countSelectedServices = loadedOne.countSelectedServices
                            }
                        }
                    }
                    subcategories = loaded
                    viewState.hideProgress()
                    viewState.changeVisibilityPlaceholder(loaded.isEmpty())
                    filter()
                },
                onError = { handleError(it) }
            )
    }

    fun onRefresh() = loadData()

    override fun onQueryChanged(query: String) {
        this.query = query
        filter()
    }

    override fun onSkillSubcategoryClicked(skillSubcategoryRealm: SkillSubcategoryRealm) {
        // The subcategory is passed on by its name, the same key used to merge stored ones.
        viewState.openServicesScreen(skillCategoryId, skillSubcategoryRealm.name, orderId)
    }

    private fun filter() {
        // The query is compared against the lower-case name, so it is trimmed and lower-cased
        // first; a blank query keeps every subcategory.
        val found = subcategories.filter { it.nameLowerCase.contains(query.trim().lowercase()) }
        showSubcategories(found)
        // Shown only when loaded subcategories exist but none match; the empty case is the
        // placeholder set in loadData.
        viewState.changeVisibilityLabelNotFoundByQuery(subcategories.isNotEmpty() && found.isEmpty())
    }
}
