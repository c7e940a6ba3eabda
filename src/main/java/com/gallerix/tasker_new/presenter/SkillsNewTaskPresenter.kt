/*
 * Fetches a subcategory's services once, when the view first attaches, and then inserts them into
 * Realm and fills the adapter. Each search query narrows the adapter against the kept full list. A
 * clicked service is handed to the view, together with the order id, to be added as a task.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.SkillsNewTaskAdapter
import com.gallerix.tasker_new.interfaces.OnSkillNewTaskClickListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.realm_repos.insertNewSkills
import com.gallerix.tasker_new.view.SkillsNewTaskView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The services of a subcategory that can be added to an order, searchable by name.
 */
@InjectViewState
class SkillsNewTaskPresenter(
    private val skillCategoryId: Int,
    private val subcategoryName: String,
    private val orderId: Int
) : BaseSearchPresenter<SkillsNewTaskView>(), OnSkillNewTaskClickListener {

    private val adapter = SkillsNewTaskAdapter(this)
    /**
     * The full list from the server. Filtering never shrinks it, and it stays empty if the request
     * fails.
     */
    private var skills: List<SkillRealm> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setAdapter(adapter)
        subscription.add(
            restApi().miscService.getSkillsByCategoryAndSubcategoryName(skillCategoryId, subcategoryName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { response ->
                    skills = response.collection?.map { SkillRealm.fromDto(it) } ?: emptyList()
                    // The new-task screen looks the chosen skill up in Realm.
                    realm.insertNewSkills(skills)
                    adapter.skills = skills
                }, onError = this::handleError)
        )
    }

    override fun onQueryChanged(query: String) {
        // The match uses the trimmed query, ignores case and finds it anywhere in the name, and a
        // blank query shows every skill. For example, "tile" keeps both "Tile repair" and "Wall
        // tiles".
        adapter.skills = skills.filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }
        viewState.onSearchQueryChanged(query)
    }

    override fun onSkillClick(skill: SkillRealm) = viewState.addTask(skill, orderId)
}
