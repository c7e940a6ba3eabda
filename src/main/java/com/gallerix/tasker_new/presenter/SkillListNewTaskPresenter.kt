/*
 * Lists services that can be added to an order as new tasks and filters them by a search query.
 * Subclasses choose only the source: they implement loadSkills and pass the result to showSkills.
 * SkillsRecommendedPresenter reads the selected skills from Realm, and SkillsAllPresenter asks the
 * server. New lists and query changes both go through applyQuery, which rebuilds the adapter list
 * and the two empty-state views. A click opens task creation for orderId.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import com.gallerix.tasker_new.interfaces.OnSkillNewTaskClickListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.realm_repos.getSelectedSkills
import com.gallerix.tasker_new.view.SkillListNewTaskView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A page of services to add to an order as new tasks, filtered by the search query.
 */
abstract class SkillListNewTaskPresenter(protected val orderId: Int) : BasePresenter<SkillListNewTaskView>(),
    OnSkillNewTaskClickListener {

    protected val adapter = SkillsNewTaskAdapter(this)
    /**
     * The full, unfiltered list. The query is applied to it again whenever either the list or the
     * query changes.
     */
    private var skills: List<SkillRealm> = emptyList()
    private var query = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupAdapter(adapter)
        loadSkills()
    }

    protected abstract fun loadSkills()

    fun onRefresh() = loadSkills()

    protected fun showSkills(skills: List<SkillRealm>) {
        viewState.hideProgress()
        this.skills = skills
        applyQuery()
    }

    fun onSearchQueryChanged(query: String) {
        this.query = query
        applyQuery()
    }

    private fun applyQuery() {
        // Matches a case-insensitive substring of the trimmed query, and a blank query keeps every
        // skill. For example, the query " pai " matches "Painting".
        val found = skills.filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
        adapter.skills = found
        // The placeholder is shown only when there is nothing to list at all. The not-found label
        // is shown only when a non-empty list has no match, so both are never true at once.
        viewState.changeVisibilityPlaceholder(skills.isEmpty())
        viewState.changeVisibilityLabelNotFoundByQuery(skills.isNotEmpty() && found.isEmpty())
    }

    override fun onSkillClick(skill: SkillRealm) = viewState.openCreateTaskScreen(skill.id, orderId)
}

/** The tasker's own services (those selected in the profile). */
@InjectViewState
class SkillsRecommendedPresenter(orderId: Int) : SkillListNewTaskPresenter(orderId) {
    override fun loadSkills() {
        showSkills(realm.copyFromRealm(realm.getSelectedSkills()))
    }
}

/** Every service of a category's subcategory, from the server. */
@InjectViewState
class SkillsAllPresenter(
    private val skillCategoryId: Int,
    private val subcategoryName: String,
    orderId: Int
) : SkillListNewTaskPresenter(orderId) {
    override fun loadSkills() {
        // On error, handleError runs and the previous list and query results stay as they were.
        subscription.add(
            restApi().miscService.getSkillsByCategoryAndSubcategoryName(skillCategoryId, subcategoryName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    showSkills(response.collection?.map { SkillRealm.fromDto(it) } ?: emptyList())
                }, onError = this::handleError)
        )
    }
}
